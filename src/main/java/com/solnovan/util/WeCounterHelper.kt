/*
 * Runs a WeCounterTimer that starts at 60 and passes its tick and end callbacks to the optional
 * lambdas. onStart and onReset both restore the full count, cancel any pending tick and start the
 * timer again. onStop only cancels the tick and leaves the current count as it is.
 */
package com.solnovan.util

class WeCounterHelper(
    private val tickAction: ((String?) -> Unit)? = null,
    private val stopAction: ((String?) -> Unit)? = null
) :
    WeCounterTimerListener {

    private var weCounterTimer: WeCounterTimer? = WeCounterTimer(DEFAULT_DELAY, this)

    override fun onEndAction(item: String?) {
        stopAction?.invoke(item)
    }

    fun onReset() {
        weCounterTimer?.reset()
        weCounterTimer?.stopCountdownTimer()
        weCounterTimer?.initCountdownTimer()
    }

    fun onStart() {
        onReset()
    }

    fun onStop() {
        weCounterTimer?.stopCountdownTimer()
    }

    override fun onTickAction(seconds: String?) {
        tickAction?.invoke(seconds)
    }

    companion object {
        private const val DEFAULT_DELAY = 60
    }
}

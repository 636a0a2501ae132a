/*
 * Counts clicks and fires onMaxClicks when a set number arrive in a row, each within the timeout
 * of the click before. A TimerWatchDog restarts on every click short of the limit and clears the
 * count when it expires. Count changes and onMaxClicks run under the handler's lock, while
 * onTimeout runs on the timer's thread outside it.
 */
package com.solnovan.util.handlers

class ContinuousClicksHandler(private val maxClicks: Int, timeout: Long) {

    interface ContinuousClicksCallback {
        fun onMaxClicks()
        fun onTimeout() {}
    }

    private val watchDog: TimerWatchDog = TimerWatchDog(timeout)
    private var clickCount: Int = 0

    //region callback
    private var callback: ContinuousClicksCallback? = null

    fun setCallback(callback: ContinuousClicksCallback) {
        this.callback = callback
    }
    //endregion

    //region click
    fun click(): Int {
        synchronized(this) {
            clickCount++
            if (clickCount == maxClicks) {
                watchDog.cancel()
                clickCount = 0
                callback?.onMaxClicks()
            } else {
                // The series of clicks is reset when no further click arrives before the timeout
                watchDog.refresh {
                    synchronized(this@ContinuousClicksHandler) {
                        clickCount = 0
                    }
                    callback?.onTimeout()
                }
            }
            // Returns the count after this click: with maxClicks 3 the calls give 1, 2 and then 0,
            // as the limit fires and resets.
            return clickCount
        }
    }
    //endregion
}

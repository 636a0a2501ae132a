/*
 * Counts down from delay on a main-looper Handler and reports each value to the listener as a
 * string. initCountdownTimer reports the current value at once, then posts a runnable every
 * TimeUtils.ONE_SECOND_MS. Each run decrements the count, reports it, and calls onEndAction once
 * the count reaches zero.
 */
package com.solnovan.util

import android.os.Handler
import android.os.Looper
import kotlin.math.max

class WeCounterTimer(
    private val delay: Int,
    private val listener: WeCounterTimerListener
) {

    private var counterTimer: Int = 0
    private var counterTimerHandler: Handler = Handler(Looper.getMainLooper())
    private var counterTimerRunnable: Runnable? = null


    init {
        counterTimer = delay
    }

    private fun initCountdownTimerHandlerInternal() {
        // Removing the callback before posting it keeps the runnable from being queued twice.
        counterTimerRunnable?.let { counterTimerHandler.removeCallbacks(it) }
        counterTimerRunnable?.let { counterTimerHandler.postDelayed(it, TimeUtils.ONE_SECOND_MS) }
    }

    fun initCountdownTimer() {
        listener.onTickAction(counterTimer.toString())

        counterTimerRunnable = Runnable {
            if (counterTimer > 0) {
                counterTimer--
            }
            listener.onTickAction(max(0, counterTimer).toString())
            if (counterTimer <= 0) {
                listener.onEndAction(null)
            }
            // The runnable posts itself again even at zero. With delay 2 it reports "2", "1", then
            // "0" with onEndAction, and keeps reporting "0" and calling onEndAction every tick
            // until stopCountdownTimer is called.
            initCountdownTimerHandlerInternal()
        }
        initCountdownTimerHandlerInternal()
    }

    fun reset() {
        counterTimer = delay
    }

    fun stopCountdownTimer() {
        counterTimerRunnable?.let { counterTimerHandler.removeCallbacks(it) }
    }
}

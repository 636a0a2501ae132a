/*
 * Splits clicks into single and double: each click schedules onSingleClick on the main looper
 * after 200 ms, and a second click inside that span cancels it and calls onDoubleClick.
 */
package com.solnovan.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View

abstract class DoubleClickListener : View.OnClickListener {
    private val delta: Long = DEFAULT_QUALIFICATION_SPAN

    private var handler: Handler = Handler(Looper.getMainLooper())
    private var deltaClick: Long = 0

    override fun onClick(v: View) {
        // one click = possible single click
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ onSingleClick() }, delta)
        // Example: clicks at 1000 and 1150 ms differ by 150, which is under 200, so the pending
        // single-click callback is dropped.
        if (SystemClock.elapsedRealtime() - deltaClick < delta) {
            // second click
            handler.removeCallbacksAndMessages(null)
            onDoubleClick()
        }
        deltaClick = SystemClock.elapsedRealtime()
    }

    abstract fun onDoubleClick()

    abstract fun onSingleClick()

    companion object {
        private const val DEFAULT_QUALIFICATION_SPAN: Long = 200
    }
}

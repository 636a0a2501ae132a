/*
 * Drops any click that comes within 600 ms of the one before and passes the rest to onSingleClick.
 */
package com.solnovan.util

import android.os.SystemClock
import android.view.View

abstract class SingleClickListener : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime: Long = currentClickTime - lastClickTime
        // The time is stored even for dropped clicks, so taps every 500 ms fire only once.
        lastClickTime = currentClickTime
        if (elapsedTime <= MIN_CLICK_INTERVAL) return
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View?)

    companion object {
        private const val MIN_CLICK_INTERVAL = 600L
    }
}

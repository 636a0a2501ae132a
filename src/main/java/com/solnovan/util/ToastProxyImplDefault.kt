/*
 * Used before API 30. It tracks whether its toast is on screen itself, using a main-thread timer
 * that runs for the toast's length.
 */
package com.solnovan.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast

internal class ToastProxyImplDefault: ToastProxy() {

    private val handler = Handler(Looper.getMainLooper())

    override fun show(): Boolean {
        // Refuses to show again until the timer below has cleared the flag.
        if (isShowing) return false
        val toast = this.toast ?: return false

        val durationMs = inferToastDurationMs(toast.duration)
        // Clears the flag once the toast's nominal time has passed.
        handler.postDelayed({ isShowing = false }, durationMs)

        // show toast
        toast.show()
        isShowing = true
        return true
    }

    /**
     * Maps only LENGTH_SHORT to 2000 ms and LENGTH_LONG to 3500 ms. Any other duration throws.
     */
    private fun inferToastDurationMs(duration: Int): Long {
        return when (duration) {
            Toast.LENGTH_SHORT -> 2_000
            Toast.LENGTH_LONG -> 3500
            else -> throw IllegalStateException("unsupported duration")
        }
    }
}

/*
 * Counts rapid repeated taps on views and reports each count to a TouchListener. Every view gets
 * its own TouchDetector, so tap sequences are tracked per view, and null views are skipped.
 */
package com.solnovan.ui.views

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

object TouchUtil {
    private class TouchDetector(private val listener: TouchListener, private val limit: Int? = null) : View.OnTouchListener {

        private var touchDownMs: Long = 0
        private var numberOfTaps: Int = 0
        private var lastTapTimeMs: Long = 0

        /**
         * Reports only counts of at least limit, or every count when limit is null. A first tap
         * never reaches here.
         */
        private fun onTouch(n: Int) {
            if (limit == null) {
                listener.onTouch(n)
                return
            }
            if (n >= limit) {
                listener.onTouch(n)
                return
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val now = System.currentTimeMillis()

            when (event.action) {
                // Consuming ACTION_DOWN is what lets this listener receive the matching ACTION_UP.
                MotionEvent.ACTION_DOWN -> {
                    touchDownMs = now
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    // A press held longer than the tap timeout ends any sequence, so this release
                    // starts a new count of 1.
                    if (now - touchDownMs > ViewConfiguration.getTapTimeout()) {
                        numberOfTaps = 0
                        lastTapTimeMs = 0
                    }
                    // Three quick taps report 2, then 3. With limit 3, only 3 is reported.
                    if (numberOfTaps > 0 && now - lastTapTimeMs < ViewConfiguration.getDoubleTapTimeout()) {
                        val taps = ++numberOfTaps
                        onTouch(taps)
                    } else {
                        numberOfTaps = 1
                    }
                    lastTapTimeMs = now
                    return true
                }
                else -> return false
            }
        }
    }


    fun applyTouchDetectorToViews(
        limit: Int? = null,
        listener: TouchListener,
        vararg views: View?) {
        views.forEach { view ->
            view?.setOnTouchListener(TouchDetector(listener,limit))
        }
    }
}

/*
 * Turns horizontal finger swipes on the given views into left-to-right or right-to-left callbacks
 * on a SwipeListener. Each view gets its own SwipeDetector. The detector records where the finger
 * went down and, on release, compares the horizontal distance with a fixed pixel threshold.
 */
package com.solnovan.ui.views

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.solnovan.util.Log
import kotlin.math.abs

object SwipeUtil {
    /**
     * @param listener Interface to handle swipe events
     * @param views Array of views to add swipe listener to.
     */
    fun applySwipeDetectorToViews(listener: SwipeListener, vararg views: View?) {
        // Null entries are skipped. Each call replaces any touch listener the view already had.
        for (view in views) {
            view?.setOnTouchListener(SwipeDetector(listener))
        }
    }

    private class SwipeDetector(private val listener: SwipeListener) : View.OnTouchListener {
        private var downX = 0f
        private var downY = 0f
        private var upX = 0f
        private var upY = 0f

        private fun onLeftToRightSwipe(view: View) = listener.onSwipeLeftToRight(view)
        private fun onRightToLeftSwipe(view: View) = listener.onSwipeRightToLeft(view)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    upX = event.x
                    upY = event.y
                    val deltaX = downX - upX

                    when {
                        abs(deltaX) > MIN_DISTANCE -> {
                            // left or right
                            return when {
                                deltaX < 0 -> {
                                    onLeftToRightSwipe(v)
                                    true
                                }
                                deltaX > 0 -> {
                                    onRightToLeftSwipe(v)
                                    true
                                }
                                else -> false
                            }
                        }
                        else -> { // not long enough swipe
                            Log.d(logTag, "Swipe was only " + Math.abs(deltaX) + " long, need at least " + MIN_DISTANCE)
                            return false // do not consume event
                        }
                    }
                }
                else -> return false // do not consume event
            }
        }

        companion object {
            const val logTag = "SwipeDetector"
            const val MIN_DISTANCE = 100 // in pixels
        }

    }
}

/*
 * Makes a FrameLayout tell single taps from double taps through a GestureDetector. While
 * passAllInterceptTouchEventsToGestureDetector is true, the layout intercepts every touch, so its
 * children receive none, and onTouchEvent passes each event to the detector. A confirmed single
 * tap is replayed on each child through ViewUtil.simulateClick at the tap coordinates. A double
 * tap goes to the listener and to the onDoubleClick hook.
 */
package com.solnovan.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.solnovan.util.ViewUtil

@Suppress("unused")
open class FrameLayoutDoubleClick @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    //region - Properties
    protected var onDoubleClickListener: OnDoubleClickListener? = null
    private val gestureDetector = GestureDetector(context, DoubleClickGestureListener())
    protected var passAllInterceptTouchEventsToGestureDetector = true
    //endregion

    init {
        isClickable = true
        isFocusable = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return passAllInterceptTouchEventsToGestureDetector
    }

    inner class DoubleClickGestureListener : GestureDetector.SimpleOnGestureListener() {

        //region - Tracking which events have happened
        private var downEvent: MotionEvent? = null
        private var upEvent: MotionEvent? = null
        //endregion

        override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
            // Called only after the double-tap timeout passes with no second tap, so a double tap
            // never also triggers these clicks.
            val clickableViews = ViewUtil.getViewGroupChildren(this@FrameLayoutDoubleClick)
            clickableViews.forEach { clickableView ->
                ViewUtil.simulateClick(ev.x, ev.y, clickableView)
            }
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            upEvent = e
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            // Returning true from onDown makes onTouchEvent consume ACTION_DOWN, so the view keeps
            // receiving the later events the detector needs to recognise taps.
            downEvent = e
            return true
        }

        override fun onDoubleTap(ev: MotionEvent): Boolean {
            //  Notify listeners
            return if (onDoubleClickListener != null) {
                onDoubleClickListener?.onDoubleClick(this@FrameLayoutDoubleClick)
                this@FrameLayoutDoubleClick.onDoubleClick(this@FrameLayoutDoubleClick)
                true
            } else {
                super.onDoubleTap(ev)
            }
        }
    }

    open fun onSingleClick(v: View) {
    }

    open fun onDoubleClick(v: View) {
    }

    /**
     * Overrides must call super, or the listener never reaches the gesture callbacks.
     */
    @CallSuper
    open fun setDoubleClickListener(onDoubleClickListener: OnDoubleClickListener?) {
        this.onDoubleClickListener = onDoubleClickListener
    }

    //region - OnDoubleClickListener
    interface OnDoubleClickListener {
        fun onDoubleClick(v: View?): Boolean
        fun onSingleClick(v: View?): Boolean
    }
    //endregion
}

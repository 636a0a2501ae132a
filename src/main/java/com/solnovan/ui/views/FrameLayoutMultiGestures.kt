/*
 * Adds pinch-to-zoom on a chosen child to the double-tap layout by registering that child with
 * Zoomy. When listenForDoubleTap is set, Zoomy also reports taps and double taps.
 * initialiseWithZoomableTarget stops the parent from intercepting touches so they reach the
 * target. It then registers the target at once or, if there is no target yet, defers to
 * onFinishInflate. After inflation, initialisePinchToZoomOnInflated runs once; by default it
 * retries with the stored target and logs an error if there is still none.
 */
package com.solnovan.ui.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ablanco.zoomy.ZoomListener
import com.ablanco.zoomy.Zoomy
import com.solnovan.util.Log

@Suppress("unused")
open class FrameLayoutMultiGestures @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayoutDoubleClick(context, attrs, defStyleAttr) {

    private var listenForDoubleTap = true
    private var zoomableTarget: View? = null
    private var initialiseOnInflate = false

    private fun initialiseWithZoomableTargetInternal(zoomableTarget: View, listenForDoubleTap: Boolean) {
        // context as? Activity passes null when the view is not hosted by an Activity.
        Zoomy.Builder(context as? Activity)
            .target(zoomableTarget)
            .apply {
                if (listenForDoubleTap) {
                    // Unlike the parent's onDoubleTap, these callbacks run the onDoubleClick and
                    // onSingleClick hooks even when no listener is set.
                    doubleTapListener { v ->
                        onDoubleClickListener?.onDoubleClick(v)
                        onDoubleClick(v)
                    }
                    tapListener { v ->
                        onDoubleClickListener?.onSingleClick(v)
                        onSingleClick(v)
                    }
                }
                zoomListener(object : ZoomListener {
                    override fun onViewEndedZooming(v: View?) {}
                    override fun onViewStartedZooming(v: View?) {}
                })
                register()
            }
    }

    open fun initialisePinchToZoomOnInflated() {

        //  If dev hasn't overridden this method, initialise with known zoomableTarget
        initialiseWithZoomableTarget(mustBeAbleToInitialise = true)
    }

    /**
     * The defaults read the current fields at call time, so a call with no arguments reuses the
     * last target and the last flag.
     */
    fun initialiseWithZoomableTarget(
        zoomableTarget: View? = this.zoomableTarget,
        listenForDoubleTap: Boolean = this.listenForDoubleTap,
        mustBeAbleToInitialise: Boolean = false,
    ) {

        this.zoomableTarget = zoomableTarget
        this.listenForDoubleTap = listenForDoubleTap

        //  Stop our gesture detector capturing every touch event
        passAllInterceptTouchEventsToGestureDetector = false

        if (zoomableTarget == null) {
            if (mustBeAbleToInitialise) {
                Log.e(FrameLayoutMultiGestures::class.java.name, "Failed to initialise any zoomable target")
            } else {

                //  No target yet, try again after this view has been inflated
                initialiseOnInflate = true
            }
        } else {
            initialiseWithZoomableTargetInternal(zoomableTarget, listenForDoubleTap)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (initialiseOnInflate) {
            initialisePinchToZoomOnInflated()
            initialiseOnInflate = false
        }
    }
}

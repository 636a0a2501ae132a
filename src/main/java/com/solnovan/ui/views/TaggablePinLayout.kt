/*
 * Shows a single draggable pin over this layout's content while a drag runs. onDragStart creates
 * and positions the pin, raises the layout and shows the pin. Each DragEvent then moves the pin
 * above the touch point, and onDragEnd hides the layout and drops the pin. The pin lives in
 * dragPin and is created lazily by shouldInitPin, so a pin dropped at drag end is inflated again
 * on the next start.
 */
package com.solnovan.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.solnovan.R
import com.solnovan.util.MethodUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ViewUtil

class TaggablePinLayout : FrameLayout {

    private var dragPin: View? = null

    /**
     * Every constructor in the delegation chain calls initView, but only the first call inflates
     * the pin; later calls just hide the layout again.
     */
    constructor(context: Context) : this(context, null) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun disableLayout() {
        elevation = 0f
        visibility = GONE
    }

    private fun enableLayout() {
        val elevation = ResourcesUtils.getDimension(context, R.dimen.taggable_pin_layout_elevation)
        setElevation(elevation)
        visibility = VISIBLE
    }

    private fun initView() {
        shouldInitPin()
        disableLayout()
    }

    private fun removePin() {
        if (dragPin != null) {
            dragPin?.let {
                removeView(it)
            }
            dragPin = null
        }
    }

    private fun shouldInitPin(x: Float? = null, y: Float? = null) {
        if (dragPin == null) {

            val inflater = LayoutInflater.from(context)
            var params: ViewGroup.LayoutParams? = null
            // Inflated without a parent, so the code below falls back to pin-sized FrameLayout
            // params when it has none, and forces the dimen size either way.
            dragPin = inflater.inflate(R.layout.tag_pin, null, false)

            val pinWidth: Int =
                ResourcesUtils.getDimension(context, R.dimen.tag_pin_width).toInt()
            val pinHeight: Int =
                ResourcesUtils.getDimension(context, R.dimen.tag_pin_height).toInt()

            if (dragPin != null) {
                params = dragPin?.layoutParams
            }

            if (params == null) {
                params = LayoutParams(pinWidth, pinHeight)
            }

            params.width = pinWidth
            params.height = pinHeight

            // Removing first keeps addView from failing when the pin is already this layout's
            // child.
            MethodUtils.trySilent { removeView(dragPin) }
            MethodUtils.trySilent { addView(dragPin) }

            dragPin?.layoutParams = params
            ViewUtil.makeViewNotClickable(dragPin)
        }
        // The position also applies to an existing pin, which stays GONE until onDragStart shows
        // it.
        x?.let { dragPin?.x = it }
        y?.let { dragPin?.y = it }
        dragPin?.visibility = View.GONE
    }

    internal fun moveDragPinToCoordinates(x: Float?, y: Float?) {
        // Does nothing unless both coordinates are present, as with a null DragEvent.
        if (x != null && y != null) {
            val pinHeight: Float =
                ResourcesUtils.getDimension(context, R.dimen.tag_pin_height)
            val pinWidth: Float =
                ResourcesUtils.getDimension(context, R.dimen.tag_pin_width)

            val offset: Float =
                ResourcesUtils.getDimension(context, R.dimen.offset_12)

            dragPin?.let {
                // Centres the pin on x and puts its bottom offset above y: width 40, height 60,
                // offset 12 at (100, 200) gives (80, 128).
                it.x = x - (pinWidth / 2)
            }
            dragPin?.let {
                it.y = y - (pinHeight + offset)
            }
        }
    }

    internal fun onDragEnd() {
        dragPin?.post {
            dragPin?.visibility = GONE
        }

        disableLayout()
        removePin()
    }

    override fun onDragEvent(event: DragEvent?): Boolean {
        moveDragPinToCoordinates(event?.x, event?.y)
        return super.onDragEvent(event)
    }

    internal fun onDragStart(x: Float?, y: Float?) {
        shouldInitPin(x, y)
        enableLayout()

        // Set after shouldInitPin, which always leaves the pin GONE.
        dragPin?.visibility = VISIBLE

    }


    /**
     * Has no effect while no pin exists, such as after onDragEnd.
     */
    internal fun setPinEnabled(enabled: Boolean) {
        dragPin?.isEnabled = enabled
    }
}

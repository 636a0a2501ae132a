package com.solnovan.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.annotation.DrawableRes

/**
 * Drag shadows drawn from a drawable instead of a view.
 */
object DragShadowBuilderHelper {

    /**
     * A shadow showing the drawable at its own size, held at its centre.
     */
    fun fromResource(context: Context, @DrawableRes drawableRes: Int): View.DragShadowBuilder {
        val drawable = ResourcesUtils.getDrawable(context, drawableRes)
        return object : View.DragShadowBuilder() {
            override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
                // The system rejects an empty shadow, so the size is at least one pixel.
                val width = (drawable?.intrinsicWidth ?: 0).coerceAtLeast(1)
                val height = (drawable?.intrinsicHeight ?: 0).coerceAtLeast(1)
                drawable?.setBounds(0, 0, width, height)
                outShadowSize.set(width, height)
                outShadowTouchPoint.set(width / 2, height / 2)
            }

            override fun onDrawShadow(canvas: Canvas) {
                drawable?.draw(canvas)
            }
        }
    }
}

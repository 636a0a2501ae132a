/*
 * Reserves a gap of thickness pixels after every item except the last in getItemOffsets, and
 * onDraw paints a rectangle of that size into each gap, so the two methods must agree on isLast
 * and thickness. The margins shorten the line along its length and do not move it across.
 */
package com.solnovan.ui.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import kotlin.math.max

/**
 * Draws a 1dp line between items only (none after the last one), inset by the margins of [margins].
 * VERTICAL lists get horizontal lines, HORIZONTAL lists vertical ones.
 */
class InBetweenDividerDecoration(
    context: Context,
    private val orientation: Int,
    private val margins: Rect
) : RecyclerView.ItemDecoration() {

    /**
     * Density is truncated to whole pixels with a floor of one: a density of 2.75 gives 2, and
     * 0.75 gives 0, which becomes 1.
     */
    private val thickness = max(1, context.resources.displayMetrics.density.toInt())

    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.divider_gallery) }

    /**
     * Takes effect on the next draw, because nothing here invalidates the list.
     */
    fun setDividerColor(color: Int) {
        paint.color = color
    }

    /**
     * With no adapter the item count is taken as 0, so the limit is -1 and every view counts as
     * last and gets no divider. That includes a view whose position is NO_POSITION (-1).
     */
    private fun isLast(view: View, parent: RecyclerView): Boolean =
        parent.getChildAdapterPosition(view) >= (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) {
            outRect.setEmpty()
        } else if (orientation == DividerItemDecoration.VERTICAL) {
            outRect.set(0, 0, 0, thickness)
        } else {
            outRect.set(0, 0, thickness, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            if (orientation == DividerItemDecoration.VERTICAL) {
                val top = child.bottom.toFloat()
                // The line spans the padded width minus the left and right margins. For a width of
                // 1080, padding of 16 on each side and margins of 32 on each side, it runs from x
                // 48 to 1032. The top and bottom margins are not used for this orientation.
                c.drawRect((parent.paddingLeft + margins.left).toFloat(), top,
                    (parent.width - parent.paddingRight - margins.right).toFloat(), top + thickness, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, (parent.paddingTop + margins.top).toFloat(),
                    left + thickness, (parent.height - parent.paddingBottom - margins.bottom).toFloat(), paint)
            }
        }
    }
}

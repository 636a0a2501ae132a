package com.solnovan.ui.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R

/**
 * The divider is drawn by the superclass. This class adds offset_8 above the first item and below
 * the last.
 */
class SimpleOffsetItemDecoration(private val context: Context) : SimpleDividerItemDecoration(context) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // we just pad the first and last items. all the rest should be separated
        // by the line drawn by the superclass.

        val sideOffset = context.resources
            ?.getDimensionPixelOffset(R.dimen.offset_8) ?: 0

        // Uses layout position. A one-item list gets sideOffset on both top and bottom, and other
        // items keep outRect unchanged.
        val isFirst = parent.getChildLayoutPosition(view) == 0
        outRect.top = if (isFirst) sideOffset else outRect.top

        val isLast = parent.getChildLayoutPosition(view) == (state.itemCount - 1)
        outRect.bottom = if (isLast) sideOffset else outRect.bottom
    }
}

/*
 * Gives each list item spacePx above and below, and doubleSpacePx on the left and right. The first
 * item's top and the last item's bottom get halfSpacePx instead.
 */
package com.solnovan.ui.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RetailerGroupDecorator(context: Context) : BaseItemDecorator(context) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildLayoutPosition(view)

        outRect.top = spacePx
        outRect.bottom = spacePx
        // A list with one item gets halfSpacePx at both its top and bottom.
        if (pos == 0) outRect.top = halfSpacePx
        if (pos == (state.itemCount - 1)) outRect.bottom = halfSpacePx

        outRect.left = doubleSpacePx
        outRect.right = doubleSpacePx
    }
}

/*
 * Adds a fixed top offset only to items whose adapter position appears in topPositions, and leaves
 * every other item with the default ItemDecoration offsets.
 */
package com.solnovan.ui.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class TopDecoration(
    private val topOffset: Int,
    private val topPositions: IntArray?
) : RecyclerView.ItemDecoration() {

    /**
     * A null resource id or null context resolves to an offset of 0.
     */
    constructor(context: Context?, @DimenRes topRes: Int?, topPositions: IntArray?) : this(
        topOffset = topRes?.let { context?.resources?.getDimensionPixelSize(it) } ?: 0,
        topPositions = topPositions
    )

    override fun getItemOffsets(outRect: Rect, child: View, recycler: RecyclerView, state: RecyclerView.State) {
        // A view being removed can report NO_POSITION (-1), which matches only if -1 is in
        // topPositions.
        val pos = recycler.getChildAdapterPosition(child)

        // If topPositions is null, no item gets the offset.
        if (topPositions?.contains(pos) == true) {
            // view is in the list of positions that get the top offset
            outRect.top = topOffset
        } else super.getItemOffsets(outRect, child, recycler, state)
    }
}

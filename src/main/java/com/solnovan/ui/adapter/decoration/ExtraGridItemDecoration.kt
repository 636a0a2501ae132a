/*
 * Spaces grid cells with half spacing between neighbours and full spacing on the outer edges; with
 * includeEdge set, layout position 0 gets no offsets and the remaining items are counted from the
 * next one.
 */
package com.solnovan.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExtraGridItemDecoration(
	private val spacing: Int,
	private val spanCount: Int = 2,
	private val includeEdge: Boolean = false,
) : RecyclerView.ItemDecoration() {
	private val leadingRows = 1

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		var position = parent.getChildLayoutPosition(view)
		if (position == 0 && includeEdge)
			return
		val totalCount = state.itemCount
		val itemCount = totalCount - (if (includeEdge) 1 else 0)
		if (includeEdge)
			position -= 1
		outRect.top = spacing / 2
		outRect.bottom = spacing / 2
		outRect.left = spacing / 2
		outRect.right = spacing / 2
		// Index of the last row: with span 2, 5 items give 2, so position 4 gets the full bottom;
		// 4 items give 1, so positions 2 and 3 do.
		val rowCount = itemCount / spanCount - (if (itemCount % spanCount == 0) 1 else 0)
		if (position < leadingRows * spanCount) {
			outRect.top = spacing
		}
		if (position >= rowCount * spanCount) {
			outRect.bottom = spacing
		}
		if (position % spanCount == 0) {
			outRect.left = spacing
		}
		if (position % spanCount == spanCount - 1) {
			outRect.right = spacing
		}
	}
}

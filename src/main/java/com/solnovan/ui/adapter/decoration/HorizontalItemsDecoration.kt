/*
 * Puts half spacing between horizontal items by adapter position, leaving whatever left offset the
 * first item and right offset the last item already carry in outRect.
 */
package com.solnovan.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalItemsDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildAdapterPosition(view)
		outRect.left = if (position == 0) outRect.left else spacing / 2
		outRect.right = if (position == state.itemCount - 1) outRect.right else spacing / 2
	}
}

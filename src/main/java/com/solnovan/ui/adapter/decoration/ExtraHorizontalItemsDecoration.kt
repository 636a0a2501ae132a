/*
 * Gives horizontal items half spacing on each side and double spacing on the outer side of the
 * first and last items; spacing 10 yields 20 and 5, and odd values truncate.
 */
package com.solnovan.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExtraHorizontalItemsDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildLayoutPosition(view)
		outRect.left = if (position == 0) spacing * 2 else spacing / 2
		outRect.right = if (position == state.itemCount - 1) spacing * 2 else spacing / 2
	}
}

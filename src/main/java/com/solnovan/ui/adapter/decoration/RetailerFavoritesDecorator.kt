/*
 * Gives every list item double-space side margins and adds full space above only the first item
 * and below only the last; middle items keep the incoming top and bottom values.
 */
package com.solnovan.ui.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RetailerFavoritesDecorator(context: Context) : BaseItemDecorator(context) {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildLayoutPosition(view)
		if (position == 0) {
			outRect.top = spacePx
		}
		if (position == state.itemCount - 1) {
			outRect.bottom = spacePx
		}
		outRect.left = doubleSpacePx
		outRect.right = doubleSpacePx
	}
}

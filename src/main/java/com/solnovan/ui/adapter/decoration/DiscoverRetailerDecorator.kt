/*
 * Gives horizontal items a full-space top and half-space sides, with double space on the outer
 * side of the first and last items; a single item gets double space on both sides.
 */
package com.solnovan.ui.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DiscoverRetailerDecorator(context: Context) : BaseItemDecorator(context) {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildLayoutPosition(view)
		outRect.top = spacePx
		outRect.left = halfSpacePx
		outRect.right = halfSpacePx
		if (position == 0) outRect.left = doubleSpacePx
		if (position == state.itemCount - 1) outRect.right = doubleSpacePx
	}
}

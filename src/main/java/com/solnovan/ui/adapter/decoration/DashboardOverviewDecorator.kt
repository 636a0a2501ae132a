/*
 * Spaces vertical list items with half-space gaps above and below, using full space at the top of
 * the first item and at the bottom of the last.
 */
package com.solnovan.ui.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DashboardOverviewDecorator(context: Context) : BaseItemDecorator(context) {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildLayoutPosition(view)
		// Position 0 is matched first, so a one-item list gets a full top but only a half bottom.
		when (position) {
			0 -> {
				outRect.top = spacePx
				outRect.bottom = halfSpacePx
			}
			state.itemCount - 1 -> {
				outRect.top = halfSpacePx
				outRect.bottom = spacePx
			}
			else -> {
				outRect.top = halfSpacePx
				outRect.bottom = halfSpacePx
			}
		}
	}
}

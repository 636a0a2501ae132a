/*
 * Gives every decorated grid cell full spacing on the left, right and bottom, and picks its top
 * from three rules in order: listed half-padding adapter positions, then first-row cells scaled by
 * paddingToFirstRow, then plain spacing. The layout manager decides the mode; in staggered mode,
 * header rows reported by the headers adapter are subtracted before the first-row test and, unless
 * includeEdge is set, get no offsets. Listed skip positions get no offsets at all.
 */
package com.solnovan.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solnovan.ui.adapter.WeHeadersAdapter

/**
 * Grid item decoration for [GridLayoutManager] and [StaggeredGridLayoutManager].
 *
 * - [paddingToFirstRow]: factor applied to the top spacing of first-row items
 * - [halfPaddingPositions]: adapter positions whose top spacing uses [GridItemDecorFirstRowStyle.HALF_PADDING]
 * - [skipPositions]: adapter positions that get no spacing
 */
class GridItemDecoration(
	private var spacing: Int,
	private var manager: RecyclerView.LayoutManager,
	private var headersAdapter: WeHeadersAdapter? = null,
	private var includeEdge: Boolean = true,
	private val paddingToFirstRow: GridItemDecorFirstRowStyle = GridItemDecorFirstRowStyle.DOUBLE,
	private val skipPositions: IntArray? = null,
	private val halfPaddingPositions: IntArray? = null,
) : RecyclerView.ItemDecoration() {

	/**
	 * Rejects any other manager up front so the casts in spanCount cannot fail.
	 */
	init {
		if (manager !is GridLayoutManager && manager !is StaggeredGridLayoutManager)
			throw IllegalArgumentException("LayoutManager must be instance of gridlayoutmanager or staggered gridlayoutmanager")
	}

	private fun getChildPosition(view: View, parent: RecyclerView): Int {
		return parent.getChildLayoutPosition(view)
	}

	/**
	 * Headers are subtracted only in staggered mode, and any header child maps to -1 so it never
	 * counts as first row; with 2 headers, layout position 3 becomes 1.
	 */
	private fun getAdjustedPosition(view: View, parent: RecyclerView): Int {
		val childPosition = getChildPosition(view, parent)
		if (decorationMode == GridDecorationMode.STAGGERED_GRID) {
			val headerCount = headersAdapter?.headerCount ?: 0
			var position = childPosition - headerCount
			if (position < 0)
				position = -1
			return position
		}
		return childPosition
	}

	private val decorationMode: GridDecorationMode
		get() = when (manager) {
			is StaggeredGridLayoutManager -> GridDecorationMode.STAGGERED_GRID
			else -> GridDecorationMode.GRID
		}

	private val spanCount: Int
		get() {
			return when (decorationMode) {
				GridDecorationMode.STAGGERED_GRID -> {
					(manager as StaggeredGridLayoutManager).spanCount
				}
				GridDecorationMode.GRID -> {
					(manager as GridLayoutManager).spanCount
				}
			}
		}

	/**
	 * Header rows are only recognised in staggered mode with a headers adapter; in grid mode this
	 * returns false.
	 */
	private fun isInHeaderRows(view: View, parent: RecyclerView): Boolean {
		val headersAdapter = headersAdapter ?: return false
		if (decorationMode != GridDecorationMode.GRID) {
			val headersCount = headersAdapter.headerCount
			val position = getChildPosition(view, parent)
			return position < headersCount
		}
		return false
	}

	/**
	 * True for first-row cells: with span 3, adjusted positions 0 to 2 qualify, while -1 from a
	 * header or 3 onward do not.
	 */
	private fun isValidPosition(view: View, parent: RecyclerView): Boolean {
		manager ?: return false
		val position = getAdjustedPosition(view, parent)
		val span = spanCount
		return span > -1 && position >= 0 && position < span
	}

	private fun shouldDecorate(view: View, parent: RecyclerView): Boolean {
		return !isInHeaderRows(view, parent) || includeEdge
	}

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val adapterPosition = parent.getChildAdapterPosition(view)
		// Skip and half-padding positions are matched by adapter position, unlike the first-row
		// test, which uses layout position.
		if (skipPositions != null && adapterPosition in skipPositions) {
			// The base implementation zeroes all four offsets.
			super.getItemOffsets(outRect, view, parent, state)
		} else if (shouldDecorate(view, parent)) {
			val top = when {
				halfPaddingPositions != null && adapterPosition in halfPaddingPositions ->
					(spacing * GridItemDecorFirstRowStyle.HALF_PADDING.factor).toInt()
				!isValidPosition(view, parent) -> spacing
				else -> (spacing * paddingToFirstRow.factor).toInt()
			}
			outRect.top = top
			outRect.left = spacing
			outRect.right = spacing
			outRect.bottom = spacing
		}
	}

	private enum class GridDecorationMode {
		GRID,
		STAGGERED_GRID,
	}
}

package com.solnovan.ui.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpaceDecoration(
    private val spacing: Int,
    private val horizontalSpacing: Int? = null,
    private val excludedPositions: IntArray? = null,
    private val groupEdges: Boolean? = false,
    private val topEdge: Boolean? = false,
    private val firstItemTop: Int? = null
) : RecyclerView.ItemDecoration() {

    /**
     * A null context or spacingRes gives spacing 0. A null horizontalSpacingRes leaves
     * horizontalSpacing null, so no side offsets, while a null context with that res gives 0.
     */
    constructor(
        context: Context?,
        @DimenRes spacingRes: Int?,
        @DimenRes horizontalSpacingRes: Int? = null,
        @DimenRes firstItemTopRes: Int? = null,
        excludedPositions: IntArray? = null,
        groupEdges: Boolean? = false,
        topEdge: Boolean? = false
    ) : this(
        spacingRes?.let { context?.resources?.getDimensionPixelSize(it) } ?: 0,
        horizontalSpacingRes?.let { context?.resources?.getDimensionPixelSize(it) ?: 0 },
        excludedPositions,
        groupEdges,
        topEdge,
        firstItemTopRes?.let { context?.resources?.getDimensionPixelSize(it) ?: 0 }
    )

    override fun getItemOffsets(outRect: Rect, child: View, recycler: RecyclerView, state: RecyclerView.State) {
        // Adapter position, which is RecyclerView.NO_POSITION (-1) while the view's position is
        // unknown.
        val pos = recycler.getChildAdapterPosition(child)
        
        if (excludedPositions?.contains(pos) == true) {
            // view is in the list of excluded positions
            outRect.top = spacing

            // Excluded positions get only the top spacing and skip the bottom and horizontal
            // spacing.
            return
        }

        // Spacing goes only between items: none above the first or below the last.
        if (groupEdges == true) {
            // if we really only want to evenly group the edges of the list
            // we'll want to make sure we give it room on the top if necessary
            if (topEdge == true) {
                // if this is top of the group add the top spacing
                outRect.top = if (pos == 0) 0 else spacing
            }

            // the bottom edge is applied automatically
            outRect.bottom = if (pos == (state.itemCount - 1)) 0 else spacing
        } else {
            firstItemTop?.let {
                if (pos == 0) outRect.top = it
            }

            // topEdge overrides firstItemTop, so firstItemTop only takes effect when topEdge is
            // off.
            if (topEdge == true) outRect.top = spacing
            outRect.bottom = spacing
        }


        horizontalSpacing?.let {
            if (groupEdges == true) {
                // Grouped edges drop the left offset of the first item and the right offset of the
                // last, so the outer edges are flush.
                outRect.left = if (pos == 0) 0 else it
                outRect.right = if (pos == (state.itemCount - 1)) 0 else it
            } else {
                outRect.left = it
                outRect.right = it
            }
        }
    }
}

/*
 * An adapter that lists every ClaimType entry in declaration order, binding each one through
 * ClaimTypeViewHolder with the shared listener. When attached, it replaces any existing
 * decorations with one that gives each card offset_16 side margins and offset_4 vertical spacing.
 * The first and last cards get offset_16 against the list edges.
 */
package com.solnovan.ui.adapter.claim.first_step

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solnovan.R
import com.solnovan.model.claim.ClaimType
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.util.removeItemDecorations

class ClaimTypeAdapter(
    private val listener: ClaimTypeListener,
) : WeBaseRecyclerAdapter<ClaimType, ClaimTypeViewHolder>(ClaimType.entries.toList()) {

    override fun getItemLayoutRes(position: Int): Int = -2096758760

    override fun createViewHolder(
        itemView: View,
        position: Int,
    ): ClaimTypeViewHolder {
        return ClaimTypeViewHolder(
            itemView = itemView,
            listener = listener,
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val offset16 = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.offset_16)
        val offset4 = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.offset_4)
        // Clearing first stops repeated attachments from stacking the offsets.
        recyclerView.removeItemDecorations()
        recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    val position = parent.getChildLayoutPosition(view)
                    outRect.left = offset16
                    outRect.right = offset16
                    // With three items the offsets (top/bottom) are 16/4, 4/4 and 4/16.
                    if (position == 0) {
                        outRect.top = offset16
                        outRect.bottom = offset4
                    } else {
                        outRect.top = offset4
                        outRect.bottom = offset4
                    }
                    // This check runs after the first-item branch and overrides it, so a
                    // single-item list gets top offset_4 and bottom offset_16.
                    if (position == state.itemCount - 1) {
                        outRect.top = offset4
                        outRect.bottom = offset16
                    }
                }
            },
        )
    }
}

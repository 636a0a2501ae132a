/*
 * Lists ClaimClick entries with ClaimMissingClickViewHolder rows that share one listener, and on
 * attach adds a decoration that insets every row horizontally and spaces rows vertically.
 */
package com.solnovan.ui.adapter.claim.third_step

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.response.ClaimClick
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.util.removeItemDecorations

class ClaimMissingClickAdapter(private val listener: IClaimClickListener,
        clicks: List<ClaimClick>
) : WeBaseRecyclerAdapter<ClaimClick, ClaimMissingClickViewHolder>(clicks) {

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_claim_click_missing

    override fun createViewHolder(view: View, viewType: Int): ClaimMissingClickViewHolder {
        return ClaimMissingClickViewHolder(view, listener)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val topOffset = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.offset_20)
        val bottomOffset = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.offset_16)
        val simple = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.offset_8)

        recyclerView.removeItemDecorations()
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildLayoutPosition(view)

                // Both sides use the offset_16 value held in bottomOffset, so every row is inset
                // equally left and right.
                outRect.right = bottomOffset
                outRect.left = bottomOffset

                // The first row gets offset_20 above it, and later rows get offset_8 as the gap
                // from the previous row. For three rows the tops are offset_20, offset_8 and
                // offset_8, and row 2 also gets offset_20 below.
                outRect.top = if (position == 0) topOffset else simple

                // The last row reuses the top offset as its bottom margin, so the list ends with
                // the same space it starts with.
                if (position == state.itemCount - 1) {
                    outRect.bottom = topOffset
                }
            }
        })
    }
}

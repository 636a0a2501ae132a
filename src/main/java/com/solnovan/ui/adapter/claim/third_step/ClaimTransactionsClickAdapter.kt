/*
 * Shows claim transactions as rows of one layout, giving every view holder the click listener the
 * adapter was built with. On attach it adds an item decoration that spaces the rows: offset_20
 * above the first row and below the last, offset_1 above every other row.
 */
package com.solnovan.ui.adapter.claim.third_step

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.response.ClaimTransaction
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.util.removeItemDecorations

class ClaimTransactionsClickAdapter(
    private val listener: IClaimClickListener,
    clicks: List<ClaimTransaction>) : WeBaseRecyclerAdapter<ClaimTransaction, ClaimTransactionsClickViewHolder>(clicks) {


    override fun getItemLayoutRes(position: Int): Int = R.layout.item_claim_click_transaction

    override fun createViewHolder(itemView: View, viewType: Int): ClaimTransactionsClickViewHolder = ClaimTransactionsClickViewHolder(itemView, listener)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Both offsets are read once per attach and captured by the decoration object created
        // below.
        val topFirstOffset = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.offset_20)
        val topOffset = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.offset_1)
        recyclerView.apply {
            removeItemDecorations()
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val itemPosition = parent.getChildLayoutPosition(view)
                    // With three items, position 0 gets the offset_20 top, positions 1 and 2 the
                    // offset_1 top, and position 2 also the offset_20 bottom; a single item gets
                    // both large gaps.
                    if (itemPosition == 0) {
                        outRect.top = topFirstOffset
                    } else {
                        outRect.top = topOffset
                    }

                    if (itemPosition == state.itemCount - 1) {
                        outRect.bottom = topFirstOffset
                    }
                }
            })
        }
    }


}

/*
 * Lists claim merchants with ClaimMerchantViewHolder rows that share one listener, and on attach
 * installs vertical spacing between rows.
 */
package com.solnovan.ui.adapter.claim.second_step

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.response.ClaimMerchant
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.util.removeItemDecorations

class ClaimMerchantsAdapter(private val listener: IClaimMerchantListener,
        merchants: List<ClaimMerchant>
) : WeBaseRecyclerAdapter<ClaimMerchant, ClaimMerchantViewHolder>(merchants) {

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_claim_merchant

    override fun createViewHolder(view: View, viewType: Int): ClaimMerchantViewHolder {
        return ClaimMerchantViewHolder(view, listener)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val topBottom = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.offset_12)
        val items = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.offset_1)

        recyclerView.removeItemDecorations()
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Layout position drives the offsets. For three items, position 0 gets top
                // offset_12, positions 1 and 2 get top offset_1, and position 2 also gets bottom
                // offset_12. A single item gets offset_12 both above and below.
                val position = parent.getChildLayoutPosition(view)

                outRect.top = if (position == 0) topBottom else items

                // Only the last item sets a bottom offset; the other rows keep the zero bottom
                // that RecyclerView gives the rect.
                if (position == state.itemCount - 1) {
                    outRect.bottom = topBottom
                }
            }
        })
    }
}

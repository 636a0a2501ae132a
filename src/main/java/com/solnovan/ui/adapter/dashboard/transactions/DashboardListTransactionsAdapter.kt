/*
 * Shows dashboard transaction list items, starting from an empty list, with one holder per row
 * that forwards events to the given listener. Attaching the adapter to a RecyclerView adds a
 * spacing decoration.
 */
package com.solnovan.ui.adapter.dashboard.transactions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.dashboard.transactions.DashboardListTransactionViewHolder

class DashboardListTransactionsAdapter(private val listener: DashboardTransactionsListener) : WeBaseRecyclerAdapter<Item, DashboardListTransactionViewHolder>(
    mutableListOf()
) {

    override fun createViewHolder(itemView: View, viewType: Int) =
        DashboardListTransactionViewHolder(
            itemView,
            listener
        )

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_dashboard_list_transaction

    override fun onAttachedToRecyclerView(recycler: RecyclerView) {
        super.onAttachedToRecyclerView(recycler)

        val offset = recycler.context.resources.getDimensionPixelOffset(R.dimen.offset_16)

        // A new decoration is added on every attach, so the offsets add up if the adapter is
        // attached to the same RecyclerView more than once.
        recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildLayoutPosition(view)
                // Every item gets the top gap, so adjacent rows are separated by exactly one
                // offset.
                outRect.top = offset
                // Only the final row also gets a bottom gap; with 5 items, position 4 matches 5 -
                // 1.
                if (itemPosition == state.itemCount - 1) {
                    outRect.bottom = offset
                }
            }
        })
    }

}

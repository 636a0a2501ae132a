/*
 * Lists transaction detail actions from the caller's mutable list, with one fixed layout and a
 * holder that ignores the view type. Attaching the adapter adds a divider decoration built from
 * the RecyclerView's context.
 */
package com.solnovan.ui.adapter.dashboard.transactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.decoration.SimpleDividerItemDecoration
import com.solnovan.ui.adapter.holder.dashboard.transactions.DashboardTransactionDetailViewHolder

class DashboardTransactionDetailAdapter(items: MutableList<DashboardTransactionDetailAdapterItem>): WeBaseRecyclerAdapter<DashboardTransactionDetailAdapterItem, DashboardTransactionDetailViewHolder>(
    items
) {

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_dashboard_transaction_detail

    override fun createViewHolder(itemView: View, viewHolder: Int): DashboardTransactionDetailViewHolder {
        return DashboardTransactionDetailViewHolder(itemView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val context = recyclerView.context

        // Each attach adds another divider instance to the same RecyclerView.
        recyclerView.addItemDecoration(SimpleDividerItemDecoration(context))
    }

}

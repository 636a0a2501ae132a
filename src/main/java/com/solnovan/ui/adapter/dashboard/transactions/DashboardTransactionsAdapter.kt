/*
 * Feeds transaction rows to the lazy-loading base adapter, passing null to its constructor.
 * Progress rows get a generic lazy-loading holder built from the row view. Content rows get a
 * holder that receives the listener and use the transaction item layout.
 */
package com.solnovan.ui.adapter.dashboard.transactions

import android.view.View
import com.solnovan.R
import com.solnovan.ui.adapter.LazyLoadingRecyclerAdapter
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.holder.dashboard.transactions.DashboardTransactionViewHolder

class DashboardTransactionsAdapter(private val listener: DashboardTransactionsListener): LazyLoadingRecyclerAdapter<DashboardTransactionAdapterItem, LazyLoadingViewHolder<DashboardTransactionAdapterItem>>(null) {

    override fun createProgressViewHolder(rowView: View) = LazyLoadingViewHolder<DashboardTransactionAdapterItem>(rowView)

    override fun newViewHolder(itemView: View, viewHolder: Int): DashboardTransactionViewHolder {
        return DashboardTransactionViewHolder(itemView, listener)
    }

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_dashboard_transaction

}

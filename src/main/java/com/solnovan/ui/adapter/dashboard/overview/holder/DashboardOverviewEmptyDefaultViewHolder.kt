/*
 * Binds the overview card shown in the default empty case. It wires a button that reports the item
 * to the IDashboardOverview listener and fills a horizontal list of popular merchants. Each bind
 * builds a new DiscoverMerchantRegularAdapter and layout manager for the inner RecyclerView.
 */
package com.solnovan.ui.adapter.dashboard.overview.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.base.databinding.ItemDashboardOverviewEmptyDefaultBinding
import com.solnovan.model.response.Merchant
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.dashboard.overview.DashboardOverviewItem
import com.solnovan.ui.adapter.dashboard.overview.IDashboardOverview
import com.solnovan.ui.adapter.discover.DiscoverMerchantRegularAdapter
import com.solnovan.ui.adapter.listener.MerchantBuyListener

class DashboardOverviewEmptyDefaultViewHolder(
    itemView: View,
    private val listener: IDashboardOverview,
    private val merchantBuyListener: MerchantBuyListener?
) : LazyLoadingViewHolder<DashboardOverviewItem>(itemView) {

    /**
     * Created on first access and reused for later binds; NONE mode skips locking, so access has
     * to stay on a single thread.
     */
    private val binding: ItemDashboardOverviewEmptyDefaultBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ItemDashboardOverviewEmptyDefaultBinding.bind(itemView)
    }

    private fun setMerchants(items: List<Merchant>) {
        val adapter = DiscoverMerchantRegularAdapter(items, merchantBuyListener)
        binding.retailersRecyclerView.layoutManager = LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false)
        binding.retailersRecyclerView.adapter = adapter
    }

    override fun bindItem(item: DashboardOverviewItem?) {
        if (item == null) return
        binding.browseRetailersButton.setOnClickListener { listener.onOverviewItemClicked(item) }
        // Only elements of mostPopularMerchants that are Merchant instances reach the adapter; an
        // empty or non-matching list shows an empty row.
        setMerchants(item.mostPopularMerchants.filterIsInstance<Merchant>())
    }
}

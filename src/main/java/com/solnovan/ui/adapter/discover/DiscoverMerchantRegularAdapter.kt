/*
 * Adapter that lists regular merchants with one row layout and a DiscoverRetailerDecorator for
 * spacing, and passes the buy listener to each view holder so row taps reach it.
 */
package com.solnovan.ui.adapter.discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.response.Merchant
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.decoration.DiscoverRetailerDecorator
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.util.removeItemDecorations

open class DiscoverMerchantRegularAdapter(
    list: List<Merchant>?,
    private val buyListener: MerchantBuyListener?
) : WeBaseRecyclerAdapter<Merchant, DiscoverMerchantRegularViewHolder>(list) {

    override fun onAttachedToRecyclerView(recycler: RecyclerView) {
        super.onAttachedToRecyclerView(recycler)

        // This is called before adding the decorator, so re-attaching the adapter doesn't stack
        // another DiscoverRetailerDecorator on top of earlier ones.
        recycler.removeItemDecorations()
        recycler.addItemDecoration(DiscoverRetailerDecorator(recycler.context))
    }

    /**
     * Every position uses the same layout.
     */
    override fun getItemLayoutRes(position: Int) = R.layout.item_discover_merchant_regular
    override fun createViewHolder(view: View, viewType: Int) = DiscoverMerchantRegularViewHolder(view, buyListener)
}

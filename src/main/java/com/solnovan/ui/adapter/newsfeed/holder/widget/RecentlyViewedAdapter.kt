/*
 * Turns stored RealmProduct entries into item_product_card views, with a
 * RecentlyViewedProductViewHolder at each position.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import com.solnovan.R
import com.solnovan.realm.model.RealmProduct
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class RecentlyViewedAdapter(
        products: List<RealmProduct>, private val listener: RecentlyViewedViewHolder.Listener
) : WeBaseRecyclerAdapter<RealmProduct, WeBaseViewHolder<RealmProduct>>(products) {

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_product_card
    }

    /**
     * The return type narrows to the concrete holder, which still fits the base adapter's
     * WeBaseViewHolder type.
     */
    override fun createViewHolder(itemView: View, viewType: Int): RecentlyViewedProductViewHolder {
        return RecentlyViewedProductViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: WeBaseViewHolder<RealmProduct>, position: Int) {
        super.onBindViewHolder(holder, position)
        // If the item is missing or its id is null, no listener is set here; otherwise a click
        // sends the id to onProductSelected.
        val productId = data?.getOrNull(position)?.productId
        if (productId != null) holder.itemView.setOnClickListener { listener.onProductSelected(productId) }
    }
}

/*
 * Turns a list of Products into cards for the PopularProducts widget. Every view type inflates
 * item_product_card, and each card's click reports the product's id to the listener.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import com.solnovan.R
import com.solnovan.model.response.Product
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class PopularProductsAdapter(
        products: List<Product>,
        private val listener: PopularProductsViewHolder.Listener
) : WeBaseRecyclerAdapter<Product, WeBaseViewHolder<Product>>(products) {

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_product_card
    }

    override fun createViewHolder(itemView: View, viewType: Int): WeBaseViewHolder<Product> {
        return PopularProductsProductViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: WeBaseViewHolder<Product>, position: Int) {
        super.onBindViewHolder(holder, position)
        // getOrNull keeps a missing list or an out-of-range position from throwing; in that case
        // no click listener is set here.
        val productId = data?.getOrNull(position)?.productId
        if (productId != null) {
            holder.itemView.setOnClickListener { listener.onProductClick(productId) }
        }
    }
}

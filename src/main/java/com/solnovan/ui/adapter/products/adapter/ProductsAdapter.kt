/*
 * Non-lazy adapter that shows FeedProductModel rows through ProductRowViewHolder and picks the row
 * layout the same way LazyProductAdapter does.
 */
package com.solnovan.ui.adapter.products.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.ProductRowViewHolder
import com.solnovan.ui.adapter.listener.ProductsAdapterListener

open class ProductsAdapter(
    list: MutableList<FeedProductModel>?,
    private val listener: ProductsAdapterListener?,
    private val ebay: Boolean?
    ) : WeBaseRecyclerAdapter<FeedProductModel, ProductRowViewHolder>(list) {

    override fun createViewHolder(itemView: View, i: Int) =
        ProductRowViewHolder(itemView, listener)

    override fun getItemLayoutRes(viewType: Int): Int {
        if(ebay == true)
            return R.layout.item_product_ebay
        // The eBay flag wins first. Otherwise only LIST gives the list layout, and a null listener
        // or any other mode gives the grid.
        return when (listener?.productsDisplayMode) {
            ProductsDisplayMode.LIST -> R.layout.item_product_list
            else -> R.layout.item_product_grid
        }
    }
}

/*
 * Lists wish list products with ProfileProductsViewHolder for every view type, passing the
 * Callback and showProfileActions to each holder. The adapter keeps its own products list:
 * setItems replaces it and data returns it.
 */
package com.solnovan.ui.adapter.wishlist

import android.view.View
import com.solnovan.R
import com.solnovan.model.response.Product
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.ProfileProductsViewHolder
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class WishlistProductsAdapter(
    private val callback: Callback,
    private val showProfileActions: Boolean
) : WeBaseRecyclerAdapter<Product, WeBaseViewHolder<Product>>(null) {

    /**
     * Backing list for data. The base adapter is given null, so the items live only here.
     */
    private var products: List<Product> = ArrayList()

    /**
     * Fixed at false. Unlike WishListAdapter, this flag has no setter.
     */
    val selectionMode =
        false

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_wishlist_product_view

    override val data: List<Product>
        get() = products

    @Suppress("UNCHECKED_CAST")
    override fun setItems(items: List<Product?>?) {
        // A null argument resets the list to empty.
        products = (items ?: ArrayList()) as List<Product>
    }

    override fun createViewHolder(
        itemView: View,
        viewType: Int
    ): ProfileProductsViewHolder =
        ProfileProductsViewHolder(itemView, callback, showProfileActions)

    interface Callback {
        fun onProductClick(product: Product)
        fun onRemoveClick(productId: String)
        fun onMoveToCartClick(productId: String)
    }
}

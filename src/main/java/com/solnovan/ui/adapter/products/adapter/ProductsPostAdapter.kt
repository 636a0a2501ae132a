/*
 * Lays out a post's products as a single line row when the list holds exactly one item, and as
 * cards otherwise.
 */
package com.solnovan.ui.adapter.products.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.listener.ProductsAdapterListener

open class ProductsPostAdapter(
    list: MutableList<FeedProductModel>?,
    private val listener: ProductsAdapterListener?
) : WeBaseRecyclerAdapter<FeedProductModel, ProductPostViewHolder>(list) {

    /**
     * Holder and layout both test itemCount == 1, so they stay matched; a count of 0, or of 2 or
     * more, picks cards.
     */
    override fun createViewHolder(itemView: View, i: Int) = if (itemCount == 1) {
        ProductLinePostViewHolder(itemView, listener)
    } else {
        ProductCardPostViewHolder(itemView, listener)
    }

    override fun getItemLayoutRes(viewType: Int) =
        if (itemCount == 1) R.layout.item_product_line_post else R.layout.item_product_card_post
}

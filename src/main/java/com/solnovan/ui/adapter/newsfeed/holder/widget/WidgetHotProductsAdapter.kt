/*
 * Lists hot products for a feed widget. onCreateViewHolder inflates the hero layout for view type
 * 0 and the product layout for type 1. Binding adds click handling on top of the base adapter's
 * own binding. Tapping a row reports the product id. The buy button either reports the whole
 * product or, for historical products, is disabled with an unavailable label. Both callbacks go
 * through the listener given at construction.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.solnovan.R
import com.solnovan.model.response.Product
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.ResourcesUtils

class WidgetHotProductsAdapter(
    products: ArrayList<Product?>,
    listener: HotProductsViewHolder.Listener
) : WeBaseRecyclerAdapter<Product, WeBaseViewHolder<Product>>(products) {

    /**
     * The click lambdas read this field when tapped rather than capturing the listener at bind
     * time.
     */
    private var currentListener: HotProductsViewHolder.Listener? = null

    init {
        currentListener = listener
    }

    companion object {
        const val spanCount = 8
    }


    override fun onBindViewHolder(holder: WeBaseViewHolder<Product>, position: Int) {
        // The base binding runs first, so the click and button setup below is layered on top of
        // it.
        super.onBindViewHolder(holder, position)

        // A null entry or an index past the end of data gets no click or button setup from this
        // method.
        data?.getOrNull(position)?.let { product ->
            val productId = product.productId
            holder.itemView.setOnClickListener {
                // A missing productId is reported as an empty string rather than null.
                currentListener?.onProductIdClick(productId.orEmpty())
            }

            // The button may be absent from the inflated layout, so every use below is null-safe.
            val button = holder.itemView.findViewById<Button>(R.id.buyBtn)

            // Only an explicit true counts as historical; null or false takes the buyable branch.
            // That branch re-enables the button, because a recycled view may still be disabled
            // from a historical product.
            if (product.isHistorical == true) {
                button?.isEnabled = false
                button?.text =  ResourcesUtils.getString(holder.itemView.context, R.string.product_historical_unavailable )
            } else {
                button?.isEnabled = true
                button?.setOnClickListener {
                    currentListener?.onProductClick(product)
                }
                button?.text =
                    ResourcesUtils.getString(holder.itemView.context, R.string.product_details_buy)

            }
        }
    }

    /**
     * Returns the product card holder whatever the position; the choice between types is made in
     * onCreateViewHolder.
     */
    override fun createViewHolder(itemView: View, position: Int): WeBaseViewHolder<Product> {
        return WidgetHotProductsProductViewHolder(itemView = itemView)
    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): WeBaseViewHolder<Product> {
        // Any view type other than 0 or 1 throws IllegalStateException through error.
        val layoutResId = when (viewType) {
            0 -> R.layout.item_newsfeed_widget_hot_hero
            1 -> R.layout.item_newsfeed_widget_hot_product
            else -> error("this view type is not supported")
        }

        val viewHolder = LayoutInflater
            .from(viewGroup.context)
            .inflate(layoutResId, viewGroup, false)
            .run {
                when (viewType) {
                    0 -> WidgetHotProductsHeroViewHolder(itemView = this)
                    1 -> WidgetHotProductsProductViewHolder(itemView = this)
                    else -> error("this view type is not supported")
                }
            }

        return viewHolder
    }

    /**
     * Both branches give the product layout, so the result does not depend on viewType.
     */
    override fun getItemLayoutRes(viewType: Int): Int {
        return when (viewType) {
            0 ->
                R.layout.item_newsfeed_widget_hot_product
            else ->
                R.layout.item_newsfeed_widget_hot_product
        }
    }

    // The first item is shown as the hero, all others as products
    override fun getDataViewType(viewType: Int): Int {
        // Maps 0 to 0 and every other value, negatives included, to 1, matching the two types
        // onCreateViewHolder accepts.
        val data = viewType
        return when (data) {
            0 -> 0
            else -> 1
        }
    }


}

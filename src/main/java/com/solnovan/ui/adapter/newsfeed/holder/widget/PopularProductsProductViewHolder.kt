/*
 * Fills one product card from a Product. After the base bind, a null item leaves the card as it
 * is. Otherwise helpers fill the image, title, price and merchant from the product's offer and
 * merchant fields.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import com.solnovan.base.databinding.PartialItemProductCardBinding
import com.solnovan.model.response.Product
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.ProductPresentingUtils
import com.solnovan.util.displayOrGone
import com.solnovan.util.displayOrGoneWith
import kotlin.LazyThreadSafetyMode

class PopularProductsProductViewHolder(itemView: View) : WeBaseViewHolder<Product>(itemView) {

    /**
     * Created on first use without synchronization, since RecyclerView binds views on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PartialItemProductCardBinding.bind(itemView) }

    override fun bind(item: Product?) {
        super.bind(item)
        item ?: return
        bindImage(item)
        bindTitle(item)
        bindPrice(item)
        bindMerchant(item)
    }

    private fun bindMerchant(item: Product) {
        binding.retailer.displayOrGoneWith(item.merchant?.name, binding.fromText)
    }

    private fun bindPrice(item: Product) {
        // A product with no offer or price passes a null amount and currency, and buildPriceText
        // decides what text that gives.
        val price = ProductPresentingUtils.buildPriceText(item.offer?.price?.amount, item.offer?.price?.currency)
        binding.price.text = price
    }

    private fun bindImage(item: Product) {
        ProductPresentingUtils.setProductImage(binding.image, item.offer?.offerImages)
    }

    private fun bindTitle(item: Product) {
        binding.title.displayOrGone(item.offer?.title)
    }
}

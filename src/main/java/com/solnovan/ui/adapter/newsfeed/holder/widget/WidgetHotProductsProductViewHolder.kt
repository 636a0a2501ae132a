/*
 * Fills a product card from a Product after the base holder's binding. It sets the offer title, a
 * price built from the offer's amount and currency, the offer images and the merchant name. A null
 * item skips all four steps. Each step reads through nullable offer and merchant fields, so a
 * partial product still binds.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import com.solnovan.base.databinding.PartialItemProductCardBinding
import com.solnovan.model.response.Product
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.ProductPresentingUtils
import com.solnovan.util.displayOrGone
import com.solnovan.util.displayOrGoneWith

class WidgetHotProductsProductViewHolder(itemView: View) :
    WeBaseViewHolder<Product>(itemView = itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PartialItemProductCardBinding.bind(itemView)
    }

    private fun bindRetailer(item: Product) {
        binding.retailer.displayOrGoneWith(item.merchant?.name, binding.fromText)
    }

    private fun bindPrice(item: Product) {
        with(item.offer?.price) {
            // amount and currency pass as null when the offer or its price is missing, and
            // buildPriceText decides what to show then.
            binding.price.text = ProductPresentingUtils.buildPriceText(this?.amount, this?.currency)
        }
    }

    private fun bindImage(item: Product) {
        // The offer's images, possibly null, are handed to setProductImage, which loads them into
        // the image view.
        ProductPresentingUtils.setProductImage(binding.image, item.offer?.offerImages)
    }

    private fun bindTitle(item: Product) {
        binding.title.displayOrGone(item.offer?.title)
    }

    override fun bindItem(item: Product?) {
        // The base binding runs before the card fields are set.
        super.bindItem(item)
        item?.let { product ->
            bindTitle(product)
            bindPrice(product)
            bindImage(product)
            bindRetailer(product)
        }
    }
}

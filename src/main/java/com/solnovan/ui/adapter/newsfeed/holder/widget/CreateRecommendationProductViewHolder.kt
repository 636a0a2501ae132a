/*
 * Fills a product card with the product's first feed image, name, formatted price and retailer.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.R
import com.solnovan.base.databinding.ItemProductCardRecentPurchaseBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.response.Product
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.PriceUtils
import com.solnovan.util.displayOrGoneWith

@StabilityInferred(parameters = 0)
class CreateRecommendationProductViewHolder(itemView: View) : WeBaseViewHolder<Product>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemProductCardRecentPurchaseBinding.bind(itemView) }

    /**
     * A null product returns at once and leaves the card's previous content in place.
     */
    override fun bind(product: Product?) {
        product ?: return

        val name = product.name
        val retailer = product.retailerName
        // Price text is built from the numeric value and the currency together.
        val price = PriceUtils.getCurrencyCharSequence(product.priceValue, product.priceCurrency)

        // With no feed images the model is null; centerInside scaling and an error placeholder
        // drawable are applied.
        WeImageLoader.loadModel(product.feedImages?.firstOrNull(), binding.image, null,
            WeImageOption.centerInside(),
            WeImageOption.errorPlaceholder(R.drawable.error_placeholder)
        )

        binding.name.text = name
        // fromLabel is passed to both calls and the retailer view to this one, so they are handled
        // together with price and retailer; the retailer call runs second.
        binding.productPrice.displayOrGoneWith(price, binding.fromLabel, binding.productRetailer)
        binding.productRetailer.displayOrGoneWith(retailer, binding.fromLabel)
    }
}

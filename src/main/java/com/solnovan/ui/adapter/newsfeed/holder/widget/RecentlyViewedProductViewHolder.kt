/*
 * Shows one recently viewed product as a card, where bind fills the title, price, image and
 * retailer of a RealmProduct through a view binding, one helper per part.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import com.solnovan.base.databinding.PartialItemProductCardBinding
import com.solnovan.realm.model.RealmProduct
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.PriceUtils
import com.solnovan.util.ProductPresentingUtils
import com.solnovan.util.displayOrGone
import com.solnovan.util.displayOrGoneWith

class RecentlyViewedProductViewHolder(itemView: View) : WeBaseViewHolder<RealmProduct>(itemView) {

    /**
     * The binding is created on first access without locking, so it must be first touched from a
     * single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PartialItemProductCardBinding.bind(itemView) }

    private fun showRetailer(product: RealmProduct) {
        binding.retailer.displayOrGoneWith(product.retailerName, binding.fromText)
    }

    private fun showPrice(product: RealmProduct) {
        binding.price.displayOrGone(PriceUtils.makePriceString(product).toString())
    }

    private fun showImage(product: RealmProduct) {
        ProductPresentingUtils.setProductImage(binding.image, product.feedImages)
    }

    private fun showTitle(product: RealmProduct) {
        binding.title.displayOrGone(product.name)
    }

    override fun bind(product: RealmProduct?) {
        super.bind(product)
        // The base bind runs even for null. After it, a null product returns early, and nothing
        // here clears views left over from an earlier item.
        product ?: return
        showTitle(product)
        showPrice(product)
        showImage(product)
        showRetailer(product)
    }
}

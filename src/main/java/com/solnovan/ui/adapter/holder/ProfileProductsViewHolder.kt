/*
 * Fills a wishlist product row from the Product's offer and wires its clicks. The container opens
 * the product. With swipeEnabled, the two swipe panels pass the product id to the callback;
 * otherwise swiping is turned off.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import com.solnovan.base.databinding.ItemWishlistProductViewBinding
import com.solnovan.model.response.Product
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.wishlist.WishlistProductsAdapter
import com.solnovan.util.ProductPresentingUtils
import kotlin.LazyThreadSafetyMode

open class ProfileProductsViewHolder(
    itemView: View,
    private var callback: WishlistProductsAdapter.Callback?,
    private val swipeEnabled: Boolean
) : LazyLoadingViewHolder<Product>(itemView) {

    /**
     * The binding is built on first bind without locking, so the holder must be bound from one
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemWishlistProductViewBinding.bind(itemView)
    }

    override fun bind(data: Product?) {
        if (data == null) {
            return
        }

        // A missing offer or title shows as an empty name.
        val productName: String = data.offer?.title.orEmpty()
        binding.productName.text = productName
        ProductPresentingUtils.setProductImage(binding.productImage, data.offer?.offerImages)
        binding.productPrice.text = ProductPresentingUtils.buildPriceText(data.offer?.priceValue, data.offer?.priceCurrency)
        binding.retailerName.text = data.offer?.retailerName
        binding.container.setOnClickListener { callback?.onProductClick(data) }
        if (swipeEnabled) {
            binding.sharePanel.setOnClickListener {
                // A null product id makes the click do nothing.
                callback?.onRemoveClick(data.productId ?: return@setOnClickListener)
            }
            binding.deletePanel.setOnClickListener {
                callback?.onMoveToCartClick(data.productId ?: return@setOnClickListener)
            }
        } else {
            binding.swipeLayout.setEnabledSwipe(false)
        }
    }
}

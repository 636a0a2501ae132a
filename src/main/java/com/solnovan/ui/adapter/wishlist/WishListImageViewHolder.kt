/*
 * Shows one wish list image by loading the bound URL string into the item's image view through
 * WeImageLoader.
 */
package com.solnovan.ui.adapter.wishlist

import android.view.View
import com.solnovan.base.databinding.ItemWishlistImagesBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class WishListImageViewHolder(itemView: View) : WeBaseViewHolder<String>(itemView) {
    /**
     * The binding is attached to itemView on first access, without synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemWishlistImagesBinding.bind(itemView) }

    override fun bind(item: String?) {
        super.bind(item)
        WeImageLoader.loadUrl(item, binding.image, null)
    }
}

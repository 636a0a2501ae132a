/*
 * Fills one recently viewed product row from a RecentlyViewedProductItem. It loads the item's
 * image into the product image view with center crop and an error placeholder, then sets the name,
 * price and retailer texts through the displayOrGone helpers.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.R
import com.solnovan.base.databinding.ItemRecentlyViewedProductsBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.image.WeImageOptionType
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.displayOrGone
import com.solnovan.util.displayOrGoneWith

@StabilityInferred(parameters = 0)
class RecentlyViewedProductsViewHolder(itemView: View) :
    WeBaseViewHolder<RecentlyViewedProductItem>(itemView) {

    /**
     * The binding is created on first use and reused for every later bind; NONE skips locking,
     * which assumes it is only touched from one thread.
     */
    private val binding: ItemRecentlyViewedProductsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ItemRecentlyViewedProductsBinding.bind(itemView)
    }

    override fun bind(item: RecentlyViewedProductItem?) {
        super.bind(item)
        // A null item returns after the base bind and leaves the views showing whatever the
        // previous bind put there.
        if (item == null) {
            return
        }

        WeImageLoader.loadModel(
            item.image,
            binding.productImage,
            null,
            WeImageOption.errorPlaceholder(R.drawable.error_placeholder),
            WeImageOption(WeImageOptionType.CENTER_CROP)
        )

        binding.productName.displayOrGone(item.name)
        binding.productPrice.displayOrGone(item.price)
        binding.productRetailer.displayOrGoneWith(item.retailer)
    }
}

/*
 * Writes a terms item's text into the row's term view after the base class has bound the item.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.base.databinding.ItemProductInfoPagerTermsBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

@StabilityInferred(parameters = 0)
class ProductInfoPagerTermsViewHolder(
    itemView: View,
) : WeBaseViewHolder<ProductInfoPagerTermsItem>(itemView) {
    /**
     * The binding is made on first use with no locking, so it must only be touched from one
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemProductInfoPagerTermsBinding.bind(itemView) }

    override fun bind(item: ProductInfoPagerTermsItem?) {
        super.bind(item)

        // For a null item the view keeps whatever text it showed before.
        item ?: return

        binding.term.text = item.text
    }
}

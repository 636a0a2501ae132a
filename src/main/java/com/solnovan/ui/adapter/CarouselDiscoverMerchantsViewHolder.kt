/*
 * Shows one merchant slide. It loads the background image, sets the headline and subscript, and
 * sends taps on the card, headline or subscript to goToMerchant with the slide's merchantId.
 * bindItem accepts a null item and passes the nulls on to the loader, the texts and the listener.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.base.databinding.ItemCarouselDiscoverMerchantBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.model.response.MerchantSlide
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.util.ViewUtil

class CarouselDiscoverMerchantsViewHolder(
    itemView: View,
    private val listener: MerchantBuyListener?
) : WeBaseViewHolder<MerchantSlide>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemCarouselDiscoverMerchantBinding.bind(itemView) }

    private fun onMerchantClick(holder: CarouselDiscoverMerchantsViewHolder, item: MerchantSlide?, view: View) {
        // With no listener nothing happens; a null item sends a null merchantId.
        holder.listener?.goToMerchant(item?.merchantId)
    }

    override fun bindItem(item: MerchantSlide?) {
        super.bindItem(item)
        WeImageLoader.loadUrl(item?.backgroundImage, binding.image)
        binding.headline.text = item?.headlineTitle
        // Runs after layout so lineCount is known. A one-line headline lets the subscript use 2
        // lines, while a headline of 2 or more lines limits the subscript to 1.
        binding.headline.post { if (binding.headline.lineCount == 1) binding.subscript.maxLines = 2 else binding.subscript.maxLines = 1 }
        binding.subscript.text = item?.subscriptTitle

        ViewUtil.setOnClickListener(
            View.OnClickListener {
                onMerchantClick(this, item, it)
            },
            binding.root,
            binding.headline,
            binding.subscript
        )
    }
}

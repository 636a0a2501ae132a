/*
 * Fills one favourite-merchant row. It loads the circular logo and the cover image, shows the
 * purchase reward rate as a percentage and the merchant's name, and sends row taps to the buy
 * listener with the merchant id.
 */
package com.solnovan.ui.adapter.discover

import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.ItemDiscoverMerchantFavouriteBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.response.Merchant
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.util.MerchantUtils
import com.solnovan.util.PercentUtils

class DiscoverMerchantFavouriteViewHolder(
    view: View,
    private val buyListener: MerchantBuyListener?
) : WeBaseViewHolder<Merchant>(view) {

    /**
     * The binding is built on first use in bind. NONE skips locking, so it must only be touched
     * from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemDiscoverMerchantFavouriteBinding.bind(view)
    }

    override fun bind(data: Merchant?) {
        super.bind(data)

        WeImageLoader.loadUrl(
            data?.merchantImageSmall, binding.merchantLogo, null,
                WeImageOption.circle(),
                WeImageOption.centerCrop(),
                WeImageOption.errorPlaceholder(R.drawable.error_weshop_placeholder_64)
        )

        WeImageLoader.loadUrl(
            data?.coverImageSmall, binding.backgroundCoverImage, null,
            WeImageOption.centerCrop()
        )

        binding.merchantShareback.text = binding.root.context.getString(
            R.string.discover_merchant_shareback,
            data?.let { MerchantUtils.getPurchaseRewardRate(data) }?.let { rate ->
                PercentUtils.asStringPercent(rate)
            }
        )
        // Falls back from name to merchantName and then to an empty string, so a recycled row
        // never keeps the previous merchant's name.
        binding.merchantName.text = data?.name ?: data?.merchantName ?: ""

        // The listener is set again on every bind, so a tap uses this binding's data rather than
        // data from an earlier use of a recycled view.
        binding.root.setOnClickListener { onRootClick(data) }
    }

    private fun onRootClick(data: Merchant?) {
        buyListener?.goToMerchant(data?.merchantId)
    }
}

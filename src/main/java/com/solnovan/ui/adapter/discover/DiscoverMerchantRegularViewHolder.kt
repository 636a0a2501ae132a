/*
 * Binds one Merchant to a discover list row. It loads the small logo as a circle with an error
 * placeholder, loads the wide cover image, fills the shareback text from the merchant's purchase
 * reward rate, shows the name and favourite marker, and sends row taps to the buy listener. The
 * view binding is built once, on first access, without locking.
 */
package com.solnovan.ui.adapter.discover

import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.ItemDiscoverMerchantRegularBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.response.Merchant
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.util.MerchantUtils
import com.solnovan.util.PercentUtils
import com.solnovan.util.ViewUtil

class DiscoverMerchantRegularViewHolder(
    itemView: View,
    private val buyListener: MerchantBuyListener?
) : WeBaseViewHolder<Merchant>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemDiscoverMerchantRegularBinding.bind(itemView) }

    override fun bind(merchant: Merchant?) {
        super.bind(merchant)
        WeImageLoader.loadUrl(
            merchant?.merchantImageSmall, binding.merchantLogo,
            null,
            WeImageOption.circle(), WeImageOption.centerCrop(),
            WeImageOption.errorPlaceholder(R.drawable.error_weshop_placeholder_64)
        )
        WeImageLoader
            .loadUrl(merchant?.coverImageWide, binding.wideCoverImage, null, WeImageOption.centerCrop())

        // The rate goes through MerchantUtils and then PercentUtils. A null merchant or a null
        // rate passes null as the format argument.
        binding.merchantShareback.text =
            binding.root.context.getString(
                R.string.discover_merchant_shareback,
                merchant?.let { MerchantUtils.getPurchaseRewardRate(it) }?.let { PercentUtils.asStringPercent(it) }
            )
        // Prefers name over merchantName and falls back to an empty string, so a recycled row
        // never keeps the previous merchant's name.
        binding.merchantName.text = merchant?.name ?: merchant?.merchantName ?: ""
        ViewUtil.setVisible(binding.isMerchantFavourite, merchant?.isFavorite ?: false)
        // The click lambda captures this bind's merchant, so each rebind replaces the target
        // merchant.
        binding.root.setOnClickListener { buyListener?.goToMerchant(merchant?.merchantId) }
    }
}

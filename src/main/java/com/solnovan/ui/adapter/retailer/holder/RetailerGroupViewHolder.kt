/*
 * Fills a retailer card from a possibly null Merchant: a circular logo, a wide background banner,
 * a name, and an optional shareback reward line. The background load result drives the bottom
 * shadow's visibility. A tap passes the merchant's id to the RetailerListener.
 */
package com.solnovan.ui.adapter.retailer.holder

import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.ItemRetailerGroupBinding
import com.solnovan.image.LoadImageListener
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.response.Merchant
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.ui.adapter.listener.RetailerListener
import com.solnovan.util.MerchantUtils
import com.solnovan.util.PercentUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.setTextOrDefault

class RetailerGroupViewHolder(itemView: View,
                              private val listener: RetailerListener,
                              private val shareback: Boolean)
    : WeBaseViewHolder<Merchant>(itemView) {

    /**
     * The binding is created on first access from itemView and then reused for later binds. NONE
     * means it has no synchronization, so it is meant to be reached from one thread.
     */
    private val binding: ItemRetailerGroupBinding by lazy(LazyThreadSafetyMode.NONE) { ItemRetailerGroupBinding.bind(itemView) }

    override fun bind(merchant: Merchant?) {
        // With a null merchant, both image loads receive a null URL and the name is set to null.
        val logoUrl = merchant?.merchantImageSmall
        WeImageLoader.loadUrl(logoUrl, binding.retailerLogo, null,
                WeImageOption.circle(),
                WeImageOption.centerCrop(),
                WeImageOption.errorPlaceholder(R.drawable.error_weshop_placeholder))

        val backgroundImgUrl = merchant?.coverImageWide
        // The shadow is shown only after the banner loads successfully and is hidden on error. It
        // therefore follows the latest result for this card.
        WeImageLoader.loadUrl(backgroundImgUrl, binding.backgroundImg, object : LoadImageListener() {
            override fun onImageLoadError(url: String?, throwable: Throwable?) {
                ViewUtil.setVisible(binding.bottomShadow, false)
            }

            override fun onImageLoaded(url: String?) {
                ViewUtil.setVisible(binding.bottomShadow, true)
            }
        },
                WeImageOption.centerCrop(),
                WeImageOption.errorPlaceholder(R.drawable.background_retailer_banner))

        itemView.setOnClickListener { onMerchantClick(this, merchant, it) }
        binding.retailerName.text = merchant?.merchantName

        if (shareback) {
            ViewUtil.setVisible(binding.retailerShareback, true)
            // The rate is null when the merchant is null or has no reward rate. listOfNotNull then
            // yields an empty array, so setTextOrDefault gets zero format arguments instead of
            // one.
            val rate = merchant?.let { MerchantUtils.getPurchaseRewardRate(it) }?.let { PercentUtils.asStringPercent(it) }
            binding.retailerShareback.setTextOrDefault(R.string.retailers_search_shareback, R.string.retailers_search_shareback_default, *listOfNotNull(rate).toTypedArray())
        } else {
            ViewUtil.setVisible(binding.retailerShareback, false)
        }
    }

    companion object {

        private fun onMerchantClick(holder: RetailerGroupViewHolder, merchant: Merchant?, view: View) {
            // The merchantId is forwarded even when it is null, so the listener must handle a
            // missing id.
            holder.listener.goToMerchant(merchant?.merchantId)
        }
    }
}

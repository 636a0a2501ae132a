/*
 * Binds a Merchant into a favorite-retailer row whose checkbox changes role with the listener's
 * state. The image, the name and row taps all lead to the merchant, while the checkbox's icon and
 * change handler are set per state. In edit state any change reports the merchant id, and in
 * search state the box reflects and updates membership in the listener's favorites.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import com.solnovan.common.RetailerFavoritesState.Companion.isEdit
import com.solnovan.common.RetailerFavoritesState.Companion.isSearch
import com.solnovan.image.WeImageLoader
import com.solnovan.model.response.Merchant
import com.solnovan.retailer_detail.databinding.RetailerFavoriteItemBinding
import com.solnovan.ui.adapter.listener.RetailerFavoriteListener
import com.solnovan.util.ViewUtil
import com.solnovan.util.displayOrGoneWith
import kotlin.LazyThreadSafetyMode

class RetailerFavoriteViewHolder(
    itemView: View, private val listener: RetailerFavoriteListener
) : WeBaseViewHolder<Merchant>(itemView) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RetailerFavoriteItemBinding.bind(itemView)
    }

    // icons laid over the checkbox in the favorites and search states
    private val favoritesDrawable by lazy { getDrawable(-2046689269) }
    private val searchDrawable by lazy { getDrawable(-2046689267) }

    init {
        // The checkbox is made visible once per holder, not on each bind.
        ViewUtil.setVisible(binding.favoriteCheckBox, true)
    }

    override fun bind(merchant: Merchant?) {
        merchant ?: return

        WeImageLoader.loadUrl(
            merchant.merchantImageSmall, binding.retailerImage
        )

        binding.nameText.displayOrGoneWith(merchant.name ?: merchant.merchantName, itemView)

        // set click on clickable items
        val clickListener = View.OnClickListener {
            listener.goToMerchant(merchant.merchantId)
        }

        // The same handler goes on the row, name and image, so each of them opens the merchant.
        ViewUtil.setOnClickListener(clickListener, itemView, binding.nameText, binding.retailerImage)

        // customize rendering for different states
        if (listener.state.isEdit()) {
            binding.favoriteCheckBox.foreground = favoritesDrawable

            // This fires on any check change, in either direction, and passes only the merchant
            // id.
            binding.favoriteCheckBox.setOnCheckedChangeListener { _, _ ->
                listener.onMerchantIdClicked(merchant.merchantId)
            }
        }

        if (listener.state.isSearch()) {
            binding.favoriteCheckBox.foreground = searchDrawable
            // The handler is cleared first so that setting isChecked below does not fire a handler
            // a recycled row kept from an earlier bind.
            binding.favoriteCheckBox.setOnCheckedChangeListener(null)
            binding.favoriteCheckBox.isChecked = listener.favorites.any {
                it.merchantId == merchant.merchantId
            }

            // Checking calls onFavoriteSelected and unchecking calls onFavoriteToggled, both with
            // the whole merchant.
            binding.favoriteCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listener.onFavoriteSelected(merchant)
                } else {
                    listener.onFavoriteToggled(merchant)
                }
            }
        }
    }
}

/*
 * Binds one ClaimMerchant row: its name, a circular avatar loaded from its logo URL, a selection
 * state read from the listener, and a recent-activity label whose wording depends on the
 * listener's claim type. Tapping the row hands the merchant back to the listener's
 * onMerchantSelected.
 */
package com.solnovan.ui.adapter.claim.second_step

import android.view.View
import com.solnovan.R
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.claim.ClaimType
import com.solnovan.model.response.ClaimMerchant
import com.solnovan.settings.databinding.ItemClaimMerchantBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.ViewUtil

class ClaimMerchantViewHolder(itemView: View, private val listener: IClaimMerchantListener
) : WeBaseViewHolder<ClaimMerchant>(itemView) {

    /**
     * Bound from itemView on first access without synchronization, so it must be touched only from
     * the thread that binds the holder.
     */
    val binding: ItemClaimMerchantBinding by lazy(LazyThreadSafetyMode.NONE) { ItemClaimMerchantBinding.bind(itemView) }

    override fun bind(item: ClaimMerchant?) {
        item ?: return

        binding.description.text = item.merchantName
        binding.logo.setImageDrawable(ResourceUtils.getDrawableResource(appContext, R.drawable.circular_white_background))
        // Selected when the listener's current merchant equals this item by ==, so the highlight
        // follows equals, not identity.
        binding.logo.isSelected = listener.getSelectedMerchant() == item
        WeImageLoader.loadUrl(item.merchantLogo, binding.avatar, null,
                WeImageOption.errorPlaceholder(R.drawable.error_placeholder),
                WeImageOption.circle())

        // A null recentActivity counts as false and hides the label.
        if (item.recentActivity == true) {
            ViewUtil.setVisible(binding.name, true)
            when (listener.getClaimType()) {
                ClaimType.MISSING_PURCHASE -> binding.name.setText(R.string.supports_claim_mainpage_most_recent)
                ClaimType.WRONG_AMOUNT -> binding.name.setText(R.string.supports_claim_mainpage_my_recent)
                else -> binding.name.setText(R.string.supports_claim_mainpage_recent_claim)
            }
        } else {
            ViewUtil.setVisible(binding.name, false)
        }

        binding.root.setOnClickListener { onMerchantClick(item, it) }
    }

    private fun onMerchantClick(item: ClaimMerchant?, view: View) {
        listener.onMerchantSelected(item)
    }
}

/*
 * Binds one ClaimClick row for the missing-purchase claim flow, reading the claim type and current
 * selection from the listener. A click with a waitUntil value is shown greyed and inert with a
 * "not available until" title. Otherwise it is selectable and titled with its device type. Both
 * cases show the click time as the subtitle. For any other claim type, bind leaves the view
 * untouched.
 */
package com.solnovan.ui.adapter.claim.third_step

import android.view.View
import com.google.android.material.color.MaterialColors
import com.solnovan.R
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.claim.ClaimType
import com.solnovan.model.response.ClaimClick
import com.solnovan.settings.databinding.ItemClaimClickMissingBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.DateUtils
import com.solnovan.util.setStrokeTint
import java.text.SimpleDateFormat
import java.util.Locale

class ClaimMissingClickViewHolder(itemView: View, private val listener: IClaimClickListener
) : WeBaseViewHolder<ClaimClick>(itemView) {

    private val missingBinding: ItemClaimClickMissingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ItemClaimClickMissingBinding.bind(itemView)
    }

    /**
     * The fixed English locale keeps month names the same on every device, and each holder owns
     * its own formatter instances.
     */
    private val clickMissingDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm dd MMM yyyy", Locale.ENGLISH) }
    private val clickMissingNotNullDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH) }

    override fun bind(item: ClaimClick?) {
        item ?: return

        if (listener.getClaimType() == ClaimType.MISSING_PURCHASE) {
            // Each branch sets the stroke, background, image drawable, enabled state, text colors
            // and click listener, so a recycled holder switching between states does not keep the
            // other state's look.
            if (item.waitUntil != null) {
                missingBinding.card.setStrokeTint(R.color.bright_blue)
                missingBinding.layout.setBackgroundColor(getColor(R.color.light_stone))
                missingBinding.image.setImageDrawable(ResourceUtils.getDrawableResource(appContext, R.drawable.circular_solid_white_background))
                missingBinding.image.isEnabled = false
                missingBinding.subtitle.setTextColor(MaterialColors.getColor(itemView, android.R.attr.textColorTertiary))
                missingBinding.title.setTextColor(MaterialColors.getColor(itemView, android.R.attr.textColorTertiary))
                // Taps on a click that cannot yet be claimed go to onEmptyClick, which does
                // nothing.
                missingBinding.root.setOnClickListener { onEmptyClick(it) }

                val date = DateUtils.fromServerStringToDateDefaultLocale(item.waitUntil, true)
                // If parsing fails, the raw waitUntil string is passed to the string resource
                // instead.
                val formatted = date?.let { clickMissingNotNullDateFormat.format(it) } ?: item.waitUntil
                val message = appContext.getString(R.string.text_claim_not_available_until, formatted)
                missingBinding.title.text = message
            } else {
                missingBinding.card.setStrokeTint(R.color.light_stone)
                missingBinding.layout.setBackgroundColor(getColor(R.color.white))
                missingBinding.image.setImageDrawable(ResourceUtils.getDrawableResource(appContext, R.drawable.circular_white_background))
                missingBinding.image.isEnabled = true
                // Highlighted when the listener's current claim equals this item by ==; tapping
                // reports the item through onClaimClicked.
                missingBinding.image.isSelected = listener.getClaim() == item
                missingBinding.subtitle.setTextColor(MaterialColors.getColor(itemView, R.attr.colorSecondary))
                missingBinding.title.setTextColor(MaterialColors.getColor(itemView, android.R.attr.textColorTertiary))
                missingBinding.root.setOnClickListener { onSelectClick(item, it) }

                val title = appContext.getString(R.string.text_claim_main_device_type, item.deviceType)
                missingBinding.title.text = title
            }

            // This runs for both branches. When the parser returns null, formatted is null and the
            // subtitle shows no text.
            val date = DateUtils.fromServerStringToDateDefaultLocale(item.clickedAt, true)
            val formatted = date?.let { clickMissingDateFormat.format(it) }
            missingBinding.subtitle.text = formatted
        }
    }

    private fun onSelectClick(item: ClaimClick, view: View) {
        listener.onClaimClicked(item)
    }

    private fun onEmptyClick(view: View) {
    }
}

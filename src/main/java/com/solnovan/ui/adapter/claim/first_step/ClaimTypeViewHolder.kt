/*
 * Binds one ClaimType into a card row: the title and subtitle come from the type's resources. For
 * selectable types it also shows an icon, and the icon's selected state and the card's checked
 * state follow the listener's current claimType. A click only reports the type to the listener.
 * Because selection is read only during bind, the rows must be rebound before the check mark
 * moves.
 */
package com.solnovan.ui.adapter.claim.first_step

import android.view.View

import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.claim.ClaimType
import com.solnovan.settings.databinding.ItemClaimTypeBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class ClaimTypeViewHolder(
    itemView: View,
    private val listener: ClaimTypeListener,
) : WeBaseViewHolder<ClaimType>(itemView) {
    /**
     * Created lazily on first use, without synchronization.
     */
    val binding: ItemClaimTypeBinding by lazy(LazyThreadSafetyMode.NONE) { ItemClaimTypeBinding.bind(itemView) }

    override fun bind(item: ClaimType?) {
        if (item == null) return
        if (item.isSelectable) {
            binding.icon.setImageDrawable(ResourceUtils.getDrawableResource(itemView.context, -2096955371))
            binding.icon.isSelected = listener.claimType == item
            binding.card.isChecked = listener.claimType == item
        } else {
            binding.icon.setImageDrawable(null)
            binding.icon.isSelected = false
            binding.card.isChecked = false
        }
        binding.title.setText(item.titleRes)
        binding.subtitle.setText(item.subTitleRes)
        // Replaced on every bind so the click reports the item currently shown.
        binding.root.setOnClickListener { onItemClicked(item) }
    }

    private fun onItemClicked(item: ClaimType) {
        listener.onClaimTypeSelected(item)
    }
}

/*
 * Shows one registration category as a card with a label, an optional icon and a checkbox. Tapping
 * the card toggles the checkbox, and its change listener reports the current field and new state,
 * then recolors the card. The isBinding flag mutes that listener while bind sets the checkbox from
 * code, so only user changes reach onFieldChanged.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.image.WeImageLoader
import com.solnovan.native_auth.databinding.ItemRegisterCategoryBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.ResourcesUtils

class RegisterCategoriesViewHolder(
    private val binding: ItemRegisterCategoryBinding,
    private val listener: DefaultRegisterAdapterListener?
) : WeBaseViewHolder<DefaultRegisterFieldAdapter.RegisterField>(binding.root) {

    /**
     * Holds the last bound item; until the first non-null bind it is null, and a check change
     * would then report null to the listener.
     */
    private var field: DefaultRegisterFieldAdapter.RegisterField? = null
    private var isBinding = false

    init {
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (!isBinding) {
                listener?.onFieldChanged(field, isChecked)
                updateColors()
            }
        }
        binding.root.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
    }

    override fun bind(item: DefaultRegisterFieldAdapter.RegisterField?) {
        super.bind(item)
        if (item == null) {
            return
        }
        this.field = item
        val textRes = getString(item.textRes)
        // Prefers the string resource and falls back to the item's plain text when the resource
        // text is empty.
        binding.labelText.text = if (textRes.isEmpty()) item.text else textRes
        binding.icon.visibility = View.GONE
        item.iconUrl?.let {
            binding.icon.visibility = View.VISIBLE
            WeImageLoader.loadUrl(it, binding.icon)
        }
        // Setting isChecked fires the change listener at once, so the flag around it keeps this
        // update from being reported as a user change.
        isBinding = true
        binding.checkBox.isChecked = item.isSelected
        isBinding = false

        updateColors()
    }

    private fun updateColors() {
        // Colors follow the field's isSelected value, not the checkbox state, and a null field
        // counts as unselected.
        val selected = field?.isSelected == true
        val textColorRes = if (selected) R.color.magnolia else R.color.alabaster
        val borderColorRes = if (selected) R.color.grape_alt else R.color.light_stone
        binding.root.setCardBackgroundColor(ResourcesUtils.getColor(appContext, textColorRes))
        binding.root.strokeColor = ResourcesUtils.getColor(appContext, borderColorRes)
    }
}

/*
 * Shows a register field as a label, an optional icon and a checkbox, and reports checkbox changes
 * to the listener together with the last bound field. Tapping the row toggles the checkbox, which
 * goes through the same change path. Changes made while binding are not reported.
 */
package com.solnovan.ui.adapter

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.solnovan.image.WeImageLoader
import com.solnovan.native_auth.databinding.ItemRegisterFieldBinding
import com.solnovan.ui.adapter.DefaultRegisterFieldAdapter.RegisterField
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class DefaultRegisterFieldViewHolder(
    private val binding: ItemRegisterFieldBinding,
    private val listener: DefaultRegisterAdapterListener?,
) : WeBaseViewHolder<RegisterField>(binding.root) {

    private var registerField: RegisterField? = null

    // Set while the checkbox state is updated from the bound item
    private var suppressListener = false

    /**
     * Listeners are set once per holder and read registerField, so they act on the most recently
     * bound item, or pass null before any bind.
     */
    init {
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(buttonView, isChecked)
        }

        binding.root.setOnClickListener {
            onRootClicked(it)
        }
    }

    override fun bindItem(item: RegisterField?) {
        super.bindItem(item)

        if (item == null) return
        registerField = item

        binding.labelText.text = getString(item.textRes).ifEmpty { item.text }

        // Hidden first so a recycled holder does not keep the previous item's icon.
        binding.icon.isVisible = false
        item.iconUrl?.let {
            binding.icon.apply {
                isVisible = true
                WeImageLoader.loadUrl(it, this)
            }
        }

        // Setting isChecked fires the change listener. This flag stops the bind from being
        // reported as a user change.
        suppressListener = true
        binding.checkBox.isChecked = item.isSelected
        suppressListener = false
    }

    private fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (suppressListener) return
        listener?.onFieldChanged(registerField, isChecked)
    }

    private fun onRootClicked(v: View?) {
        binding.checkBox.also {
            it.isChecked = !it.isChecked
        }
    }
}

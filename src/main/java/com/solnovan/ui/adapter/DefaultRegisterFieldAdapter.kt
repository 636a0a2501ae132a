/*
 * Radio-group adapter over RegisterField rows. Each row inflates item_register_field and gets a
 * DefaultRegisterFieldViewHolder wired to this adapter's listener, while the base class receives
 * null instead.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.annotation.StringRes
import com.solnovan.R
import com.solnovan.model.abstracted.SelectableModel
import com.solnovan.native_auth.databinding.ItemRegisterFieldBinding

class DefaultRegisterFieldAdapter(
    private val listener: DefaultRegisterAdapterListener
) : BaseRadioGroupAdapter<DefaultRegisterFieldAdapter.RegisterField, DefaultRegisterFieldViewHolder>(null) {

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_register_field
    }

    override fun createViewHolder(itemView: View, viewType: Int): DefaultRegisterFieldViewHolder {
        val binding = ItemRegisterFieldBinding.bind(itemView)
        return DefaultRegisterFieldViewHolder(binding, listener)
    }

    /**
     * The label comes from textRes when that text is non-empty, else from text. isSelected drives
     * the row's checkbox.
     */
    data class RegisterField(
        @StringRes var textRes: Int? = null,
        var text: String? = null,
        override var isSelected: Boolean = false,
        var iconUrl: String? = null
    ) : SelectableModel
}

/*
 * Shows one font name in the font picker, drawn in that font's own typeface. The selected row
 * swaps colours: a theme_primary background with window-background text. Unselected rows use a
 * translucent background with theme_primary text. A tap only reports the model; this holder does
 * not change isSelected.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.response.FontResponse
import com.solnovan.posteditor.databinding.ItemFontBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.FontsProvider
import com.solnovan.util.setBackgroundTint

class QuestionTextFontViewHolder(
    itemView: View,
    private val listener: QuestionTextFontAdapterListener?
) : WeBaseViewHolder<FontResponse>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemFontBinding.bind(itemView)
    }

    override fun bindItem(model: FontResponse?) {
        super.bindItem(model)
        if (model == null) return
        // FontsProvider applies the model's typeface to the label, so each name is shown in its
        // own font.
        FontsProvider.setTypeface(binding.fontNameText, model)
        // Both the tint and the text colour are set on every bind, so a recycled row cannot keep
        // the previous model's highlight.
        itemView.setBackgroundTint(
            if (model.isSelected) {
                R.color.theme_primary
            } else {
                R.color.btn_fog_solid_translucent
            }
        )
        binding.fontNameText.setTextColor(
            getColor(
                if (model.isSelected) {
                    R.color.theme_window_background
                } else {
                    R.color.theme_primary
                }
            )
        )
        // The listener is replaced on every bind, so a recycled view reports the model it
        // currently shows.
        itemView.setOnClickListener { handleClick(model) }
    }

    private fun handleClick(model: FontResponse) {
        listener?.onFontSelected(model)
    }
}

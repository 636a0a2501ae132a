/*
 * Shows one text-style name as a pill. The selected pill has a theme_primary background with
 * window-background text. The others have a translucent background with theme_primary text. A tap
 * passes the item to onStyleSelected; the holder never changes the selection itself.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.posteditor.databinding.ItemStyleBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.setBackgroundTint

class QuestionTextStyleViewHolder(
    itemView: View,
    private val listener: QuestionTextStyleListener?
) : WeBaseViewHolder<QuestionTextStyleAdapter.QuestionTextStyleItem>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemStyleBinding.bind(itemView)
    }

    override fun bindItem(item: QuestionTextStyleAdapter.QuestionTextStyleItem?) {
        super.bindItem(item)
        if (item == null) return
        // The tint is reapplied on every bind, so a recycled row cannot keep the last item's
        // selected look.
        itemView.setBackgroundTint(
            if (item.isSelected) {
                R.color.theme_primary
            } else {
                R.color.btn_fog_solid_translucent
            }
        )
        // The text colours mirror the background: the selected item's text uses the window
        // background colour to contrast with theme_primary.
        binding.styleNameText.setTextColor(
            getColor(
                if (item.isSelected) {
                    R.color.theme_window_background
                } else {
                    R.color.theme_primary
                }
            )
        )
        // The label is the raw styleString, such as "Bold".
        binding.styleNameText.text = item.styleString
        // The listener is re-set on every bind, so a recycled view reports its current item.
        itemView.setOnClickListener { handleClick(item) }
    }

    private fun handleClick(item: QuestionTextStyleAdapter.QuestionTextStyleItem) {
        listener?.onStyleSelected(item)
    }
}

/*
 * Shows one colour swatch in a picker list. The row is tinted with the item's hex colour string,
 * and a check image appears only on the selected swatch. A tap passes the colour string to the
 * listener; this holder never changes isSelected itself.
 */
package com.solnovan.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.solnovan.R
import com.solnovan.posteditor.databinding.ItemColorBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.ColorUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.setBackgroundTint

class QuestionTextColorViewHolder(
    itemView: View,
    private val listener: QuestionTextColorAdapterListener?
) : WeBaseViewHolder<QuestionTextColorAdapter.QuestionColorItem>(itemView) {

    /**
     * The binding is created on first use; NONE means no locking, so it must first be read from a
     * single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemColorBinding.bind(itemView)
    }

    override fun bindItem(item: QuestionTextColorAdapter.QuestionColorItem?) {
        super.bindItem(item)
        if (item == null) return
        // White swatches clear any tint a recycled row still carries and keep the untinted
        // background.
        if (ColorUtils.isWhite(item.colorString)) {
            itemView.backgroundTintList = null
        } else {
            itemView.setBackgroundTint(fallbackColor = Color.parseColor(item.colorString))
        }
        ViewUtil.setVisible(binding.colorImage, item.isSelected)
        if (item.isSelected) {
            // Light swatches get a dark check mark so it stays visible
            val colorStateList = if (Color.luminance(Color.parseColor(item.colorString)) > 0.7) {
                ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.darker_gray))
            } else {
                // null removes a tint that a recycled view may still carry.
                null
            }
            binding.colorImage.imageTintList = colorStateList
        }
        itemView.setOnClickListener { handleClick(item) }
    }

    private fun handleClick(item: QuestionTextColorAdapter.QuestionColorItem) {
        listener?.onColorSelected(item.colorString)
    }
}

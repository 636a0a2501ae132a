/*
 * Supplies Image items to BaseRadioGroupAdapter, drawing each row from item_pattern with a
 * PatternViewHolder that shares the one listener given to the constructor. It also adds a footer
 * row built from the album header layout.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.R
import com.solnovan.model.response.Image
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.ViewUtil

@StabilityInferred(parameters = 0)
class PatternsAdapter(
    list: ArrayList<Image>,
    private val listener: Listener,
) : BaseRadioGroupAdapter<Image, WeBaseViewHolder<Image>>(list) {
    override fun getItemLayoutRes(position: Int): Int = R.layout.item_pattern

    override fun createViewHolder(
        itemView: View,
        viewType: Int,
    ): PatternViewHolder = PatternViewHolder(itemView, listener)

    override fun getFooterLayout(): Int = R.layout.item_album_header

    /**
     * The footer view goes through ViewUtil.makeFullSpan before PatternHeader wraps it.
     */
    override fun createFooterViewHolder(itemView: View): WeBaseViewHolder<Image> = PatternHeader(ViewUtil.makeFullSpan(itemView))
}

/*
 * Adapter for a vertical list of RetailerGroup sections. Each section is inflated from
 * item_discover_retailers_sections and bound by DiscoverMerchantsSectionsViewHolder. Every holder
 * gets the same buy listener, so taps inside any section reach one handler. When the adapter
 * attaches to a RecyclerView, it adds a coloured divider drawn only between rows.
 */
package com.solnovan.ui.adapter.discover

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.RetailerGroup
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.decoration.InBetweenDividerDecoration
import com.solnovan.ui.adapter.holder.DiscoverMerchantsSectionsViewHolder
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.util.ResourcesUtils

class DiscoverMerchantsSectionsAdapter(
    initData: List<RetailerGroup>,
    private val buyListener: MerchantBuyListener?
) : WeBaseRecyclerAdapter<RetailerGroup, DiscoverMerchantsSectionsViewHolder>(initData) {

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_discover_retailers_sections

    override fun createViewHolder(itemView: View, viewType: Int) =
        DiscoverMerchantsSectionsViewHolder((itemView), buyListener)

    /**
     * Runs on every attach and adds a decoration each time. Dimensions and colour are read from
     * the RecyclerView's own context.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val context = recyclerView.context

        val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.offset_16)
        val dividerColor = ResourcesUtils.getColor(context, R.color.light_stone)

        // Rect is (left, top, right, bottom). The divider is inset by offset_16 on both sides and
        // gets no vertical inset.
        recyclerView.addItemDecoration(InBetweenDividerDecoration(
            context, DividerItemDecoration.VERTICAL,
            Rect(horizontalPadding, 0, horizontalPadding, 0)).apply {
            setDividerColor(dividerColor)
        })
    }
}

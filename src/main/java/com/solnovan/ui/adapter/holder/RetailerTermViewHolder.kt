/*
 * Shows one retailer term's value in a list row, binding the row's views on first use and leaving
 * the row unchanged when given a null item.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import com.solnovan.common.RetailerTermItem
import com.solnovan.retailer_detail.databinding.ItemRetailerTermBinding

class RetailerTermViewHolder(itemView: View) : WeBaseViewHolder<RetailerTermItem>(itemView) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemRetailerTermBinding.bind(itemView) }

    override fun bind(item: RetailerTermItem?) {
        if (item == null) return

        binding.termText.setText(item.value)
    }
}

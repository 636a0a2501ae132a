/*
 * Binds one transaction detail action as a button, setting its text, its resource color, its
 * enabled flag and a tap that runs the item's navigateAction. A null item returns early and leaves
 * the recycled button unchanged.
 */
package com.solnovan.ui.adapter.holder.dashboard.transactions

import android.view.View
import com.solnovan.base.databinding.ItemDashboardTransactionDetailBinding
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionDetailAdapterItem
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

open class DashboardTransactionDetailViewHolder(itemView: View) :
    WeBaseViewHolder<DashboardTransactionDetailAdapterItem?>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemDashboardTransactionDetailBinding.bind(itemView)
    }

    override fun bind(item: DashboardTransactionDetailAdapterItem?) {
        item ?: return
        binding.button.setTextColor(itemView.context.getColor(item.textColorRes))
        binding.button.setOnClickListener { view ->
            onItemClick(view, item)
        }
        binding.button.setText(item.textRes)
        // A disabled button gets no tap clicks, so the action runs only while isEnabled is true.
        binding.button.isEnabled = item.isEnabled
    }

    private fun onItemClick(view: View?, item: DashboardTransactionDetailAdapterItem?) {
        item?.navigateAction?.invoke()
    }
}

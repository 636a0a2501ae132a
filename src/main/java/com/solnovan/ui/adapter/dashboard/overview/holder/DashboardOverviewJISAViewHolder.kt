/*
 * Binds the JISA get-started card, where a tap anywhere on the card flips the chevron and the
 * chevron's checked state shows or hides the rules section. The item's content is not read; it
 * only needs to be non-null for the listeners to be set.
 */
package com.solnovan.ui.adapter.dashboard.overview.holder

import android.view.View
import com.solnovan.base.databinding.ItemDashboardOverviewJisaGetStartedBinding
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.dashboard.overview.DashboardOverviewItem

class DashboardOverviewJISAViewHolder(
    itemView: View
) : LazyLoadingViewHolder<DashboardOverviewItem>(itemView) {

    private val binding: ItemDashboardOverviewJisaGetStartedBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ItemDashboardOverviewJisaGetStartedBinding.bind(itemView)
    }

    private fun setRulesVisible(visible: Boolean) {
        binding.rulesLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun bindItem(item: DashboardOverviewItem?) {
        if (item == null) return

        // Flipping isChecked fires the checked-change listener below, so rules visibility always
        // follows the chevron state.
        binding.root.setOnClickListener { binding.chevron.isChecked = !binding.chevron.isChecked }
        binding.chevron.setOnCheckedChangeListener { _, isChecked ->
            setRulesVisible(isChecked)
        }
    }
}

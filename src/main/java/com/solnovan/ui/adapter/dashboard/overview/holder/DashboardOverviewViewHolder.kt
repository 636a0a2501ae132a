/*
 * Fills a dashboard overview card from a DashboardOverviewItem and forwards taps to the
 * IDashboardOverview listener. Each bind first resets text, colours, stroke and visibility to a
 * default state, because a recycled holder may still carry an earlier item's error or JISA
 * styling. It then overrides that state in two cases. A referral item with no value shows an error
 * message with a failure-coloured stroke. A JISA item has its title and subtitle rebuilt from the
 * status parsed out of its subTitle.
 */
package com.solnovan.ui.adapter.dashboard.overview.holder

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.solnovan.R
import com.solnovan.base.databinding.ItemDashboardOverviewItemLayoutBinding
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.dashboard.overview.DashboardOverviewItem
import com.solnovan.ui.adapter.dashboard.overview.IDashboardOverview
import com.solnovan.util.setStrokeTint

class DashboardOverviewViewHolder(
    itemView: View,
    private val listener: IDashboardOverview
) : LazyLoadingViewHolder<DashboardOverviewItem>(itemView) {

    private val binding: ItemDashboardOverviewItemLayoutBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ItemDashboardOverviewItemLayoutBinding.bind(itemView)
    }

    override fun bindItem(item: DashboardOverviewItem?) {
        if (item == null) return

        binding.value.text = item.value
        binding.title.text = item.title
        binding.subTitle.text = item.subTitle
        binding.subTitle.setTextColor(getColor(R.color.steel_alt))
        binding.value.setTextColor(getColor(R.color.grape_alt))
        (binding.root as? MaterialCardView)?.setStrokeTint(R.color.light_stone)
        // Value shown and error hidden by default; only the empty-referral branch below reverses
        // this.
        binding.value.visibility = View.VISIBLE
        binding.errorMessage.visibility = View.GONE

        when {
            // A referral card whose value is null or "" hides the value field and shows the error
            // text instead of a blank figure.
            item.type == DashboardOverviewItem.DashboardOverviewItemType.REFERRAL && item.value.isNullOrEmpty() -> {
                binding.value.visibility = View.GONE
                binding.errorMessage.visibility = View.VISIBLE
                (binding.root as? MaterialCardView)?.setStrokeTint(R.color.theme_failure)
            }
            item.type == DashboardOverviewItem.DashboardOverviewItemType.JISA -> {
                // The item's title is formatted into the base title string, and that result is
                // embedded in each status title below.
                val businessName = appContext.getString(R.string.dashboard_jisa_item_base_title, item.title)
                // The status is parsed from subTitle; any result not matched here falls to the
                // else branch, which keeps the item's own title and subtitle set above.
                when (DashboardOverviewItem.JISAStatus.fromServerString(item.subTitle)) {
                    DashboardOverviewItem.JISAStatus.REQUESTED -> {
                        binding.title.text = appContext.getString(R.string.dashboard_jisa_item_requested_title, businessName)
                        binding.subTitle.text = getString(R.string.dashboard_jisa_item_status_requested_subtitle)
                        // Requested is the only status that also recolours the subtitle and the
                        // card stroke.
                        binding.subTitle.setTextColor(getColor(R.color.sunlight_alt))
                        (binding.root as? MaterialCardView)?.setStrokeTint(R.color.sunlight_alt)
                    }
                    DashboardOverviewItem.JISAStatus.PENDING -> {
                        binding.title.text = appContext.getString(R.string.dashboard_jisa_item_pending_title, businessName)
                        binding.subTitle.text = getString(R.string.dashboard_jisa_item_status_pending_subtitle)
                    }
                    DashboardOverviewItem.JISAStatus.NO_PURCHASE -> {
                        binding.title.text = appContext.getString(R.string.dashboard_jisa_item_no_purchase_title, businessName)
                        binding.subTitle.text = getString(R.string.dashboard_jisa_item_status_no_purchase_subtitle)
                        // No-purchase, like failed below, greys the value text to the subtitle's
                        // default colour.
                        binding.value.setTextColor(getColor(R.color.steel_alt))
                    }
                    DashboardOverviewItem.JISAStatus.SUBMITTED -> {
                        binding.title.text = appContext.getString(R.string.dashboard_jisa_item_submitted_title, businessName)
                        binding.subTitle.text = getString(R.string.dashboard_jisa_item_status_submitted_subtitle)
                    }
                    DashboardOverviewItem.JISAStatus.VERIFIED -> {
                        binding.title.text = appContext.getString(R.string.dashboard_jisa_item_verified_title, businessName)
                        binding.subTitle.text = getString(R.string.dashboard_jisa_item_status_verified_subtitle)
                    }
                    DashboardOverviewItem.JISAStatus.FAILED -> {
                        binding.title.text = appContext.getString(R.string.dashboard_jisa_item_failed_title, businessName)
                        binding.subTitle.text = getString(R.string.dashboard_jisa_item_status_failed_subtitle)
                        binding.value.setTextColor(getColor(R.color.steel_alt))
                    }

                    else -> {
                        // NO-OP
                    }
                }
            }
        }

        // JISA cards hide the icon and every other type shows it, so a holder reused after a JISA
        // item gets its icon back.
        if (item.type == DashboardOverviewItem.DashboardOverviewItemType.JISA) binding.icon.visibility = View.GONE
        else {
            binding.icon.visibility = View.VISIBLE
            binding.value.text = item.value
        }
        // The listener is replaced on every bind, so a tap reports the item currently bound rather
        // than an earlier one.
        binding.root.setOnClickListener { listener.onOverviewItemClicked(item) }
    }
}

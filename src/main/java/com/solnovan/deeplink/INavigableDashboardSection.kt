/*
 * Lists the dashboard destinations that navigation can reach, each naming either a
 * DashboardFragment tab or a DashboardSectionType section.
 */
package com.solnovan.deeplink

import com.solnovan.model.DashboardSectionType
import com.solnovan.ui.fragment.dashboard.DashboardFragment

/**
 * Both values default to null, and every entry sets exactly one, so a handler can branch on
 * whichever is non-null.
 */
enum class INavigableDashboardSection(
    val tab: DashboardFragment.DashboardTab? = null,
    val section: DashboardSectionType? = null
) {
    TAB_OVERVIEW(tab = DashboardFragment.DashboardTab.OVERVIEW),
    TAB_TRANSACTIONS(tab = DashboardFragment.DashboardTab.TRANSACTIONS),
    TAB_REFER_EARN(tab = DashboardFragment.DashboardTab.REFER_EARN),
    SECTION_PURCHASES(section = DashboardSectionType.PURCHASE),
    SECTION_INFLUENCED(section = DashboardSectionType.INFLUENCED),
    SECTION_REFERRED(section = DashboardSectionType.REFERRALS),
    SECTION_WITHDRAWALS(section = DashboardSectionType.WITHDRAWALS)
}

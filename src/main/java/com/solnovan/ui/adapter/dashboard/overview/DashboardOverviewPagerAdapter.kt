/*
 * Supplies the dashboard overview pager with one page: an empty-state fragment built from the
 * START_SHOPPING entry. The page's title and description are read from string resources through
 * the host fragment's context, and its button label comes from the enum's resource id.
 */
package com.solnovan.ui.adapter.dashboard.overview

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solnovan.R
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.dashboard.DashboardOverviewEmptyStateFragment

class DashboardOverviewPagerAdapter(
    pagerFragment: BaseViewPagerFragment<*>,
    fm: FragmentManager
) : WeFragmentViewPagerAdapter(
    pagerFragment, fm
) {
    private val pagerFragment: BaseViewPagerFragment<*> = pagerFragment

    private val user: RealmUser? by lazy { RealmUserHelper.getCurrentUser() }

    /**
     * Falls back to an empty string when the host fragment has no context, so the page is still
     * created but with blank text.
     */
    private fun getEmptyStateDescription(): String {
        return pagerFragment.context?.getString(R.string.dashboard_overview_empty_state_description) ?: ""
    }

    private fun getEmptyStateShopTitle(): String {
        return pagerFragment.context?.getString(R.string.dashboard_overview_empty_state_shop_title) ?: ""
    }
    enum class DashboardItems(@StringRes val buttonRes: Int) {
        START_SHOPPING(R.string.dashboard_overview_empty_state_shop_button);

        fun getNewInstance(title: String, description: String) =
            DashboardOverviewEmptyStateFragment.newInstance(title, description, buttonRes)

        companion object {
            // Maps a page index directly to an enum entry; with one entry only 0 is valid, and any
            // other index throws from entries.
            fun fromOrdinal(i: Int): DashboardItems = entries[i]
        }
    }

    override fun getCount() = 1

    // Only one page exists, so every position shows the shopping empty state
    override fun createFragment(position: Int): Fragment =
        DashboardItems.START_SHOPPING.getNewInstance(getEmptyStateShopTitle(), getEmptyStateDescription())

}

/*
 * Pages through balance items by creating one balance fragment per list entry, in list order,
 * through the shared fragment pager adapter. The page count is the list size.
 */
package com.solnovan.ui.adapter.dashboard.overview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solnovan.model.DashboardWeSharesDataPresentation
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.dashboard.DashboardOverviewBalanceFragment

/**
 * Adapter that helps show the Balance views
 *
 */
class BalanceViewPagerAdapter(
        pagerFragment: BaseViewPagerFragment<*>,
        private val items: List<DashboardWeSharesDataPresentation>,
        fm: FragmentManager
) : WeFragmentViewPagerAdapter(pagerFragment, fm) {

    /**
     * With exactly one or three pages, each page fills the full width. Any other count, such as 2
     * or 4, gives pages 90% width, so part of a neighbouring page stays visible.
     */
    override fun getPageWidth(position: Int): Float = if (count == 1 || count == 3) 1f else 0.9f

    override fun createFragment(position: Int): Fragment {
        // Expects a position in 0 until items.size; a position outside that range throws
        // IndexOutOfBoundsException.
        val item = items[position]
        return DashboardOverviewBalanceFragment.newInstance(item)
    }

    override fun getCount(): Int = items.size

}

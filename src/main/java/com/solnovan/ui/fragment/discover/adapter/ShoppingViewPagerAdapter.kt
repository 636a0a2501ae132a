/*
 * Shows a two-tab shopping pager, one tab for DiscoverFragment and one for RetailersListFragment.
 * The adapter takes its page count and each page's fragment from ShoppingTabs, so the order of the
 * enum entries sets the tab order. Each call to createFragment builds a new fragment instance.
 */
package com.solnovan.ui.fragment.discover.adapter

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solnovan.R
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.discover.DiscoverFragment
import com.solnovan.ui.fragment.retailerslist.RetailersListFragment

class ShoppingViewPagerAdapter(
    pagerFragment: BaseViewPagerFragment<*>,
    fm: FragmentManager
) : WeFragmentViewPagerAdapter(pagerFragment, fm) {
    override fun createFragment(position: Int): Fragment {
        return ShoppingTabs.fromPosition(position).getNewInstance()
    }

    override fun getCount(): Int {
        return ShoppingTabs.entries.size
    }

    enum class ShoppingTabs(@StringRes val titleRes: Int) {
        MAIN_SHOPPING_TAB(R.string.shopping_tab_main) {
            override fun getNewInstance(): Fragment = DiscoverFragment.newInstance()
        },
        RETAILERS_LIST_TAB(R.string.shopping_retailers_tab) {
            override fun getNewInstance(): Fragment = RetailersListFragment.newInstance()
        };

        abstract fun getNewInstance() : Fragment

        companion object {
            // A convenience method to get the enum from an int.
            fun fromPosition(position: Int): ShoppingViewPagerAdapter.ShoppingTabs {
                // Positions map by declaration order, so position 1 gives RETAILERS_LIST_TAB. Any
                // position outside 0 until entries.size throws IndexOutOfBoundsException.
                return entries[position]
            }
        }
    }
}

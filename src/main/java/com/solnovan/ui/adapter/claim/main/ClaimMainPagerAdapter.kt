/*
 * Supplies one pager page per ClaimMainContentTab entry: getCount returns the entry count, so
 * createFragment receives only indexes that fromIndex maps to a tab, whose newInstance builds the
 * page.
 */
package com.solnovan.ui.adapter.claim.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.claim.main.ClaimMainContentTab

class ClaimMainPagerAdapter(pagerFragment: BaseViewPagerFragment<*>, fm: FragmentManager
) : WeFragmentViewPagerAdapter(pagerFragment, fm) {

    override fun createFragment(position: Int): Fragment {
        return ClaimMainContentTab.fromIndex(position).newInstance
    }

    override fun getCount(): Int = ClaimMainContentTab.entries.size
}

/*
 * Supplies the profile content pager with one page per ProfileContentTab, building each page's
 * fragment from the tab at that index and taking titles from the list shared with ProfileFragment.
 */
package com.solnovan.ui.fragment.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.profile.content.ProfileContentTab

class ProfilePagerAdapter(
  private val tabTitles: ArrayList<String>,
  pagerFragment: BaseViewPagerFragment<*>,
  fm: FragmentManager
) : WeFragmentViewPagerAdapter(pagerFragment, fm) {

  override fun createFragment(position: Int): Fragment {
    return ProfileContentTab.fromIndex(position).newInstance
  }

  override fun getCount(): Int {
    // tabTitles must hold at least this many entries, because getPageTitle indexes it by position.
    return ProfileContentTab.entries.size
  }

  override fun getPageTitle(position: Int): CharSequence {
    return tabTitles[position]
  }
}

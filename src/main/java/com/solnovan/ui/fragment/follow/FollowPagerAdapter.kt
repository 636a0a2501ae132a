/*
 * Supplies the follow pager with one page per FollowContentTab constant, building each page's
 * fragment and title from the constant at that position.
 */
package com.solnovan.ui.fragment.follow

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.follow.content.FollowContentTab

class FollowPagerAdapter(private val context: Context?, pagerFragment: BaseViewPagerFragment<*>, fm: FragmentManager) :
    WeFragmentViewPagerAdapter(pagerFragment, fm) {

    override fun getCount(): Int = FollowContentTab.entries.size

    override fun createFragment(position: Int): Fragment = FollowContentTab.fromPosition(position).getNewInstance()

    /**
     * Without a context the title is an empty string instead of a failure.
     */
    override fun getPageTitle(position: Int): CharSequence =
        context?.getString(FollowContentTab.fromPosition(position).titleRes) ?: ""
}

/*
 * Supplies one permission page for each PermissionSteps entry. Each page's fragment comes from the
 * step that fromViewPagerPosition maps to that pager position.
 */
package com.solnovan.ui.fragment.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.permission.data.PermissionSteps

class PermissionPagerAdapter(
    pagerFragment: BaseViewPagerFragment<*>,
    fm: FragmentManager
) : WeFragmentViewPagerAdapter(pagerFragment, fm) {

    override fun createFragment(position: Int): Fragment =
        PermissionSteps.fromViewPagerPosition(position).newInstance

    /**
     * The page count follows the enum, so each added entry adds a page.
     */
    override fun getCount() = PermissionSteps.entries.size

}

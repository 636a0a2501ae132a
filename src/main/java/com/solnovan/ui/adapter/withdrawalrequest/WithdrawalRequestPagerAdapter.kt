/*
 * Supplies the withdrawal request pager with one page per WithdrawalRequestContentTab entry,
 * mapping each position to that tab's new fragment and its title string.
 */
package com.solnovan.ui.adapter.withdrawalrequest

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.withdrawal.request.WithdrawalRequestContentTab

class WithdrawalRequestPagerAdapter(
    private val context: Context?,
    pagerFragment: BaseViewPagerFragment<*>,
    fm: FragmentManager
) : WeFragmentViewPagerAdapter(pagerFragment, fm) {

    override fun createFragment(position: Int): Fragment =
        WithdrawalRequestContentTab.fromIndex(position).getNewInstance()

    override fun getCount() = WithdrawalRequestContentTab.entries.size

    /**
     * Without a context the title falls back to an empty string, so the pager never receives null.
     */
    override fun getPageTitle(position: Int) = context?.getString(
        WithdrawalRequestContentTab.fromIndex(position).titleRes
    ) ?: ""

}

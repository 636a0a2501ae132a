/*
 * Supplies one pager page per JISASteps constant. The page count follows the enum's size, and each
 * position gets a new fragment built by the step at that index.
 */
package com.solnovan.ui.adapter.jisa

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.fragment.BaseViewPagerFragment

internal class JISAPagerAdapter(
	pagerFragment: BaseViewPagerFragment<*>,
	fm: FragmentManager
) : WeFragmentViewPagerAdapter(pagerFragment, fm) {

	override fun getCount(): Int {
		return JISASteps.entries.size
	}

	override fun createFragment(position: Int): Fragment {
		return JISASteps.getStep(position).newInstance
	}
}

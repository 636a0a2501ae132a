/*
 * Hosts the shopping tabs in a pager with swiping turned off, so tabs and goToNextPage are the
 * only ways to change page. Tab titles come from ShoppingTabs by position, and an optional
 * argument makes the second tab selected at start. Back presses go to the current child fragment
 * first, and leaving the error state hides the error view and rebuilds the tabs.
 */
package com.solnovan.ui.fragment.discover

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.solnovan.R
import com.solnovan.base.databinding.FragmentShoppingViewPagerBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.dashboard.DashboardFragment
import com.solnovan.ui.fragment.discover.adapter.ShoppingViewPagerAdapter
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class ShoppingViewPagerFragment : BaseViewPagerFragment<UIPresenter<*>>() {

    private var goToAzList: Boolean = false
    private val binding by FragmentBinderViewBindingDelegate(FragmentShoppingViewPagerBinding::bind, this)

    override val layoutResId: Int
        get() = R.layout.fragment_shopping_view_pager

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(callback = this, progressPolicy = progressPolicy)
    }

    override fun handleBackPressed(): Boolean {
        // Uses the child's answer when the current page is a BaseFragment; otherwise falls back to
        // the base class.
        return (currentFragment as? BaseFragment)?.handleBackPressed()
            ?: super.handleBackPressed()
    }

    override fun onBeforeErrorHidden() {
        super.onBeforeErrorHidden()
        binding.shoppingWeshopError.visibility = View.GONE
        // The pager is refreshed and then the tabs are linked to it again, so titles and the
        // optional second-tab selection are applied once more.
        pagerAdapter?.notifyDataSetChanged()
        setupTabs()
    }

    override val viewPager: WeViewPager?
        get() = try {
            binding.shoppingPager
        } catch (ignored: Exception) {
            null
        }

    fun goToNextPage() {
        // Called by DiscoverFragment.onAddToCartClicked to move to the next shopping page.
        viewPager?.goToNextPage()
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.setText(ShoppingViewPagerAdapter.ShoppingTabs.fromPosition(position).titleRes)
    }

    private fun disableSwipe() {
        binding.shoppingPager.setAllowedSwipeDirection(WeViewPager.SwipeDirection.NONE)
    }

    private fun readArguments() {
        val arguments = arguments ?: return
        // An absent key reads as false, so only an explicit true selects the second tab.
        goToAzList = arguments.getBoolean(KEY_AZ_LIST)
    }

    // Made anew for each child fragment manager: a re-added tab fragment has a new one.
    override fun createAdapter(): WeFragmentViewPagerAdapter =
        ShoppingViewPagerAdapter(pagerFragment = this, fm = childFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content is marked ready before the tabs are linked to the pager.
        onContentReady()
        setupTabs()
        disableSwipe()
    }

    private fun setupTabs() {
        binding.shoppingTabs.setupWithViewPager(viewPager)
        // The number of titled tabs follows DashboardFragment's visible tab list, but each title
        // comes from ShoppingTabs; positions with no tab are skipped.
        DashboardFragment.DashboardTab.getVisibleTabs(requireActivity()).forEachIndexed { position, _ ->
            val tab = binding.shoppingTabs.getTabAt(position)
            if (tab != null) {
                setTabTitle(tab, position)
            }
        }
        if (goToAzList) {
            binding.shoppingTabs.getTabAt(1)?.select()
        }
    }

    companion object {

        private const val KEY_AZ_LIST = "go_to_az_list"

        fun newInstance(goToA2ZList: Boolean?): ShoppingViewPagerFragment {
            return ShoppingViewPagerFragment().also {
                it.arguments = Bundle().apply {
                    // A null flag leaves the key out, which readArguments reads as false.
                    if (goToA2ZList != null) {
                        putBoolean(KEY_AZ_LIST, goToA2ZList)
                    }
                }
            }
        }
    }
}

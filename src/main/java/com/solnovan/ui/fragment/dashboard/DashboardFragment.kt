/*
 * Shows a dashboard of tab pages in a view pager, with the pages and their titles taken from the
 * DashboardTab enum. When the view is created it marks the content ready, jumps to the tab stored
 * under "EXTRA_TAB" in the arguments, binds the tab strip to the pager and turns off swiping. The
 * adapter asks the enum for the page count and builds each page from the enum entry at that
 * position. Back presses and resetPage calls are passed on to the current or cached child page.
 */
package com.solnovan.ui.fragment.dashboard

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.solnovan.R
import com.solnovan.base.databinding.FragmentDashboardBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.WaitingListUtils
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

@StabilityInferred(parameters = 0)
class DashboardFragment : BaseViewPagerFragment<UIPresenter<*>>() {

    private val binding by FragmentBinderViewBindingDelegate(FragmentDashboardBinding::bind, this)

    /**
     * Any exception thrown while reading the binding is swallowed and turned into null, so callers
     * must cope with a missing pager.
     */
    override val viewPager: WeViewPager? get() = try {
        binding.pager
    } catch (e: Exception) {
        null
    }

    /**
     * Refreshes the adapter and then applies the tab titles again, because tabs bound with
     * setupWithViewPager are rebuilt from the adapter when its data changes.
     */
    override fun onBeforeErrorHidden() {
        super.onBeforeErrorHidden()
        binding.weShopError.visibility = View.GONE
        pagerAdapter?.notifyDataSetChanged()
        setupTabs()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    /**
     * The base class handles the press only when the current page is not a BaseFragment; a false
     * from the page is returned as it is.
     */
    override fun handleBackPressed(): Boolean {
        return (currentFragment as? BaseFragment)?.handleBackPressed()
            ?: super.handleBackPressed()
    }

    override val layoutResId: Int get() {
        return R.layout.fragment_dashboard
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onContentReady()

        selectTabFromArguments()
        setupTabs()
        // With swiping off, the page can change only through the tab strip or through goToPage.
        disableSwipe()
    }

    /**
     * With true it jumps to page 0 and resets that page; with false it resets the current page.
     * Only a page that is already cached and attached gets reset, and no page is created for this.
     */
    fun resetPage(withResetPager: Boolean) {
        val pageToCallReset = if (withResetPager) 0 else currentPage

        if (withResetPager) goToPage(0)
        val fragment = pagerAdapter?.getCachedFragment(pageToCallReset)
        if (fragment != null && isAdded && fragment is DashboardResettableFragment && fragment.isAdded) {
            (fragment as DashboardResettableFragment).reset()
        }
    }

    private fun disableSwipe() {
        binding.pager.setAllowedSwipeDirection(WeViewPager.SwipeDirection.NONE)
    }

    private fun selectTabFromArguments() {
        arguments?.let(::selectTabFromBundle)
    }

    private fun selectTabFromBundle(bundle: Bundle) {
        // The value is a tab ordinal written by newInstance(tab), and -1 means the argument is
        // absent.
        val tabIndex = bundle.getInt("EXTRA_TAB", -1)
        if (tabIndex == -1) return
        goToPage(tabIndex)
    }

    /**
     * Position-to-enum lookup works because only REFER_EARN, the last entry, can be hidden, so the
     * visible tabs are always a prefix of entries.
     */
    private fun setupTabs() {
        binding.tabs.setupWithViewPager(viewPager)
        for ((index, item) in DashboardTab.getVisibleTabs(requireActivity()).withIndex()) {
            binding.tabs.getTabAt(index)?.let { setTabTitle(it, index) }
        }
    }

    private fun setTabTitle(tab: TabLayout.Tab, index: Int) {
        tab.setText(DashboardTab.getTabByIndex(index).titleRes)
    }

    // Made anew for each child fragment manager: a re-added tab fragment has a new one.
    override fun createAdapter(): WeFragmentViewPagerAdapter =
        DashboardPagerAdapter(this, childFragmentManager, requireActivity())

    class DashboardPagerAdapter(
        pagerFragment: BaseViewPagerFragment<*>,
        fm: FragmentManager,
        private val activity: Activity,
    ) : WeFragmentViewPagerAdapter(pagerFragment, fm) {

        // Uses the same prefix rule as the titles, so position p always maps to entries[p].
        override fun createFragment(position: Int): Fragment =
            DashboardTab.getTabByIndex(position).newInstance

        override fun getCount(): Int = DashboardTab.getVisibleTabs(activity).size
    }

    enum class DashboardTab(@param:StringRes val titleRes: Int) {
        OVERVIEW(R.string.db_overview_tab) {
            // Declared as a getter, so each read creates a new fragment.
            override val newInstance get() = DashboardOverviewFragment.create()
        },
        TRANSACTIONS(R.string.db_transactions_tab) {
            override val newInstance get() = DashboardTransactionsFragment.create()
        },
        REFER_EARN(R.string.db_refer_earn_tab) {
            override val newInstance get() = DashboardReferEarnFragment.create()
        };

        companion object {
            fun getTabByIndex(index: Int) = entries[index]

            /**
             * For example, while the waiting list is active this returns [OVERVIEW, TRANSACTIONS]
             * (size 2); otherwise it returns all three tabs.
             */
            fun getVisibleTabs(activity: Activity): ArrayList<DashboardTab> {
                val visibleTabs = arrayListOf<DashboardTab>()

                for (tab in entries) {
                    when (tab) {
                        REFER_EARN -> if (!WaitingListUtils.isWaitingListActive(activity))
                            visibleTabs.add(tab)

                        else -> visibleTabs.add(tab)
                    }
                }

                return visibleTabs
            }
        }

        abstract val newInstance: Fragment
    }

    /**
     * Implemented by pages that resetPage can reset.
     */
    interface DashboardResettableFragment {

        fun reset()
    }

    companion object {

        fun newInstance() = DashboardFragment()

        /**
         * Saves the tab's ordinal, which selectTabFromBundle reads back in onViewCreated.
         */
        fun newInstance(tab: DashboardTab) = DashboardFragment().apply {
            arguments = bundleOf("EXTRA_TAB" to tab.ordinal)
        }
    }
}

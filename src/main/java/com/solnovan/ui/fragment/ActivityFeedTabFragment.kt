/*
 * Shows a pager of activity feed pages, one for each ActivityFeedTab entry, with its tab strip
 * hidden. The adapter takes its page count from the enum and asks the entry at each position to
 * build that page. On view creation the base setup runs first, then onContentReady, then the tabs
 * are hidden. With YOU as the only entry, the pager holds a single page.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solnovan.R
import com.solnovan.base.databinding.FragmentFeedTabBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

@StabilityInferred(parameters = 0)
class ActivityFeedTabFragment :
    BaseViewPagerFragment<UIPresenter<*>>() {
    companion object {
        /**
         * A Bundle is attached only when the flag is non-null, so the default call leaves
         * arguments unset rather than storing false.
         */
        fun newInstance(shouldOpenPersonalFeed: Boolean? = null): ActivityFeedTabFragment {
            return ActivityFeedTabFragment().apply {
                shouldOpenPersonalFeed?.let {
                    arguments = Bundle().apply {
                        putBoolean("shouldOpenPersonalFeed", it)
                    }
                }
            }
        }
    }

    /**
     * Entry order is the pager order: the entry at ordinal n builds the page at position n, and
     * titleRes holds its tab title.
     */
    enum class ActivityFeedTab(@StringRes val titleRes: Int) {
        YOU(R.string.activity_feed_me) {
            override fun getNewInstance() = ActivityFeedFragment.newInstance(shouldOpenPersonalFeed = true)
        };

        abstract fun getNewInstance(): Fragment

        companion object {
            /**
             * entries[position] throws IndexOutOfBoundsException outside 0 until entries.size, so
             * callers must keep positions below getCount.
             */
            fun fromPosition(position: Int) = entries[position]
        }
    }

    @StabilityInferred(parameters = 1)
    class ActivityFeedPagerAdapter(pagerFragment: BaseViewPagerFragment<*>, fm: FragmentManager) : WeFragmentViewPagerAdapter(pagerFragment, fm) {

        /**
         * With YOU as the only entry this returns 1.
         */
        override fun getCount() = ActivityFeedTab.entries.size

        override fun createFragment(position: Int): Fragment =
            ActivityFeedTab.fromPosition(position).getNewInstance()
    }
    override val layoutResId: Int
        get() = R.layout.fragment_feed_tab

    override val viewPager: WeViewPager
        get() = binding.feedPager

    /**
     * The binding reads the fragment's view, so viewPager and feedTabs are reachable only once the
     * view exists, such as in onViewCreated.
     */
    private val binding by FragmentBinderViewBindingDelegate(FragmentFeedTabBinding::bind, this)

    override fun buildPresenter(progressPolicy: ProgressPolicy) =
        UIPresenter(this, progressPolicy)

    override fun createAdapter() =
        ActivityFeedPagerAdapter(this, childFragmentManager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base setup must run before onContentReady and before the binding is touched.
        super.onViewCreated(view, savedInstanceState)

        onContentReady()

        // With one page there is nothing to switch between, so the strip is hidden.
        hideFeedTabs()
    }

    private fun hideFeedTabs() {
        binding.feedTabs.isGone = true
    }
}

/*
 * Hosts a view pager whose pages come from the MainFeedTab enum, which currently has one NEWSFEED
 * page, and relays commands from the host to whichever child page is current. MainFeedPagerAdapter
 * builds each page from the enum, and setupTabs either binds a tab strip with the enum titles or
 * hides it and locks swiping. onViewCreated calls onContentReady, then setupTabs, then selects tab
 * 0 only on first creation. The relay methods act only when the current child has the expected
 * type and do nothing otherwise.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solnovan.Feature
import com.solnovan.R
import com.solnovan.base.databinding.FragmentFeedTabBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.SessionUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

/**
 * Use [create] to create an instance of this fragment.
 */
class MainFeedTabFragment : BaseViewPagerFragment<UIPresenter<*>>(), BaseFeedFragment {
    private val bindingDelegate =
            FragmentBinderViewBindingDelegate(FragmentFeedTabBinding::bind, this)
    /**
     * Null while the fragment is not added, so callers using viewPager?. skip the call instead of
     * reading the binding.
     */
    override val viewPager: WeViewPager? get() {
        if (isAdded) return binding.feedPager
        return null
    }

    private val binding: FragmentFeedTabBinding by bindingDelegate

    override val layoutResId: Int get() {
        return R.layout.fragment_feed_tab
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    /**
     * Reloads the current page with the given query; nothing happens if no page exists yet or it
     * is not an ApiMainFeedFragment.
     */
    fun updatePost(query: String?) {
        val fragment = currentFragment
        if (fragment is ApiMainFeedFragment) {
            fragment.loadFeedWithDefaults(query = query)
        }
    }

    /**
     * Declaration order is the page index, so NEWSFEED is position 0; each constant supplies its
     * tab title and a factory for its page.
     */
    enum class MainFeedTab constructor(@StringRes val titleRes: Int) {
        NEWSFEED(R.string.newsfeed_your_news_feed) {
            override fun getNewInstance(): Fragment {
                return ApiMainFeedFragment.newInstance()
            }
        };

        abstract fun getNewInstance(): Fragment

        companion object {
            /**
             * i must lie in 0 until entries.size, otherwise entries[i] throws
             * IndexOutOfBoundsException.
             */
            fun forIndex(i: Int): MainFeedTab {
                return entries[i]
            }

        }
    }

    class MainFeedPagerAdapter(pagerFragment: BaseViewPagerFragment<*>, fm: FragmentManager) : WeFragmentViewPagerAdapter(pagerFragment, fm) {

        /**
         * The page count follows the enum, so a new constant adds both a page and, through
         * setupTabs, a tab title.
         */
        override fun getCount(): Int {
            return MainFeedTab.entries.size
        }

        override fun createFragment(position: Int): Fragment {
            return MainFeedTab.forIndex(position).getNewInstance()
        }
    }

    private fun setupTabs() {
        // Light-registered users and the hide flag get no tab strip, and swiping is disabled so
        // the pager stays on its page.
        if (SessionUtil.userIsOnlyLightRegistered() || Feature.HIDE_SOCIALFEED_TABS.isEnabled) {
            binding.feedTabs.visibility = View.GONE
            viewPager?.setAllowedSwipeDirection(WeViewPager.SwipeDirection.NONE)
        } else {
            // setupWithViewPager rebuilds the tabs from the adapter, so titles are written
            // afterwards; with one constant, only tab 0 gets the NEWSFEED title.
            binding.feedTabs.setupWithViewPager(viewPager)
            for (i in MainFeedTab.entries.indices) {
                val tab = binding.feedTabs.getTabAt(i)
                tab?.setText(MainFeedTab.forIndex(i).titleRes)
            }

        }
    }

    override fun createAdapter(): MainFeedPagerAdapter {
        return MainFeedPagerAdapter(this, childFragmentManager)
    }

    fun onVolumeKeyPressed(keyCode: Int) {
        val fragment = currentFragment
        if (fragment is ApiMainFeedFragment) {
            fragment.handleVolumeKey(keyCode)
        }
    }

    fun scrollToTop() {
        val fragment = currentFragment
        if (fragment is ApiMainFeedFragment) {
            fragment.resetCursor()
        }
    }

    fun scrollToNewPost(postId: String?) {
        val fragment = currentFragment
        if (fragment is ApiMainFeedFragment) {
            fragment.scrollToPost(postId)
        }
    }

    /**
     * Unlike the other relays, this one accepts any child implementing BaseFeedFragment.
     */
    override fun refreshFeed() {
        val fragment = currentFragment
        if (fragment is BaseFeedFragment) {
            fragment.refreshFeed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onContentReady()
        setupTabs()
        // A restored state keeps its own selection; only a fresh view is forced to the first tab.
        if (savedInstanceState == null) {
            binding.feedTabs.getTabAt(0)?.select()
        }

    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment MainFeedTabFragment.
         */
        fun create(): MainFeedTabFragment {
            return MainFeedTabFragment()
        }
    }
}

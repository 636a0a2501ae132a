/*
 * Base for screens that host child fragments in a WeViewPager. Subclasses provide the pager and
 * createAdapter. onContentReady creates the adapter lazily and attaches it only while the pager
 * has none. The fragment registers itself as the pager's page-change listener and navigation
 * manager, and tracks currentPage in onPageSelected. Its next, previous and goTo calls clamp the
 * target and post setCurrentItem to the pager. A start page taken from the EXTRA_CURRENT_PAGE
 * argument or from saved state sits in restorePage until onResumed hands it to the pager, and
 * onFragmentStop captures it again. Refreshing data also refreshes the current child when it is a
 * BaseContentFragment.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.adapter.listener.NavigationViewPagerManager
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.MethodUtils

@StabilityInferred(parameters = 0)
abstract class BaseViewPagerFragment<V : WeShopBasePresenter<*>> : BaseContentFragment<V>(),
    ViewPager.OnPageChangeListener, NavigationViewPagerManager {

    abstract val viewPager: WeViewPager?

    var pagerAdapter: WeFragmentViewPagerAdapter? = null
        private set

    var currentPage = 0
        private set

    /**
     * Set on every page selection and cleared by flushPendingChildUpdate.
     */
    private var pendingChildUpdate = false

    protected open val layoutResId: Int
        get() = R.layout.fragment_pager

    protected abstract fun createAdapter(): WeFragmentViewPagerAdapter

    protected open val offscreenPageLimit: Int?
        get() = null

    open val swipeDirection: WeViewPager.SwipeDirection
        get() = WeViewPager.SwipeDirection.ALL

    override fun isFetchNeeded(): Boolean = false

    val currentFragment: Fragment?
        // fragment at the pager's current item
        get() {
            var fragment: Fragment? = null
            if (pagerAdapter != null && viewPager != null) {
                val currentItem = viewPager?.currentItem
                // The index is checked against the adapter count before the cache is read.
                if (currentItem != null && (pagerAdapter?.count ?: 0) > currentItem) {
                    fragment = pagerAdapter?.getCachedFragment(currentItem)
                }
            }
            return fragment
        }

    /**
     * Falls back to the tracked currentPage while there is no pager view.
     */
    val currentItem: Int
        get() = if (viewPager == null) {
            currentPage
        } else viewPager?.currentItem ?: 0

    private val pageCount: Int
        get() = if (pagerAdapter != null) pagerAdapter!!.count else 0

    /**
     * @param fromPage where from
     * @param toPage   where to
     * @return can we set change page to 'toPage'
     */
    private fun canChangePage(fromPage: Int, toPage: Int): Boolean {
        // Every change is allowed, so the force argument of setPage does not change the outcome.
        return true
    }

    override fun isContentLoaded(): Boolean {
        // An adapter with zero pages counts as not loaded, even when it is attached to the pager.
        return pagerAdapter != null && viewPager != null && viewPager?.adapter != null && (pagerAdapter == null || pagerAdapter!!.count != 0)
    }

    protected open fun onPageChangedHook(newPosition: Int, previousPosition: Int) {
    }

    fun flushPendingChildUpdate() {
        if( pendingChildUpdate){
            pendingChildUpdate= false
            currentFragment
        }
    }


    override fun onPageScrollStateChanged(i: Int) {
    }

    override fun onPageScrolled(i: Int, v: Float, i2: Int) {
    }

    /**
     * The hook receives the previous currentPage before it is overwritten. For example, moving
     * from page 1 to page 2 calls onPageChangedHook(2, 1). The method is final, so subclasses
     * react through the hook.
     */
    final override fun onPageSelected(i: Int) {
        val currentFragment = currentFragment
        pendingChildUpdate = true
        onPageChangedHook(i, currentPage)
        currentPage = i
    }

    open fun moveNext(): Boolean {
        return moveToNextPage(false, true)
    }

    open fun goToPage(index: Int): Boolean {
        return setPage(index, true, false)
    }

    open fun goToPageAnimated(index: Int, animated: Boolean): Boolean {
        return setPage(index, animated, false)
    }

    /**
     * With 3 pages and current page 2, the check 3 < 3 fails, so onLastPage runs and false is
     * returned.
     */
    private fun moveToNextPage(getNextEven: Boolean, animated: Boolean): Boolean {
        val currentPage = currentItem
        val count = pageCount

        if (count > 0 && viewPager != null) {
            if (currentPage + 1 < count) {
                return setPage(currentPage + 1, animated, getNextEven)
            } else {
                onLastPage()
                return false
            }
        }

        return false
    }

    open fun onLastPage() {}

    open fun onFirstPage() {}

    open fun movePrevious(): Boolean {
        return moveToPreviousPage(false, true)
    }

    open fun movePreviousWithAnimation(animated: Boolean): Boolean {
        return moveToPreviousPage(false, animated)
    }

    private fun moveToPreviousPage(getPrevOdd: Boolean, animated: Boolean): Boolean {
        val currentPage = currentItem

        if (pageCount > 0 && viewPager != null) {
            // On page 0 this calls onFirstPage and returns false instead of moving.
            if (currentPage > 0) {
                return setPage(currentPage - 1, animated, getPrevOdd)
            } else {
                onFirstPage()
                return false
            }
        }

        return false
    }

    private fun setPage(page: Int, animated: Boolean, force: Boolean): Boolean {
        // Refreshed from the pager first, so the check compares against the page actually shown.
        currentPage = currentItem

        if (canChangePage(currentPage, page) || force) {
            if (viewPager != null) {
                var targetPage = page
                val count = pageCount
                // Clamps to the valid range. For example, page 5 with 3 pages becomes 2, and page
                // -1 becomes 0.
                if (targetPage < 0) targetPage = 0
                if (targetPage >= count) targetPage = count - 1

                try {
                    // The switch is posted to the pager's queue, so true means the change was
                    // queued, not that it has already happened.
                    viewPager?.post { setCurrentItemInternal(targetPage, animated) }
                    return true
                } catch (e: Exception) {
                    return false
                }
            }
        }

        return false
    }

    private fun setCurrentItemInternal(page: Int, animated: Boolean) {
        viewPager?.setCurrentItem(page, animated)
    }

    private fun setupPager() {

        // Applied only when a subclass overrides the limit with a non-null value.
        offscreenPageLimit?.let {
            viewPager?.offscreenPageLimit = it
        }

        viewPager?.setNavigationViewPagerManager(this)
        // setupPager runs from onViewCreated and again from onViewStateRestored. Removing before
        // adding keeps a single listener registration.
        viewPager?.removeOnPageChangeListener(this)
        viewPager?.addOnPageChangeListener(this)
        updateCurrentPageFromPager()
    }

    private fun applySwipeDirection() {
        viewPager?.setAllowedSwipeDirection(swipeDirection)
    }

    private fun ensureAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = createAdapter()
        }

        if (viewPager != null && viewPager?.adapter == null) {
            viewPager?.adapter = pagerAdapter
        }
    }

    /**
     * -1 means no page is waiting to be restored.
     */
    @State
    var restorePage: Int = -1

    var smoothScroll: Boolean = false

    private fun updateCurrentPageFromPager() {
        var currentItem = 0
        MethodUtils.trySilent {
            if (viewPager != null) {
                currentItem = viewPager?.currentItem!!
            }
        }
        // Routing through onPageSelected syncs currentPage and fires onPageChangedHook with the
        // old currentPage as the previous position.
        onPageSelected(currentItem)
    }

    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        super.fetchDataFromServer(progressPolicy)
        val currentFragment = currentFragment
        // Only children that are BaseContentFragment are refreshed, and they use the same progress
        // policy.
        if (currentFragment is BaseContentFragment<*>) {
            currentFragment.fetchDataFromServer(progressPolicy)
        }
    }


    override fun onContentReady() {
        // Skipped while the fragment is not attached.
        if (isAdded) {
            ensureAdapter()
            if (pagerAdapter != null) {
                pagerAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onResumed() {

        // Handed to the pager once, then reset to -1 so a later resume does not jump back.
        if (viewPager != null && restorePage != -1) {
            viewPager?.setRestorePage(restorePage)
            restorePage = -1
        }
    }

    override fun onCreate(bundle: Bundle?) {
        arguments?.let {
            // The argument is removed after it is read, so it is consumed only once. Saved state
            // carries the page from then on.
            if (it.containsKey(EXTRA_CURRENT_PAGE)) {
                restorePage = it.getInt(EXTRA_CURRENT_PAGE)
                it.remove(EXTRA_CURRENT_PAGE)
            }
        }


        super.onCreate(bundle)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(layoutResId, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySwipeDirection()
        // On a fresh view the pager is set up here. After recreation, onViewStateRestored does it.
        if (savedInstanceState == null) {
            setupPager()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter holds this instance's child fragment manager, which ends here; a re-added
        // tab fragment builds a new one.
        pagerAdapter = null
    }

    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        setupPager()
    }

    /**
     * Captures the pager's page on stop so that onResumed can hand it back.
     */
    override fun onFragmentStop() {
        viewPager?.let {
            restorePage = it.getRestorePage()
        }
    }

    companion object {
        private const val EXTRA_CURRENT_PAGE = "extra_current_page"
    }
}

/*
 * Serves fragment pages to a ViewPager through FragmentStatePagerAdapter, building each page with
 * the subclass's createFragment and tracking built pages by position through weak references.
 * instantiateItem records each page and then calls trimFragments. trimFragments turns off the
 * pager fragment's smooth scrolling once the current page is tracked, and calls
 * flushPendingChildUpdate once each time the map reaches two entries. destroyItem drops entries
 * and rearms that flush. getItemPosition makes every data change rebuild all pages.
 */
package com.solnovan.ui.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.solnovan.ui.fragment.BaseViewPagerFragment
import java.lang.ref.WeakReference

abstract class WeFragmentViewPagerAdapter constructor(private val pagerFragment: BaseViewPagerFragment<*>, private val fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Holds flushPendingChildUpdate to one call until destroyItem brings the map back below
     * maxCachedPages.
     */
    private var cleanupDone: Boolean = false

    /**
     * Weak references let pages be collected; getCachedFragment returns null once one is gone.
     */
    private val fragments = LinkedHashMap<Int, WeakReference<Fragment>>()

    private fun trimFragments() {
        if (hasCurrentFragment() && this.pagerFragment.smoothScroll) {
            this.pagerFragment.smoothScroll = false
        }
        if (fragments.size >= maxCachedPages && !cleanupDone) {
            pagerFragment.flushPendingChildUpdate()
            cleanupDone = true
        }
    }

    abstract override fun getCount(): Int

    private fun hasCurrentFragment(): Boolean {
        val cPage = this.pagerFragment.currentPage
        // A cleared weak reference still counts here, since only the map entry is checked.
        return fragments.containsKey(cPage) && fragments[cPage] != null
    }

    fun getCachedFragment(position: Int): Fragment? {
        return this.fragments[position]?.get()
    }

    open val titleResIds: IntArray?
        get() = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragments.remove(position)
        if (fragments.size < maxCachedPages) {
            cleanupDone = false
        }
    }

    protected abstract fun createFragment(position: Int): Fragment

    override fun getItem(position: Int): Fragment {
        return this.createFragment(position)
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes every notifyDataSetChanged destroy and recreate each page.
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions without an entry in titleResIds get an empty title.
        return if (this.titleResIds != null && (this.titleResIds?.size ?: 0) > position) this.pagerFragment.getString(
            titleResIds?.getOrNull(position)
                ?: -1
        ) else ""
    }

    /**
     * A tab fragment removed and added again has a new child fragment manager, without pages,
     * while its view restores the pager state saved with the old one, which names pages that no
     * longer exist; that state is dropped and the pages are made anew.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (fm.fragments.any { it.id == pagerFragment.viewPager?.id }) super.restoreState(state, loader)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        this.fragments[position] = WeakReference(fragment)
        trimFragments()
        return fragment
    }

    companion object {
        private val maxCachedPages = 2
    }
}

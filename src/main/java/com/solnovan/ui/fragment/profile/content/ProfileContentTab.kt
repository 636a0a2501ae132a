/*
 * Lists the profile's content tabs, each with a title string, a resume-refresh flag and a
 * RecyclerMode, and each able to build its own page fragment through ProfileTabFragment; fromIndex
 * maps a stored position back to a tab.
 */
package com.solnovan.ui.fragment.profile.content

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.solnovan.R
import com.solnovan.ui.fragment.RecyclerViewFragment.RecyclerMode

enum class ProfileContentTab(
    @param:StringRes @field:StringRes val titleRes: Int,
    val doDataChangeOnResumeIfNotified: Boolean,

    val recyclerMode: RecyclerMode) {
        POSTS(R.string.profile_posts, false, RecyclerMode.LIST) {
            override val newInstance: Fragment
                get() = ProfileTabFragment.newInstance(this)
        },
        QUESTIONS(R.string.profile_questions_tab, false, RecyclerMode.LIST) {
            override val newInstance: Fragment
                get() = ProfileTabFragment.newInstance(this)
        },
        WISHLISTS(R.string.profile_wishlists_tab, false, RecyclerMode.LIST) {
            override val newInstance: Fragment
                get() = ProfileTabFragment.newInstance(this)
        };

        /**
         * Read as a property, but every read builds a new fragment for this tab.
         */
        abstract val newInstance: Fragment

    companion object {
        fun fromIndex(index: Int): ProfileContentTab {
            val contentTabs = values()
            // An out-of-range index, such as -1 or 3, falls back to POSTS.
            return contentTabs.getOrNull(index) ?: POSTS
        }
    }
}

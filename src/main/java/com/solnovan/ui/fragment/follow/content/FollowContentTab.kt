/*
 * Lists the follow tabs in page order, each with its title string and a factory for its content
 * fragment.
 */
package com.solnovan.ui.fragment.follow.content

import androidx.fragment.app.Fragment
import com.solnovan.R

enum class FollowContentTab(val titleRes: Int) {
    FOLLOWERS(R.string.profile_followers) {
        override fun getNewInstance(): Fragment = FollowContentFragment.newInstance(FOLLOWERS)
    },
    FOLLOWINGS(R.string.profile_following) {
        override fun getNewInstance(): Fragment = FollowContentFragment.newInstance(FOLLOWINGS)
    };

    abstract fun getNewInstance(): Fragment

    companion object {
        /**
         * Out-of-range positions, such as -1 or 2, fall back to FOLLOWERS.
         */
        fun fromPosition(position: Int): FollowContentTab = entries.getOrNull(position) ?: FOLLOWERS
    }
}

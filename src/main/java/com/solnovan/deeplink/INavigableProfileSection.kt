/*
 * Maps profile destinations to their web tab names.
 */
package com.solnovan.deeplink

enum class INavigableProfileSection(val webTab: String) {
    TAB_POSTS("posts"),
    TAB_QUESTIONS("questions"),
    TAB_WISHLISTS("wishlists"),
    SECTION_FOLLOWERS("followers"),
    SECTION_FOLLOWING("following");

    companion object {
        /**
         * Exact, case-sensitive match; unknown or null names fall back to TAB_POSTS, while
         * "following" gives SECTION_FOLLOWING.
         */
        fun getByWebTab(webTab: String?) = entries.firstOrNull { it.webTab == webTab } ?: TAB_POSTS
    }
}

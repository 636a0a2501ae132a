package com.solnovan.ui.activity

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.solnovan.ui.BottomNavigationItem

/**
 * Moves MainActivity's saved fields into and out of a Bundle. Each key written in save must be
 * read back under the same string in restore, or that field comes back empty.
 */
class `MainActivity$$StateSaver`<T : MainActivity> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.putSerializable(state, "BottomNavItem", target.bottomNavItem)
        HELPER.putString(state, "OpenedCommentPostId", target.openedCommentPostId)
        HELPER.putBoxedInt(state, "ProfileTabStartOnResume", target.profileTabStartOnResume)
        HELPER.putBoolean(state, "SessionSwitched", target.isSessionSwitched)
        HELPER.putString(state, "StartUrl", target.startUrl)
        HELPER.putBoolean(state, "WishlistDataChanged", target.isWishlistDataChanged)
        HELPER.putBoolean(
            state,
            "WishlistProductsDataChanged",
            target.isWishlistProductsDataChanged
        )
    }

    override fun restore(target: T, state: Bundle) {
        // The nullable cast lets a missing nav item restore as null instead of throwing.
        target.bottomNavItem =
            HELPER.getSerializable(state, "BottomNavItem") as BottomNavigationItem?
        target.openedCommentPostId = HELPER.getString(state, "OpenedCommentPostId")
        target.profileTabStartOnResume = HELPER.getBoxedInt(state, "ProfileTabStartOnResume")
        target.isSessionSwitched = HELPER.getBoolean(state, "SessionSwitched")
        target.startUrl = HELPER.getString(state, "StartUrl")
        target.isWishlistDataChanged = HELPER.getBoolean(state, "WishlistDataChanged")
        target.isWishlistProductsDataChanged =
            HELPER.getBoolean(state, "WishlistProductsDataChanged")
    }

    companion object {
        /**
         * Left empty because none of these fields needs a custom Bundler.
         */
        private val BUNDLERS =
            hashMapOf<String, Bundler<*>>()
        /**
         * This string matches this class's name, including the $$ separators. Keep the two equal
         * if the class is renamed.
         */
        private val HELPER = InjectionHelper(
            "com.solnovan.ui.activity.MainActivity\$\$StateSaver",
            BUNDLERS
        )
    }
}

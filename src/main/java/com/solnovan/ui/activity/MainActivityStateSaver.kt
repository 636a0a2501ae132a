/*
 * Writes selected MainActivity values into a Bundle under fixed string keys and hands them back to
 * the activity on restore, through the state library's InjectionHelper. save reads each value
 * through a getter, and restore passes it to a setter or callback. Each value must use the same
 * key in both methods, or restore gets back nothing for it. No custom bundlers are registered, so
 * only the typed put and get calls shown here are used.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.solnovan.ui.BottomNavigationItem

class `MainActivity$$StateSaver`<T : MainActivity> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        // Stored as a Serializable, so the nav item round-trips as that enum or class instance.
        HELPER.putSerializable(state, "BottomNavItem", target.getBottomNavItem())
        HELPER.putString(state, "OpenedCommentPostId", target.getPostId())
        // Stored boxed, so a null count is kept and handed back as null to onBadgeCountChanged.
        HELPER.putBoxedInt(state, "ProfileTabStartOnResume", target.getBadgeCount())
        HELPER.putBoolean(state, "SessionSwitched", target.isSessionSwitched())
        HELPER.putString(state, "StartUrl", target.getStartUrl())
        HELPER.putBoolean(state, "WishlistDataChanged", target.isDataLoaded())
        HELPER.putBoolean(
            state,
            "WishlistProductsDataChanged",
            target.isWishlistProductsDataChanged()
        )
    }

    override fun restore(target: T, state: Bundle) {
        // The nullable cast lets a missing nav item keep the current one instead of throwing.
        (HELPER.getSerializable(state, "BottomNavItem") as BottomNavigationItem?)
            ?.let { target.setBottomNavItem(it) }
        // Restore calls run in this order on the activity; a string key absent from the bundle
        // comes back null.
        target.onPostShared(HELPER.getString(state, "OpenedCommentPostId"))
        target.onBadgeCountChanged(HELPER.getBoxedInt(state, "ProfileTabStartOnResume"))
        // A boolean absent from the bundle reads as false.
        target.setSessionSwitched(HELPER.getBoolean(state, "SessionSwitched"))
        target.setStartUrl(HELPER.getString(state, "StartUrl"))
        target.setDataVisible(HELPER.getBoolean(state, "WishlistDataChanged"))
        target.setWishlistProductsDataChanged(
            HELPER.getBoolean(state, "WishlistProductsDataChanged"))
    }

    companion object {
        private val BUNDLERS =
            hashMapOf<String, Bundler<*>>()
        /**
         * The class-name string is the key prefix, which keeps these entries apart from other
         * savers' keys in the same Bundle.
         */
        private val HELPER = InjectionHelper(
            "com.solnovan.ui.activity.MainActivity\$\$StateSaver",
            BUNDLERS
        )
    }
}

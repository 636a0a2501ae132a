/*
 * Persists four values of a ProfileActivity across recreation: save reads them through the
 * activity's getters into a Bundle under fixed string keys, and restore reads the same keys back
 * and hands each value to the matching setter. All typed Bundle access goes through one shared
 * InjectionHelper built in the companion object.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `ProfileActivity$$StateSaver`<T : ProfileActivity> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.apply {
            putString(state, "OpenedCommentPostId", target.getPostId())
            // The boxed variant is used because getBadgeCount returns a nullable Int.
            putBoxedInt(state, "ProfileTabStartOnResume", target.getBadgeCount())
            putBoolean(state, "WishlistDataChanged", target.isDataLoaded())
            putBoolean(state, "WishlistProductsDataChanged", target.isWishlistProductsDataChanged())
        }
    }

    override fun restore(target: T, state: Bundle) {
        HELPER.apply {
            // Each key must match the one written in save, so renaming it on one side only breaks
            // restoring that value.
            target.onPostShared(postId = getString(state, "OpenedCommentPostId"))
            target.onBadgeCountChanged(badgeCount = getBoxedInt(state, "ProfileTabStartOnResume"))
            target.setDataVisible(isVisible = getBoolean(state, "WishlistDataChanged"))
            target.setWishlistProductsDataChanged(getBoolean(state, "WishlistProductsDataChanged"))
        }
    }

    companion object {
        /**
         * Stays empty, so the helper has no custom bundlers to use.
         */
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val HELPER = InjectionHelper(
            "com.solnovan.ui.activity.ProfileActivity\$\$StateSaver",
            BUNDLERS,
        )
    }
}

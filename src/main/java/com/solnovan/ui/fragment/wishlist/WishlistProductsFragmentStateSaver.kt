/*
 * Saves and restores currentlyViewedWishlist, paginationCursor and state of
 * WishlistProductsFragment across instance-state bundles, after the RecyclerViewFragment saver has
 * handled its own fields. Both directions must use the same keys, and the state object goes
 * through Java serialization.
 */
package com.solnovan.ui.fragment.wishlist

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.solnovan.ui.fragment.`RecyclerViewFragment$$StateSaver`
import java.util.HashMap

open class `WishlistProductsFragment$$StateSaver`<T : WishlistProductsFragment> :
    `RecyclerViewFragment$$StateSaver`<T>() {
    override fun restore(target: T, savedState: Bundle) {
        super.restore(target, savedState)
        target.currentlyViewedWishlist =
            HELPER.getBoolean(
                savedState,
                "CurrentlyViewedWishlist"
            )
        target.paginationCursor = HELPER.getString(savedState, "PaginationCursor")
        target.state =
            HELPER.getSerializable(
                savedState,
                "State"
            ) as WishlistProductsFragment.WishlistProductsState?
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putBoolean(state, "CurrentlyViewedWishlist", target.currentlyViewedWishlist)
        HELPER.putString(state, "PaginationCursor", target.paginationCursor)
        HELPER.putSerializable(state, "State", target.state)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * The helper is bound to this saver's class name and an empty bundler map.
         */
        private val HELPER =
            InjectionHelper(
                "com.solnovan.ui.fragment.wishlist.WishlistProductsFragment\$\$StateSaver",
                BUNDLERS
            )
    }
}

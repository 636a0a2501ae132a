/*
 * Maps each bottom navigation menu id to a tab entry and each tab to the collapsing search appbar
 * state for it; fromMenuId finds the tab for a selected menu item and mapToAppbarState gives its
 * appbar state.
 */
package com.solnovan.ui

import androidx.annotation.IdRes
import com.solnovan.R
import com.solnovan.ui.appbar.CollapsingSearchAppbar
import com.solnovan.ui.appbar.MainAppbarStates

enum class BottomNavigationItem(val menuId: Int) {
    HOME(R.id.action_feed),
    DASHBOARD(R.id.action_dashboard),
    SHOPPING(R.id.action_discover),
    CREATE(R.id.action_create_new_content),
    PROFILE(R.id.action_profile);

    companion object {
        private val count = entries.size

        /**
         * Returns null for an id that no entry uses, so callers must handle an unknown menu item.
         */
        fun fromMenuId(@IdRes menuId: Int) = entries.firstOrNull { it.menuId == menuId }
    }

    fun mapToAppbarState(): CollapsingSearchAppbar.State =
        when (this) {
            HOME -> MainAppbarStates.Home
            DASHBOARD -> MainAppbarStates.Dashboard
            SHOPPING -> MainAppbarStates.Discover
            CREATE -> MainAppbarStates.Alerts
            PROFILE -> MainAppbarStates.Profile
        }
}

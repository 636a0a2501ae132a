/*
 * Holds the State objects for specific screens. Each one passes its title resource, menu and
 * layout flags to SearchToolbar.State. Home and Profile compute their titles from the current user
 * on every read.
 */
package com.solnovan.ui.toolbar

import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.realm.RealmUserHelper
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.DateUtils

object SearchToolbarStates {

    object Home : SearchToolbar.State(titleRes = R.string.introduction_user) {

        override val title: String
            get() {
                val period = DateUtils.getDayPeriod()
                val currentUser = RealmUserHelper.getCurrentUser()
                val username = currentUser?.username ?: CommonsSharedPrefsManager.loggedInUsername
                // titleRes is formatted with the day period and the username, and it is re-read on
                // each state assignment, so reassigning Home refreshes the greeting.
                return CommonsApplication.context.getString(titleRes, period, username)
            }
    }

    object Discover : SearchToolbar.State(titleRes = R.string.toolbar_discover)

    /**
     * Having menuRes means refreshMenu inflates this menu with a null click listener and
     * updateSearchViewState skips the search field.
     */
    object Alerts : SearchToolbar.State(titleRes = R.string.toolbar_inbox, menuRes = R.menu.appbar_home_menu)

    object Dashboard : SearchToolbar.State(titleRes = R.string.toolbar_dashboard, menuRes = R.menu.appbar_home_menu)

    object Profile : SearchToolbar.State(titleRes = R.string.toolbar_profile, menuRes = R.menu.appbar_profile_menu, isTitleCentered = true) {

        override val title: String
            get() {
                val currentUser = RealmUserHelper.getCurrentUser()
                val username: String = currentUser?.username ?: CommonsSharedPrefsManager.loggedInUsername
                // A username of "ana" yields the title "@ana"; the stored logged-in name is used
                // when there is no current user.
                return "@$username"
            }

    }
}

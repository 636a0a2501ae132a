package com.solnovan.ui.appbar

import com.solnovan.R
import com.solnovan.ui.toolbar.SearchToolbarStates

/**
 * App bar states of the main tabs; each is a single object, so == comparison identifies the state.
 */
object MainAppbarStates {

    // Shares appbar_home_menu with Discover, but with weSharesVisible left false.
    object Home : CollapsingSearchAppbar.State(
        scrollable = true, toolbarState = SearchToolbarStates.Home, menuIcon = R.menu.appbar_home_menu
    )

    // Uses the home menu like Home, but hidden and with weSharesVisible true.
    object Discover : CollapsingSearchAppbar.State(
        true, false, SearchToolbarStates.Discover, R.menu.appbar_home_menu, weSharesVisible = true
    )

    // Alerts, Dashboard and Profile differ only in the toolbar state.
    object Alerts : CollapsingSearchAppbar.State(scrollable = false, toolbarState = SearchToolbarStates.Alerts)

    object Dashboard : CollapsingSearchAppbar.State(scrollable = false, toolbarState = SearchToolbarStates.Dashboard)

    object Profile : CollapsingSearchAppbar.State(scrollable = false, toolbarState = SearchToolbarStates.Profile)
}

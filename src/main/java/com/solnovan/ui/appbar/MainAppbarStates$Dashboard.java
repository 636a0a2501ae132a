/*
 * Provides one shared, preset CollapsingSearchAppbar state for Dashboard, built on the Dashboard
 * search toolbar state.
 */
package com.solnovan.ui.appbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solnovan.ui.toolbar.SearchToolbarStates$Dashboard;

@StabilityInferred(parameters = 1)
public final class MainAppbarStates$Dashboard extends CollapsingSearchAppbar.State {

   public static final MainAppbarStates$Dashboard INSTANCE = new MainAppbarStates$Dashboard();

   private MainAppbarStates$Dashboard() {
      // Uses the same arguments as the Alerts and Profile states, except for the toolbar state
      // passed third.
      super(
         false, false, SearchToolbarStates$Dashboard.INSTANCE, null, null, false, false, null, 250, null
      );
   }
}

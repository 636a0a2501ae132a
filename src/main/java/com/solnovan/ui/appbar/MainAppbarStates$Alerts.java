/*
 * Provides one shared, preset CollapsingSearchAppbar state for Alerts, built on the Alerts search
 * toolbar state.
 */
package com.solnovan.ui.appbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solnovan.ui.toolbar.SearchToolbarStates$Alerts;

@StabilityInferred(parameters = 1)
public final class MainAppbarStates$Alerts extends CollapsingSearchAppbar.State {

   public static final MainAppbarStates$Alerts INSTANCE = new MainAppbarStates$Alerts();

   private MainAppbarStates$Alerts() {
      // Matches the Dashboard and Profile states argument for argument, apart from the toolbar
      // state passed third.
      super(
         false, false, SearchToolbarStates$Alerts.INSTANCE, null, null, false, false, null, 250, null
      );
   }
}

package com.solnovan.ui.appbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solnovan.ui.toolbar.SearchToolbarStates$Profile;

/**
 * Provides one shared, preset CollapsingSearchAppbar state for Profile, built on the Profile
 * search toolbar state.
 */
@StabilityInferred(parameters = 1)
public final class MainAppbarStates$Profile extends CollapsingSearchAppbar.State {

   public static final MainAppbarStates$Profile INSTANCE = new MainAppbarStates$Profile();

   private MainAppbarStates$Profile() {
      // Uses the same arguments as the Alerts and Dashboard states, except for the toolbar state
      // passed third.
      super(
         false, false, SearchToolbarStates$Profile.INSTANCE, null, null, false, false, null, 250, null
      );
   }
}

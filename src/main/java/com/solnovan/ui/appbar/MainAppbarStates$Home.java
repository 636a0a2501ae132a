/*
 * Provides one shared, preset CollapsingSearchAppbar state for Home, using the Home search toolbar
 * state and the home menu.
 */
package com.solnovan.ui.appbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solnovan.R;
import com.solnovan.ui.toolbar.SearchToolbarStates$Home;

@StabilityInferred(parameters = 1)
public final class MainAppbarStates$Home extends CollapsingSearchAppbar.State {

   public static final MainAppbarStates$Home INSTANCE = new MainAppbarStates$Home();

   private MainAppbarStates$Home() {
      // Uses the same menu and first flag as Discover but passes false as the sixth argument.
      super(true, false, SearchToolbarStates$Home.INSTANCE, R.menu.appbar_home_menu, null, false, false, null, 242, null);
   }
}

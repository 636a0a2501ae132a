/*
 * Provides one shared, preset CollapsingSearchAppbar state for Discover, using the Discover search
 * toolbar state and the home menu.
 */
package com.solnovan.ui.appbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solnovan.R;
import com.solnovan.ui.toolbar.SearchToolbarStates$Discover;

@StabilityInferred(parameters = 1)
public final class MainAppbarStates$Discover extends CollapsingSearchAppbar.State {

   public static final MainAppbarStates$Discover INSTANCE = new MainAppbarStates$Discover();

   private MainAppbarStates$Discover() {
      // Differs from Home only in the sixth argument, which is true here, and in the final int,
      // 208 against 242.
      super(true, false, SearchToolbarStates$Discover.INSTANCE, R.menu.appbar_home_menu, null, true, false, null, 208, null);
   }
}

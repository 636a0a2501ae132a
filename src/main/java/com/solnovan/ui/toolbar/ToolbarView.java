package com.solnovan.ui.toolbar;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Implemented by activities that own the toolbar their fragments title and style.
 */
public interface ToolbarView {
   Toolbar getToolbar();

   /**
    * Null when the activity has no app bar layout around its toolbar.
    */
   default AppBarLayout getAppBarLayout() {
      return null;
   }

   default Toolbar provideToolbar() {
      return getToolbar();
   }
}

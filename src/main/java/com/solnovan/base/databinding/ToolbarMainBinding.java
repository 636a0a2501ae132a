/*
 * Binds an app bar layout rooted at an AppBarLayout that contains a MaterialToolbar and a logo
 * image. The root is reachable both through getRoot and through the appBar field, which hold the
 * same object.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.solnovan.R;

public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView logo;

  private ToolbarMainBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialToolbar toolbar, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.logo = logo;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with a ClassCastException before the
      // toolbar and logo are searched.
      AppBarLayout appBar = (AppBarLayout) rootView;

      // findChildViewById skips the root itself and searches only its descendants, so the toolbar
      // must sit inside the AppBarLayout, not be the AppBarLayout.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast again here even though appBar already holds the cast value; both refer to
      // the same object.
      return new ToolbarMainBinding((AppBarLayout) rootView, appBar, toolbar, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

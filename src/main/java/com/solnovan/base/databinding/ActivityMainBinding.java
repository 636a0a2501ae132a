/*
 * Holds typed references to the views of the activity_main layout: a bottom navigation bar, an
 * included create-new-content widget, a fragment container, two search app bars and a
 * CoordinatorLayout, all under a ConstraintLayout root. inflate builds the view tree and passes it
 * to bind, which looks up the six children by id in a fixed order and throws a
 * NullPointerException naming the first one missing.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solnovan.R;
import com.solnovan.ui.appbar.CollapsingSearchAppbar;
import com.solnovan.ui.appbar.StaticSearchAppBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final WidgetCreateNewContentBinding createNewContent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CollapsingSearchAppbar mainAnimatedToolbar;

  @NonNull
  public final StaticSearchAppBar mainDefaultStaticToolbar;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull WidgetCreateNewContentBinding createNewContent,
      @NonNull FrameLayout fragmentContainer, @NonNull CollapsingSearchAppbar mainAnimatedToolbar,
      @NonNull StaticSearchAppBar mainDefaultStaticToolbar,
          @NonNull CoordinatorLayout rootCoordinator) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.createNewContent = createNewContent;
    this.fragmentContainer = fragmentContainer;
    this.mainAnimatedToolbar = mainAnimatedToolbar;
    this.mainDefaultStaticToolbar = mainDefaultStaticToolbar;
    this.rootCoordinator = rootCoordinator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand makes the returned view the
    // inflated root itself rather than the parent. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      // The first id missing in this order is the one reported. For example, with bottomNavigation
      // present but create_new_content_view absent, the message names create_new_content_view, and
      // the later views are never looked up.
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // This id names an included layout. The found view is wrapped in a nested binding and
      // exposed as createNewContent.
      id = R.id.create_new_content_view;
      View createNewContentView = ViewBindings.findChildViewById(rootView, id);
      if (createNewContentView == null) {
        break missingId;
      }
      WidgetCreateNewContentBinding binding_createNewContentView = WidgetCreateNewContentBinding.bind(createNewContentView);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Field names are the ids in camel case: mainAnimatedToolbar comes from
      // main_animated_toolbar and mainDefaultStaticToolbar from main_default_static_toolbar. Both
      // app bars must be present.
      id = R.id.main_animated_toolbar;
      CollapsingSearchAppbar mainAnimatedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAnimatedToolbar == null) {
        break missingId;
      }

      id = R.id.main_default_static_toolbar;
      StaticSearchAppBar mainDefaultStaticToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainDefaultStaticToolbar == null) {
        break missingId;
      }

      // Unlike in ActivityBaseBinding and ActivityMoreDashboardTransactionsBinding,
      // rootCoordinator here is a child found by id, not the root, which is a ConstraintLayout.
      id = R.id.rootCoordinator;
      CoordinatorLayout rootCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (rootCoordinator == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type fails with
      // ClassCastException only after every lookup has succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation,
          binding_createNewContentView, fragmentContainer, mainAnimatedToolbar,
          mainDefaultStaticToolbar, rootCoordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a fragment container and a main toolbar under a CoordinatorLayout
 * root. Only bind is offered, so the caller inflates the layout. bind finds the children by id,
 * wraps the toolbar in a ToolbarMainBinding, and throws a NullPointerException naming the first
 * missing id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ActivityMoreDashboardTransactionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  private ActivityMoreDashboardTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarMainBinding toolbar,
      @NonNull CoordinatorLayout rootCoordinator) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.rootCoordinator = rootCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDashboardTransactionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The toolbar is found by main_toolbar, while ActivityBaseBinding finds its
      // ToolbarMainBinding by toolbarMain, so the two layouts use different ids for it.
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_mainToolbar = ToolbarMainBinding.bind(mainToolbar);

      // rootCoordinator is the root itself, so it equals getRoot(). The cast throws
      // ClassCastException for any other root type.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      return new ActivityMoreDashboardTransactionsBinding((CoordinatorLayout) rootView,
          fragmentContainer, binding_mainToolbar, rootCoordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

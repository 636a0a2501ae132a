/*
 * Holds typed references to a fragment container and a StaticSearchAppBar under a ConstraintLayout
 * root. Only bind is offered, so the caller inflates the layout. bind finds both children by id
 * and throws a NullPointerException naming the first missing id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.appbar.StaticSearchAppBar;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final StaticSearchAppBar searchStaticToolbar;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull StaticSearchAppBar searchStaticToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.searchStaticToolbar = searchStaticToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // searchStaticToolbar is found by id search_static_toolbar. The first id absent in this order
      // is the one reported.
      id = R.id.search_static_toolbar;
      // If the view with this id is not a StaticSearchAppBar, the assignment throws
      // ClassCastException, because findChildViewById casts its result to the declared type.
      StaticSearchAppBar searchStaticToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchStaticToolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ActivitySearchBinding((ConstraintLayout) rootView, fragmentContainer,
          searchStaticToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

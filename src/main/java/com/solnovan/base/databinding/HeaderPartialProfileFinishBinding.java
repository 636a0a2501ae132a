/*
 * Binds a profile-setup header rooted in a ConstraintLayout, with dividers, an expand button, text
 * labels, a steps RecyclerView and an included empty-state layout. bind finds seven ids in
 * declaration order and converts the included one into
 * WidgetNoContentPostProfileNotFinishedBinding as soon as it is found. It throws a
 * NullPointerException naming the first id it cannot locate; otherwise getRoot returns the same
 * root.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class HeaderPartialProfileFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageButton expandButton;

  @NonNull
  public final TextView finishSetup;

  /**
   * A binding object for the included layout, built from the view found under
   * profile_not_finished_empty_view.
   */
  @NonNull
  public final WidgetNoContentPostProfileNotFinishedBinding profileNotFinishedEmptyView;

  @NonNull
  public final RecyclerView stepsRecyclerView;

  @NonNull
  public final TextView tasksComplete;

  private HeaderPartialProfileFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull ImageButton expandButton,
      @NonNull TextView finishSetup,
      @NonNull WidgetNoContentPostProfileNotFinishedBinding profileNotFinishedEmptyView,
      @NonNull RecyclerView stepsRecyclerView, @NonNull TextView tasksComplete) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.expandButton = expandButton;
    this.finishSetup = finishSetup;
    this.profileNotFinishedEmptyView = profileNotFinishedEmptyView;
    this.stepsRecyclerView = stepsRecyclerView;
    this.tasksComplete = tasksComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPartialProfileFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.expandButton;
      ImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.finishSetup;
      TextView finishSetup = ViewBindings.findChildViewById(rootView, id);
      if (finishSetup == null) {
        break missingId;
      }

      id = R.id.profile_not_finished_empty_view;
      // Kept as a plain View until the nested bind on the next step resolves its own children.
      View profileNotFinishedEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (profileNotFinishedEmptyView == null) {
        break missingId;
      }
      WidgetNoContentPostProfileNotFinishedBinding binding_profileNotFinishedEmptyView = WidgetNoContentPostProfileNotFinishedBinding.bind(profileNotFinishedEmptyView);

      id = R.id.stepsRecyclerView;
      RecyclerView stepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stepsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tasksComplete;
      TextView tasksComplete = ViewBindings.findChildViewById(rootView, id);
      if (tasksComplete == null) {
        break missingId;
      }

      return new HeaderPartialProfileFinishBinding((ConstraintLayout) rootView, dividerBottom,
          dividerTop, expandButton, finishSetup, binding_profileNotFinishedEmptyView,
          stepsRecyclerView, tasksComplete);
    }
    // For example, if dividerBottom is found but dividerTop is not, id still holds R.id.dividerTop
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its empty-state button and
 * text as final fields. The static bind method looks up each child, and the private constructor is
 * reached only after every lookup has succeeded, so a built instance never holds a missing view.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class PartialDashboardTransactionsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final TextView emptyText;

  private PartialDashboardTransactionsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button emptyButton, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialDashboardTransactionsEmptyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails the block is left early and this
    // value names the view in the exception.
    int id;
    missingId: {
      id = R.id.empty_button;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view error.
      return new PartialDashboardTransactionsEmptyBinding((ConstraintLayout) rootView, emptyButton,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

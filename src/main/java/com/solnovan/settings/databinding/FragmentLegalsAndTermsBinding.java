/*
 * Holds a typed reference to the single RecyclerView of a layout rooted at a ConstraintLayout.
 * bind receives an already inflated root and finds the descendant with ID legals_recycler_view. It
 * returns a holder exposing that list and the root.
 */
package com.solnovan.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.settings.R;

public final class FragmentLegalsAndTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView legalsRecycler;

  private FragmentLegalsAndTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView legalsRecycler) {
    this.rootView = rootView;
    this.legalsRecycler = legalsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalsAndTermsBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, breaks out with its ID.
    int id;
    // With one lookup, a missing legals_recycler_view is the only case that reaches the throw.
    missingId: {
      id = R.id.legals_recycler_view;
      RecyclerView legalsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (legalsRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new FragmentLegalsAndTermsBinding((ConstraintLayout) rootView, legalsRecycler);
    }
    // The message uses the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a typed reference to the single RecyclerView of the communication management layout. bind
 * takes a view that has already been inflated and finds the descendant with ID
 * management_recycler_view. It returns a holder exposing that list and the root LinearLayout, or
 * throws naming the ID.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.settings.R;

public final class FragmentCommunicationManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCommunicationManagementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationManagementBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, breaks out with its ID.
    int id;
    // There is only one required view, so the only way to reach the throw is a missing
    // management_recycler_view.
    missingId: {
      id = R.id.management_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new FragmentCommunicationManagementBinding((LinearLayout) rootView, recyclerView);
    }
    // The message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a recent-search row: the ConstraintLayout root plus its single text view. bind looks up
 * recentSearchItemText beneath the root and returns the binding. If that view is missing, it
 * throws a NullPointerException naming the id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemRecentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recentSearchItemText;

  private ItemRecentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recentSearchItemText) {
    this.rootView = rootView;
    this.recentSearchItemText = recentSearchItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentSearchBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // With only one lookup, id can only hold R.id.recentSearchItemText when the throw is reached.
    missingId: {
      id = R.id.recentSearchItemText;
      TextView recentSearchItemText = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchItemText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after the
      // lookup has succeeded.
      return new ItemRecentSearchBinding((ConstraintLayout) rootView, recentSearchItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

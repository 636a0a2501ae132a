/*
 * Binds a ConstraintLayout item to its preview card and its title text. bind looks up
 * previewLayout and then title, and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first absent id. A root that is not a ConstraintLayout fails at
 * the cast after both lookups.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solnovan.R;

public final class ItemGuestHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView previewLayout;

  @NonNull
  public final TextView title;

  private ItemGuestHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView previewLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.previewLayout = previewLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If only title is missing, previewLayout is found, id is set to the title constant, and the
    // break reaches the error path with that id.
    missingId: {
      id = R.id.previewLayout;
      MaterialCardView previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a missing child is reported before any wrong root
      // type.
      return new ItemGuestHomeBinding((ConstraintLayout) rootView, previewLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a header with a title TextView and a CardView under a ConstraintLayout root. bind finds
 * the title and then the card, and returns the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemClaimUploadImageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView card;

  private ItemClaimUploadImageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull CardView card) {
    this.rootView = rootView;
    this.title = title;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimUploadImageHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = -2096889836;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = -2096889825;
      // Any CardView subclass, MaterialCardView included, passes this assignment; other view types
      // under this ID throw ClassCastException.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ItemClaimUploadImageHeaderBinding((ConstraintLayout) rootView, title, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

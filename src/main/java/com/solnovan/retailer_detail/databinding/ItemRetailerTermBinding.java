/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a ShapeableImageView and a
 * TextView. bind finds both by ID and throws naming the first absent one; otherwise it stores them
 * together with the cast root.
 */
package com.solnovan.retailer_detail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.retailer_detail.R;

public final class ItemRetailerTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView termIcon;

  @NonNull
  public final TextView termText;

  private ItemRetailerTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView termIcon, @NonNull TextView termText) {
    this.rootView = rootView;
    this.termIcon = termIcon;
    this.termText = termText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailerTermBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If termIcon is missing, the block is left before termText is searched, so only termIcon is
    // reported even when both are absent.
    missingId: {
      id = R.id.termIcon;
      ShapeableImageView termIcon = ViewBindings.findChildViewById(rootView, id);
      if (termIcon == null) {
        break missingId;
      }

      id = R.id.termText;
      TextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view message.
      return new ItemRetailerTermBinding((ConstraintLayout) rootView, termIcon, termText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

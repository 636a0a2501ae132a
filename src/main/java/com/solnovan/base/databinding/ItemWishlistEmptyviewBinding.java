/*
 * Binds a layout rooted at a MaterialCardView to its two children, a text view and an image view.
 * bind finds both by id, throws naming the first one absent, and otherwise builds the binding
 * around the card root that getRoot returns.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class ItemWishlistEmptyviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final ShapeableImageView plusIcon;

  private ItemWishlistEmptyviewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView mainText, @NonNull ShapeableImageView plusIcon) {
    this.rootView = rootView;
    this.mainText = mainText;
    this.plusIcon = plusIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistEmptyviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If mainText is missing, the break fires before plusIcon is searched, so the message names
    // mainText's id.
    missingId: {
      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ShapeableImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemWishlistEmptyviewBinding((MaterialCardView) rootView, mainText, plusIcon);
    }
    // Runs only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

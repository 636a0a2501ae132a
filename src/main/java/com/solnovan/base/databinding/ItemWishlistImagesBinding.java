/*
 * Binds a ConstraintLayout-rooted layout holding one ImageView, found by id in bind; a missing
 * image raises a NullPointerException carrying the id's resource name, and getRoot returns the
 * root.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemWishlistImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  private ItemWishlistImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistImagesBinding bind(@NonNull View rootView) {
    // The id is kept in a local so the same value serves both the lookup and the error message.
    int id = R.id.item_wishlist_image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast, so a root of another type throws ClassCastException.
    return new ItemWishlistImagesBinding((ConstraintLayout) rootView, image);
  }
}

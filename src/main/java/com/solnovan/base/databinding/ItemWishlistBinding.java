/*
 * Holds typed references to the views of one layout rooted at a ConstraintLayout: a RecyclerView,
 * an image view and two text views. bind looks them up by id in a fixed order, throws on the first
 * absent one, and hands the found views to the private constructor; getRoot exposes the root for
 * display.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class ItemWishlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ShapeableImageView lockIcon;

  @NonNull
  public final TextView numberOfProductsText;

  @NonNull
  public final TextView titleText;

  private ItemWishlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageRecyclerView, @NonNull ShapeableImageView lockIcon,
      @NonNull TextView numberOfProductsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageRecyclerView = imageRecyclerView;
    this.lockIcon = lockIcon;
    this.numberOfProductsText = numberOfProductsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order listed, and the first failed one breaks out with id left at its
    // value, so the error names that view and the later ones go unchecked.
    missingId: {
      id = R.id.item_wishlist_image_recyclerview;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ShapeableImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.numberOfProductsText;
      TextView numberOfProductsText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfProductsText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast fails with ClassCastException for
      // a root that is not a ConstraintLayout.
      return new ItemWishlistBinding((ConstraintLayout) rootView, imageRecyclerView, lockIcon,
          numberOfProductsText, titleText);
    }
    // getResourceName converts the stored numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

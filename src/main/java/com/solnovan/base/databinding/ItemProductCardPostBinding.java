/*
 * Binds a product card shown in a post: a CardView root with an image, price, retailer and title.
 * bind looks these up in that order and either returns a full binding or throws for the first
 * child missing.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solnovan.R;

public final class ItemProductCardPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The view under productImage must be a Fresco SimpleDraweeView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productRetailer;

  @NonNull
  public final TextView productTitle;

  private ItemProductCardPostBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView productImage, @NonNull TextView productPrice,
      @NonNull TextView productRetailer, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productRetailer = productRetailer;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCardPostBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Order is productImage, productPrice, productRetailer, productTitle. If only the title is
    // missing, three lookups succeed before the break, and the message names productTitle.
    missingId: {
      id = R.id.productImage;
      SimpleDraweeView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productRetailer;
      TextView productRetailer = ViewBindings.findChildViewById(rootView, id);
      if (productRetailer == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemProductCardPostBinding((CardView) rootView, productImage, productPrice,
          productRetailer, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

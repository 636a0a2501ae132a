/*
 * Holds typed references to a merchant carousel card: its root CardView, a headline text, an image
 * and a subscript text. Callers get these without repeating view lookups. The static bind method
 * is the only way to build an instance. It resolves each child by id under an already inflated
 * root and either returns a complete binding or throws NullPointerException naming the first id it
 * could not find.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class ItemCarouselDiscoverMerchantBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView subscript;

  private ItemCarouselDiscoverMerchantBinding(@NonNull CardView rootView,
      @NonNull TextView headline, @NonNull ShapeableImageView image, @NonNull TextView subscript) {
    this.rootView = rootView;
    this.headline = headline;
    this.image = image;
    this.subscript = subscript;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be inflated from the matching layout and be a CardView. Otherwise
   * the cast in the return statement fails with ClassCastException, but only after all three
   * children have been found.
   */
  @NonNull
  public static ItemCarouselDiscoverMerchantBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, on a miss, the error below reports exactly
      // the id that failed.
      id = R.id.merchantHeadline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.merchantImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.merchantSubscript;
      TextView subscript = ViewBindings.findChildViewById(rootView, id);
      if (subscript == null) {
        break missingId;
      }

      return new ItemCarouselDiscoverMerchantBinding((CardView) rootView, headline, image,
          subscript);
    }
    // Example: if the image is absent, id still holds R.id.merchantImage, so the message ends with
    // that resource's full name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

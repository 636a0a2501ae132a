/*
 * Wraps an already inflated product card so callers get typed references to its image, price,
 * retailer, separator, title and button views instead of repeating id lookups. The static bind
 * method is the only way to build an instance. It searches the given root for each required view
 * in a fixed order. It then either returns a fully populated binding or throws, naming the first
 * id it could not find. The root card is also exposed as postCard, so that field and getRoot refer
 * to the same object.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solnovan.R;

public final class ItemProductLinePostBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind fills it by casting the view it was given
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView productImage;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView productRetailer;

  @NonNull
  public final CardView postCard;

  @NonNull
  public final AppCompatTextView productSubtitleSeparator;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final Button viewButton;

  /**
   * Private, so every instance comes from bind with all eight references already checked for
   * presence.
   */
  private ItemProductLinePostBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView productImage, @NonNull AppCompatTextView productPrice,
      @NonNull AppCompatTextView productRetailer, @NonNull CardView postCard,
      @NonNull AppCompatTextView productSubtitleSeparator, @NonNull AppCompatTextView productTitle,
      @NonNull Button viewButton) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productRetailer = productRetailer;
    this.postCard = postCard;
    this.productSubtitleSeparator = productSubtitleSeparator;
    this.productTitle = productTitle;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLinePostBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the throw below. For example, if productPrice is absent, productImage is
    // found, id becomes R.id.productPrice, the break fires, and the message ends with that id's
    // resource name.
    missingId: {
      id = R.id.productImage;
      SimpleDraweeView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productPrice;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productRetailer;
      AppCompatTextView productRetailer = ViewBindings.findChildViewById(rootView, id);
      if (productRetailer == null) {
        break missingId;
      }

      // postCard is not looked up; it is the root itself cast to CardView. A root of another type
      // fails here with ClassCastException, but only after the first three lookups have succeeded.
      CardView postCard = (CardView) rootView;

      id = R.id.productSubtitleSeparator;
      AppCompatTextView productSubtitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitleSeparator == null) {
        break missingId;
      }

      id = R.id.productTitle;
      AppCompatTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.viewButton;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new ItemProductLinePostBinding((CardView) rootView, productImage, productPrice,
          productRetailer, postCard, productSubtitleSeparator, productTitle, viewButton);
    }
    // getResourceName turns the int id into its package:type/entry form so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

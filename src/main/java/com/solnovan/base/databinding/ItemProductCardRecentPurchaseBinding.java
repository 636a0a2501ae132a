/*
 * Binds a recent-purchase product card: a CardView root with a from label, an image, a name, a
 * selection checkbox, a price and a retailer. bind searches the six children in field order and
 * builds the binding only once all are found. Callers read or set the checkbox through
 * productCheckbox.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.solnovan.R;

public final class ItemProductCardRecentPurchaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fromLabel;

  /**
   * Looked up under the generic id image, which ItemPhotoAlbumBigBinding also uses. Each bind
   * searches only within the root it is given, so the shared name does not mix views between the
   * two layouts.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialCheckBox productCheckbox;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productRetailer;

  private ItemProductCardRecentPurchaseBinding(@NonNull CardView rootView,
      @NonNull TextView fromLabel, @NonNull AppCompatImageView image, @NonNull TextView name,
      @NonNull MaterialCheckBox productCheckbox, @NonNull TextView productPrice,
      @NonNull TextView productRetailer) {
    this.rootView = rootView;
    this.fromLabel = fromLabel;
    this.image = image;
    this.name = name;
    this.productCheckbox = productCheckbox;
    this.productPrice = productPrice;
    this.productRetailer = productRetailer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCardRecentPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run fromLabel, image, name, productCheckbox, productPrice, productRetailer. For
    // example, with name and productRetailer both absent, the message names name and the later
    // three ids are never searched.
    missingId: {
      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.productCheckbox;
      // This must be a MaterialCheckBox; a plain CheckBox under this id throws ClassCastException
      // at this assignment.
      MaterialCheckBox productCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (productCheckbox == null) {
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

      // The root cast throws ClassCastException if the root is not a CardView.
      return new ItemProductCardRecentPurchaseBinding((CardView) rootView, fromLabel, image, name,
          productCheckbox, productPrice, productRetailer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

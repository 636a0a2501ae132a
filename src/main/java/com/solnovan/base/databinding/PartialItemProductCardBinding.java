/*
 * Binds a product card layout and exposes an image plus four text views for the from label, price,
 * retailer and title. bind searches the root's children for each ID in turn and builds the binding
 * only if all five are present. Otherwise it throws a NullPointerException naming the first
 * missing ID. The root view is stored without a cast.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class PartialItemProductCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView retailer;

  @NonNull
  public final TextView title;

  private PartialItemProductCardBinding(@NonNull View rootView, @NonNull TextView fromText,
      @NonNull ImageView image, @NonNull TextView price, @NonNull TextView retailer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.fromText = fromText;
    this.image = image;
    this.price = price;
    this.retailer = retailer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialItemProductCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field fromText is bound to the ID from; productPrice and productRetailer likewise map
      // to price and retailer.
      id = R.id.from;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productRetailer;
      TextView retailer = ViewBindings.findChildViewById(rootView, id);
      if (retailer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what keeps the
      // constructor's NonNull fields valid without further checks.
      return new PartialItemProductCardBinding(rootView, fromText, image, price, retailer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a recently viewed product entry laid out in a LinearLayoutCompat, exposing its product
 * image, name, price and retailer views. bind searches for the four in declared order and
 * constructs the binding only when each one is found. Otherwise it reports the first missing id by
 * resource name in a NullPointerException.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solnovan.R;

public final class ItemRecentlyViewedProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SimpleDraweeView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productRetailer;

  private ItemRecentlyViewedProductsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleDraweeView productImage, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productRetailer) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productRetailer = productRetailer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyViewedProductsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // For example, a layout lacking both productPrice and productRetailer fails at productPrice,
    // the third lookup, and productRetailer is never searched.
    missingId: {
      id = R.id.productImage;
      SimpleDraweeView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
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

      // The root cast comes last, so a wrong root type throws ClassCastException only once every
      // child lookup has passed.
      return new ItemRecentlyViewedProductsBinding((LinearLayoutCompat) rootView, productImage,
          productName, productPrice, productRetailer);
    }
    // id still names the failed lookup here because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

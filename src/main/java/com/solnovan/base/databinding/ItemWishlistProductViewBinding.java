/*
 * Binds a ConstraintLayout-rooted layout holding nine required children: two FrameLayout panels,
 * an inner ConstraintLayout, a SimpleDraweeView image, three text views, a LinearLayout and a
 * SwipeLayout. bind searches for them by id one after another, leaves at the first one missing and
 * reports it by resource name. When all are present it stores them through the private
 * constructor, and getRoot returns the outer root.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solnovan.R;
import com.zerobranch.layout.SwipeLayout;

public final class ItemWishlistProductViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout deletePanel;

  /**
   * An inner ConstraintLayout found by id, held separately from the private rootView that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as Fresco's SimpleDraweeView, so callers can use that library's image-loading methods on
   * it.
   */
  @NonNull
  public final SimpleDraweeView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView retailerName;

  @NonNull
  public final FrameLayout sharePanel;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemWishlistProductViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout deletePanel, @NonNull ConstraintLayout container,
      @NonNull SimpleDraweeView productImage, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView retailerName,
      @NonNull FrameLayout sharePanel, @NonNull LinearLayout layout,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.deletePanel = deletePanel;
    this.container = container;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.retailerName = retailerName;
    this.sharePanel = sharePanel;
    this.layout = layout;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistProductViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Nine lookups run in this order; the first null breaks out with id still set, so a missing
    // price view, for example, is reported while retailerName, sharePanel, layout and swipeLayout
    // are never searched.
    missingId: {
      id = R.id.item_wishlist_delete_panel;
      FrameLayout deletePanel = ViewBindings.findChildViewById(rootView, id);
      if (deletePanel == null) {
        break missingId;
      }

      id = R.id.item_wishlist_product_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_wishlist_product_image;
      SimpleDraweeView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.item_wishlist_product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.item_wishlist_product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.item_wishlist_product_retailer_name;
      TextView retailerName = ViewBindings.findChildViewById(rootView, id);
      if (retailerName == null) {
        break missingId;
      }

      id = R.id.item_wishlist_share_panel;
      FrameLayout sharePanel = ViewBindings.findChildViewById(rootView, id);
      if (sharePanel == null) {
        break missingId;
      }

      // The field is named layout although its id is linearLayout2; callers refer to it by the
      // field name.
      id = R.id.linearLayout2;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Only reached with every child found; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ItemWishlistProductViewBinding((ConstraintLayout) rootView, deletePanel, container,
          productImage, productName, productPrice, retailerName, sharePanel, layout, swipeLayout);
    }
    // getResourceName maps the numeric id back to its declared name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

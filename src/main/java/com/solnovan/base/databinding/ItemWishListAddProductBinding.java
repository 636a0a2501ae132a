/*
 * Gathers typed references to the child views of one inflated layout rooted at a ConstraintLayout,
 * so callers can reach them without repeated lookups. The static bind method finds each child by
 * id in a fixed order, stops at the first one absent, and passes the found views to the private
 * constructor; getRoot returns the root for attaching or displaying.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemWishListAddProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox addRemoveWishlistButton;

  /**
   * Holds the binding built from the divider child rather than the raw view, so the divider's own
   * children are reached through it.
   */
  @NonNull
  public final DividerDefaultBinding divider;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView productTitle;

  private ItemWishListAddProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox addRemoveWishlistButton, @NonNull DividerDefaultBinding divider,
      @NonNull TextView itemCountText, @NonNull LinearLayout layout,
      @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.addRemoveWishlistButton = addRemoveWishlistButton;
    this.divider = divider;
    this.itemCountText = itemCountText;
    this.layout = layout;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishListAddProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves the block with id still naming the lookup that failed, so only the first
    // missing view is reported; a missing divider, for example, skips the last three checks.
    missingId: {
      id = R.id.add_remove_item_from_wishlist_btn;
      AppCompatCheckBox addRemoveWishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveWishlistButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always receives a found view.
      DividerDefaultBinding binding_divider = DividerDefaultBinding.bind(divider);

      id = R.id.itemCountTextView;
      TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemWishListAddProductBinding((ConstraintLayout) rootView,
          addRemoveWishlistButton, binding_divider, itemCountText, layout, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

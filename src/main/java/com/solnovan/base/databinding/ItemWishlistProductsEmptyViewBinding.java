/*
 * Binds a ConstraintLayout-rooted layout with a Button, a custom TextViewWithImages and a plain
 * TextView. bind finds the three by id in a fixed order, throws a NullPointerException naming the
 * first one absent, and otherwise stores them with the root that getRoot returns.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.custom.TextViewWithImages;

public final class ItemWishlistProductsEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button wishlistEmptyAddProductsBtn;

  /**
   * The lookup's result is assigned to a TextViewWithImages local, so a view of another class
   * under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextViewWithImages txtMessage;

  @NonNull
  public final TextView txtTitle;

  private ItemWishlistProductsEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button wishlistEmptyAddProductsBtn, @NonNull TextViewWithImages txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.wishlistEmptyAddProductsBtn = wishlistEmptyAddProductsBtn;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistProductsEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The button is checked first, then the subtitle and the title; whichever is missing first is
    // named in the error and the remaining lookups are skipped.
    missingId: {
      id = R.id.wishlist_empty_add_products_btn;
      Button wishlistEmptyAddProductsBtn = ViewBindings.findChildViewById(rootView, id);
      if (wishlistEmptyAddProductsBtn == null) {
        break missingId;
      }

      id = R.id.wishlist_empty_subtitle;
      TextViewWithImages txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.wishlist_empty_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All three were found; the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemWishlistProductsEmptyViewBinding((ConstraintLayout) rootView,
          wishlistEmptyAddProductsBtn, txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

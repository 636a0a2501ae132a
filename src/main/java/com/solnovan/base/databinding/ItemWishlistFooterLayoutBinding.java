/*
 * Binds a LinearLayout-rooted layout holding a single Button. bind looks that button up by id and
 * throws if it is absent; otherwise the root and the button are stored and getRoot returns the
 * root. ItemWishlistProductsInteractionsBinding builds one of these from a nested view.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemWishlistFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchProduct;

  private ItemWishlistFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchProduct) {
    this.rootView = rootView;
    this.btnSearchProduct = btnSearchProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistFooterLayoutBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block: the check and throw sit inline.
    int id = R.id.wishlist_footer_button;
    Button btnSearchProduct = ViewBindings.findChildViewById(rootView, id);
    if (btnSearchProduct == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemWishlistFooterLayoutBinding((LinearLayout) rootView, btnSearchProduct);
  }
}

/*
 * Binds a ConstraintLayout-rooted wishlists screen with an included default toolbar, a
 * RecyclerView, a StyleableSwipeRefreshLayout and a WeShopErrorView. bind first locates the
 * toolbar's root and wraps it in ToolbarDefaultBinding, then finds the other three in order. It
 * throws a NullPointerException naming the first id not found.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView;
import com.solnovan.ui.views.StyleableSwipeRefreshLayout;

public final class FragmentWishlistsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the toolbar, so its inner views are reached as fields of mainToolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding mainToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StyleableSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WeShopErrorView weShopError;

  private FragmentWishlistsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarDefaultBinding mainToolbar, @NonNull RecyclerView recyclerView,
      @NonNull StyleableSwipeRefreshLayout swipeRefresh, @NonNull WeShopErrorView weShopError) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.weShopError = weShopError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_mainToolbar = ToolbarDefaultBinding.bind(mainToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      StyleableSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.weShopError;
      WeShopErrorView weShopError = ViewBindings.findChildViewById(rootView, id);
      if (weShopError == null) {
        break missingId;
      }

      return new FragmentWishlistsBinding((ConstraintLayout) rootView, binding_mainToolbar,
          recyclerView, swipeRefresh, weShopError);
    }
    // Only the first missing id is reported: if recyclerView is absent, the swipe container and
    // error view are never looked for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

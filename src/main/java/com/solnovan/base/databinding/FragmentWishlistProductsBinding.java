/*
 * Binds a wishlist-products screen rooted in a ConstraintLayout that mixes plain views with three
 * included layouts, each wrapped in its own binding class. bind walks nine ids in declaration
 * order. For a plain view it keeps the found view; for an included one it passes the found root to
 * that layout's bind and keeps the resulting binding. The first id that finds nothing ends the
 * search and is reported by resource name in a NullPointerException. Otherwise the private
 * constructor receives all results, and getRoot later returns the same ConstraintLayout.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.views.StyleableSwipeRefreshLayout;

public final class FragmentWishlistProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Nested binding built from the view with id item_wishlist_products_interactions, not the raw
   * view.
   */
  @NonNull
  public final ItemWishlistProductsInteractionsBinding itemWishlistProductsInteractions;

  /**
   * Wraps the included toolbar found under main_toolbar. Its type is ToolbarMainBinding, unlike
   * the ToolbarDefaultBinding that the wishlists screen uses for the same id.
   */
  @NonNull
  public final ToolbarMainBinding mainToolbar;

  @NonNull
  public final StyleableSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout tooltip;

  @NonNull
  public final LinearLayout wishlistInteractionPanel;

  @NonNull
  public final ItemWishlistProductsEmptyViewBinding wishlistProductEmptyView;

  @NonNull
  public final RecyclerView wishlistProductsRecyclerView;

  @NonNull
  public final ImageView wishlistProductsTipIcon;

  private FragmentWishlistProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView,
      @NonNull ItemWishlistProductsInteractionsBinding itemWishlistProductsInteractions,
      @NonNull ToolbarMainBinding mainToolbar, @NonNull StyleableSwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout tooltip, @NonNull LinearLayout wishlistInteractionPanel,
      @NonNull ItemWishlistProductsEmptyViewBinding wishlistProductEmptyView,
      @NonNull RecyclerView wishlistProductsRecyclerView,
      @NonNull ImageView wishlistProductsTipIcon) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemWishlistProductsInteractions = itemWishlistProductsInteractions;
    this.mainToolbar = mainToolbar;
    this.swipeRefresh = swipeRefresh;
    this.tooltip = tooltip;
    this.wishlistInteractionPanel = wishlistInteractionPanel;
    this.wishlistProductEmptyView = wishlistProductEmptyView;
    this.wishlistProductsRecyclerView = wishlistProductsRecyclerView;
    this.wishlistProductsTipIcon = wishlistProductsTipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_wishlist_products_interactions;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind on the next step.
      View itemWishlistProductsInteractions = ViewBindings.findChildViewById(rootView, id);
      if (itemWishlistProductsInteractions == null) {
        break missingId;
      }
      ItemWishlistProductsInteractionsBinding binding_itemWishlistProductsInteractions = ItemWishlistProductsInteractionsBinding.bind(itemWishlistProductsInteractions);

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_mainToolbar = ToolbarMainBinding.bind(mainToolbar);

      id = R.id.swipeRefresh;
      StyleableSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tooltip;
      LinearLayout tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.wishlist_interaction_panel;
      LinearLayout wishlistInteractionPanel = ViewBindings.findChildViewById(rootView, id);
      if (wishlistInteractionPanel == null) {
        break missingId;
      }

      id = R.id.wishlist_product_empty_view;
      View wishlistProductEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductEmptyView == null) {
        break missingId;
      }
      ItemWishlistProductsEmptyViewBinding binding_wishlistProductEmptyView = ItemWishlistProductsEmptyViewBinding.bind(wishlistProductEmptyView);

      id = R.id.wishlistProductsRecyclerView;
      RecyclerView wishlistProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductsRecyclerView == null) {
        break missingId;
      }

      // Last required id; reaching the return means all nine, including the three included roots,
      // were found.
      id = R.id.wishlist_products_tip_icon;
      ImageView wishlistProductsTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductsTipIcon == null) {
        break missingId;
      }

      return new FragmentWishlistProductsBinding((ConstraintLayout) rootView, imageView,
          binding_itemWishlistProductsInteractions, binding_mainToolbar, swipeRefresh, tooltip,
          wishlistInteractionPanel, binding_wishlistProductEmptyView, wishlistProductsRecyclerView,
          wishlistProductsTipIcon);
    }
    // With id still holding the failed lookup, for instance wishlist_product_empty_view, the
    // message carries that entry name so the missing element can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

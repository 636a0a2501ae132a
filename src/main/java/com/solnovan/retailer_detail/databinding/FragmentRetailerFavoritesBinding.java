/*
 * Gives typed access to a layout whose root must be a ConstraintLayout. The layout holds a
 * RecyclerView, a swipe-refresh container, a child wrapped as a search binding and an error view.
 * bind looks each up by ID in a fixed order, wraps the searchBinding view in
 * WidgetRetailerSearchBinding, and throws on the first missing ID.
 */
package com.solnovan.retailer_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.retailer_detail.R;
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView;
import com.solnovan.ui.views.StyleableSwipeRefreshLayout;

public final class FragmentRetailerFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with ID favoritesList.
   */
  @NonNull
  public final RecyclerView favoriteRetailersRecycler;

  /**
   * Holds the view with ID refreshLayout.
   */
  @NonNull
  public final StyleableSwipeRefreshLayout retailerSwipeRefresh;

  /**
   * Nested binding for the child with ID searchBinding; the raw view itself is not kept.
   */
  @NonNull
  public final WidgetRetailerSearchBinding searchBinding;

  @NonNull
  public final WeShopErrorView errorView;

  private FragmentRetailerFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoriteRetailersRecycler,
      @NonNull StyleableSwipeRefreshLayout retailerSwipeRefresh,
      @NonNull WidgetRetailerSearchBinding searchBinding, @NonNull WeShopErrorView errorView) {
    this.rootView = rootView;
    this.favoriteRetailersRecycler = favoriteRetailersRecycler;
    this.retailerSwipeRefresh = retailerSwipeRefresh;
    this.searchBinding = searchBinding;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailerFavoritesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, if favoritesList and refreshLayout exist but searchBinding does not, id is
    // R.id.searchBinding at the break and errorView is never searched.
    missingId: {
      id = R.id.favoritesList;
      RecyclerView favoriteRetailersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRetailersRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      StyleableSwipeRefreshLayout retailerSwipeRefresh = ViewBindings.findChildViewById(rootView,
          id);
      if (retailerSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.searchBinding;
      View searchBinding = ViewBindings.findChildViewById(rootView, id);
      if (searchBinding == null) {
        break missingId;
      }
      // Wrapping happens before errorView is checked, so the nested bind runs even when errorView
      // then turns out to be missing.
      WidgetRetailerSearchBinding binding_searchBinding = WidgetRetailerSearchBinding.bind(searchBinding);

      id = R.id.errorView;
      WeShopErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new FragmentRetailerFavoritesBinding((ConstraintLayout) rootView,
          favoriteRetailersRecycler, retailerSwipeRefresh, binding_searchBinding, errorView);
    }
    // getResourceName converts the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

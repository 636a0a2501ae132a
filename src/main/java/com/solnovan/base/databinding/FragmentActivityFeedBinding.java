/*
 * Binds the activity feed screen: a ConstraintLayout root with a RecyclerView, a swipe refresh, a
 * tab layout, an error view and an included shimmer layout. bind casts the root first and also
 * uses it as contentLayout. It then looks up the children in order and stops with a
 * NullPointerException naming the first absent id. The shimmer child is found as a plain View and
 * wrapped in its own binding, so callers reach its views through shimmerLayout.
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
import com.solnovan.ui.views.WeShopTabLayout;

public final class FragmentActivityFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding, not a view; its root is the view found under the shimmer_layout id.
   */
  @NonNull
  public final LoadingShimmerMainFeedLayoutBinding shimmerLayout;

  @NonNull
  public final StyleableSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WeShopTabLayout tabLayout;

  @NonNull
  public final WeShopErrorView weShopError;

  private FragmentActivityFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull LoadingShimmerMainFeedLayoutBinding shimmerLayout,
      @NonNull StyleableSwipeRefreshLayout swipeRefresh, @NonNull WeShopTabLayout tabLayout,
      @NonNull WeShopErrorView weShopError) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.weShopError = weShopError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityFeedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // The nested bind reads the shimmer subtree by its own rules, and any exception it throws
      // passes straight out of this method instead of going through the missing-id message below.
      LoadingShimmerMainFeedLayoutBinding binding_shimmerLayout = LoadingShimmerMainFeedLayoutBinding.bind(shimmerLayout);

      id = R.id.swipeRefresh;
      StyleableSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      WeShopTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.weShopError;
      WeShopErrorView weShopError = ViewBindings.findChildViewById(rootView, id);
      if (weShopError == null) {
        break missingId;
      }

      return new FragmentActivityFeedBinding((ConstraintLayout) rootView, contentLayout,
          recyclerView, binding_shimmerLayout, swipeRefresh, tabLayout, weShopError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout rooted at a ConstraintLayout and exposes a RecyclerView, a
 * StyleableSwipeRefreshLayout and a WeShopErrorView found beneath it, along with the root itself
 * as contentLayout. bind casts the root first, then looks up the three children by id in order.
 * The first missing child stops the lookups, and its resource name goes into a
 * NullPointerException. No partly filled instance can exist, because the constructor runs only
 * after all three lookups succeed.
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

public final class FragmentFollowContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StyleableSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WeShopErrorView weShopError;

  private FragmentFollowContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull StyleableSwipeRefreshLayout swipeRefresh, @NonNull WeShopErrorView weShopError) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.weShopError = weShopError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The three lookups run in the order recyclerView, swipeRefresh, weShopError. If swipeRefresh
   * and weShopError are both absent, only swipeRefresh is named, because the check for weShopError
   * is never reached.
   */
  @NonNull
  public static FragmentFollowContentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which ends up in the exception below.
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      return new FragmentFollowContentBinding((ConstraintLayout) rootView, contentLayout,
          recyclerView, swipeRefresh, weShopError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

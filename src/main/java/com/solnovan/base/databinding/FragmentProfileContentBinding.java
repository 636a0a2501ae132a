/*
 * Holds final references to six views of a layout whose root is a NestedScrollView, and is built
 * only through bind. bind looks up each view by id in order and returns a binding when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id. getRoot hands
 * back the scroll view itself.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView;
import com.solnovan.ui.views.StyleableSwipeRefreshLayout;

public final class FragmentProfileContentBinding implements ViewBinding {
  /**
   * Returned by getRoot as its concrete NestedScrollView type. No public field exposes it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button createNewWishlistBtn;

  @NonNull
  public final LinearLayout fragmentProfileContentCreateNewWishlistBtnContainer;

  @NonNull
  public final ConstraintLayout recyclerBackgroundPanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StyleableSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WeShopErrorView weShopError;

  /**
   * Stores views that bind has already checked. It performs no lookups.
   */
  private FragmentProfileContentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button createNewWishlistBtn,
      @NonNull LinearLayout fragmentProfileContentCreateNewWishlistBtnContainer,
      @NonNull ConstraintLayout recyclerBackgroundPanel, @NonNull RecyclerView recyclerView,
      @NonNull StyleableSwipeRefreshLayout swipeRefresh, @NonNull WeShopErrorView weShopError) {
    this.rootView = rootView;
    this.createNewWishlistBtn = createNewWishlistBtn;
    this.fragmentProfileContentCreateNewWishlistBtnContainer = fragmentProfileContentCreateNewWishlistBtnContainer;
    this.recyclerBackgroundPanel = recyclerBackgroundPanel;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.weShopError = weShopError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileContentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path after the block can name the view that
    // was not found.
    int id;
    missingId: {
      // The id here is fragment_profile_content_create_new_wishlist_btn while the field is
      // createNewWishlistBtn, so the field name does not match the resource name.
      id = R.id.fragment_profile_content_create_new_wishlist_btn;
      Button createNewWishlistBtn = ViewBindings.findChildViewById(rootView, id);
      if (createNewWishlistBtn == null) {
        break missingId;
      }

      // For example, if only this container is absent, the break leaves id set to this container's
      // id, and the message ends with
      // id/fragment_profile_content_create_new_wishlist_btn_container.
      id = R.id.fragment_profile_content_create_new_wishlist_btn_container;
      LinearLayout fragmentProfileContentCreateNewWishlistBtnContainer = ViewBindings.findChildViewById(rootView,
          id);
      if (fragmentProfileContentCreateNewWishlistBtnContainer == null) {
        break missingId;
      }

      id = R.id.recyclerBackgroundPanel;
      ConstraintLayout recyclerBackgroundPanel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBackgroundPanel == null) {
        break missingId;
      }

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

      // The root cast comes after the lookups. A root of another class therefore throws a
      // ClassCastException only once all six views have been found.
      return new FragmentProfileContentBinding((NestedScrollView) rootView, createNewWishlistBtn,
          fragmentProfileContentCreateNewWishlistBtnContainer, recyclerBackgroundPanel,
          recyclerView, swipeRefresh, weShopError);
    }
    // getResourceName gives the package:type/entry form that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

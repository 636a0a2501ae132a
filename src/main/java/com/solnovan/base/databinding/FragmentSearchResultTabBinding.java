/*
 * Gives typed access to seven required children of a search-result tab layout rooted in a
 * ScrollView, including two RecyclerViews, a swipe-refresh container and an error view. bind
 * searches for them under the given root in declaration order and aborts with a
 * NullPointerException naming the first one it cannot find. Otherwise it builds an instance whose
 * getRoot returns the original root.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView;

public final class FragmentSearchResultTabBinding implements ViewBinding {
  /**
   * Private; the only way to reach the root is getRoot, which returns it as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout fragmentChildContainer;

  @NonNull
  public final LinearLayout recentlyViewedGroup;

  @NonNull
  public final TextView recentlyViewedLabel;

  @NonNull
  public final RecyclerView recentlyViewedRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout searchProductsSwipe;

  @NonNull
  public final WeShopErrorView weShopError;

  private FragmentSearchResultTabBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout fragmentChildContainer, @NonNull LinearLayout recentlyViewedGroup,
      @NonNull TextView recentlyViewedLabel, @NonNull RecyclerView recentlyViewedRecycler,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout searchProductsSwipe,
      @NonNull WeShopErrorView weShopError) {
    this.rootView = rootView;
    this.fragmentChildContainer = fragmentChildContainer;
    this.recentlyViewedGroup = recentlyViewedGroup;
    this.recentlyViewedLabel = recentlyViewedLabel;
    this.recentlyViewedRecycler = recentlyViewedRecycler;
    this.recyclerView = recyclerView;
    this.searchProductsSwipe = searchProductsSwipe;
    this.weShopError = weShopError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The resource entry here is fragment_child_container while the field is
      // fragmentChildContainer; any error message shows the resource name, not the field name.
      id = R.id.fragment_child_container;
      FrameLayout fragmentChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChildContainer == null) {
        break missingId;
      }

      id = R.id.recentlyViewedGroup;
      LinearLayout recentlyViewedGroup = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedGroup == null) {
        break missingId;
      }

      id = R.id.recentlyViewedLabel;
      TextView recentlyViewedLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedLabel == null) {
        break missingId;
      }

      id = R.id.recentlyViewedRecycler;
      RecyclerView recentlyViewedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchProductsSwipe;
      SwipeRefreshLayout searchProductsSwipe = ViewBindings.findChildViewById(rootView, id);
      if (searchProductsSwipe == null) {
        break missingId;
      }

      id = R.id.weShopError;
      WeShopErrorView weShopError = ViewBindings.findChildViewById(rootView, id);
      if (weShopError == null) {
        break missingId;
      }

      // Every argument here passed its null check above.
      return new FragmentSearchResultTabBinding((ScrollView) rootView, fragmentChildContainer,
          recentlyViewedGroup, recentlyViewedLabel, recentlyViewedRecycler, recyclerView,
          searchProductsSwipe, weShopError);
    }
    // Converts the id left by the break into its resource name, for example the
    // recentlyViewedLabel entry if that lookup failed, so the message identifies the layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the discover screen, whose root is a NestedScrollView, giving final-field access to its
 * carousel, retailer lists, status views and an included request widget. bind resolves each
 * required id in a fixed order and wraps the included widget through
 * WidgetDiscoverRequestNewRetailerBinding.bind. It constructs the binding only after all lookups
 * succeed. The first id that is not found is turned into a NullPointerException naming it, so
 * callers never receive a partly filled binding.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.custom.we_shop_badge.WeShopBadgeView;
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat carouselBackground;

  @NonNull
  public final LinearLayoutCompat carouselContent;

  @NonNull
  public final RecyclerView carouselRecyclerview;

  /**
   * A custom view type; bind casts the found view to WeShopBadgeView, so the view under this id
   * must be that class or a subclass.
   */
  @NonNull
  public final WeShopBadgeView badgeBanner;

  @NonNull
  public final ProgressBar progressPanel;

  /**
   * Typed as plain View, so any view class under R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * A nested binding, not a view, built from the child found under R.id.requestNewRetailerWidget.
   */
  @NonNull
  public final WidgetDiscoverRequestNewRetailerBinding requestNewRetailerWidget;

  @NonNull
  public final RecyclerView retailersRecyclerview;

  @NonNull
  public final WeShopErrorView errorView;

  /**
   * Private, so an instance exists only after bind has found all nine children.
   */
  private FragmentDiscoverBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat carouselBackground,
      @NonNull LinearLayoutCompat carouselContent, @NonNull RecyclerView carouselRecyclerview,
      @NonNull WeShopBadgeView badgeBanner, @NonNull ProgressBar progressPanel,
      @NonNull View divider,
      @NonNull WidgetDiscoverRequestNewRetailerBinding requestNewRetailerWidget,
      @NonNull RecyclerView retailersRecyclerview, @NonNull WeShopErrorView errorView) {
    this.rootView = rootView;
    this.carouselBackground = carouselBackground;
    this.carouselContent = carouselContent;
    this.carouselRecyclerview = carouselRecyclerview;
    this.badgeBanner = badgeBanner;
    this.progressPanel = progressPanel;
    this.divider = divider;
    this.requestNewRetailerWidget = requestNewRetailerWidget;
    this.retailersRecyclerview = retailersRecyclerview;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * For example, if carouselBackground and carouselContent are found but carouselRecyclerview is
   * not, the break leaves id at R.id.carouselRecyclerview. The message names it, and none of the
   * later ids are searched.
   */
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // id holds the last id looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.carouselBackground;
      LinearLayoutCompat carouselBackground = ViewBindings.findChildViewById(rootView, id);
      if (carouselBackground == null) {
        break missingId;
      }

      id = R.id.carouselContent;
      LinearLayoutCompat carouselContent = ViewBindings.findChildViewById(rootView, id);
      if (carouselContent == null) {
        break missingId;
      }

      id = R.id.carouselRecyclerview;
      RecyclerView carouselRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerview == null) {
        break missingId;
      }

      id = R.id.discover_frag_badge_banner;
      // The generic lookup casts to the custom type on assignment; a view under this id with an
      // unrelated class throws ClassCastException, not the missing-view error.
      WeShopBadgeView badgeBanner = ViewBindings.findChildViewById(rootView, id);
      if (badgeBanner == null) {
        break missingId;
      }

      id = R.id.discoverProgressPanel;
      ProgressBar progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.requestNewRetailerWidget;
      View requestNewRetailerWidget = ViewBindings.findChildViewById(rootView, id);
      if (requestNewRetailerWidget == null) {
        break missingId;
      }
      // The nested bind is called outside this method's null checks, so its exceptions propagate
      // unchanged and before the last two lookups run.
      WidgetDiscoverRequestNewRetailerBinding binding_requestNewRetailerWidget = WidgetDiscoverRequestNewRetailerBinding.bind(requestNewRetailerWidget);

      id = R.id.retailersRecyclerview;
      RecyclerView retailersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (retailersRecyclerview == null) {
        break missingId;
      }

      id = R.id.weShopError;
      WeShopErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after every lookup has succeeded; a root
      // of another type throws ClassCastException at this point.
      return new FragmentDiscoverBinding((NestedScrollView) rootView, carouselBackground,
          carouselContent, carouselRecyclerview, badgeBanner, progressPanel, divider,
          binding_requestNewRetailerWidget, retailersRecyclerview, errorView);
    }
    // Reached only through a break; the recorded id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the products step layout inside a NestedScrollView root. It holds a search bar, a product
 * list, a recent-purchases list with its progress bar and group, an empty-state label, a divider
 * and two guidelines. inflate builds the tree and calls bind. bind fetches each child in a fixed
 * order, wraps the search bar in its own nested binding, and calls the private constructor only
 * once every child is found. The scrollView field and getRoot both refer to the root view.
 */
package com.solnovan.posteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;

public final class FragmentStepContentProductsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Group recentlyPurchasedGroup;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final WidgetProductSearchbarBinding searchBar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final ProgressBar recentPurchasesProgress;

  /**
   * This is not a child view: bind fills it with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recentPurchasesRecycler;

  @NonNull
  public final View divider;

  /**
   * The order starts with divider and ends with scrollView, unlike the field order. There are two
   * Guidelines and two RecyclerViews, so swapping productsRecycler with recentPurchasesRecycler, or
   * the guidelines, compiles unnoticed.
   */
  private FragmentStepContentProductsBinding(@NonNull NestedScrollView rootView,
      @NonNull View divider, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull WidgetProductSearchbarBinding searchBar,
      @NonNull RecyclerView productsRecycler, @NonNull ProgressBar recentPurchasesProgress,
      @NonNull RecyclerView recentPurchasesRecycler, @NonNull Group recentlyPurchasedGroup,
      @NonNull TextView emptyText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.recentlyPurchasedGroup = recentlyPurchasedGroup;
    this.endGuideline = endGuideline;
    this.emptyText = emptyText;
    this.searchBar = searchBar;
    this.startGuideline = startGuideline;
    this.productsRecycler = productsRecycler;
    this.recentPurchasesProgress = recentPurchasesProgress;
    this.scrollView = scrollView;
    this.recentPurchasesRecycler = recentPurchasesRecycler;
    this.divider = divider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepContentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is not attached here. It is added by hand
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_step_content_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepContentProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is found through overlay_view, so the field name does not match the layout id.
      id = R.id.overlay_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // startGuideline comes from first_guideline and endGuideline from second_guideline. The
      // upload-post binding reads the same two ids and calls them the top and bottom guidelines.
      id = R.id.first_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The raw search bar view is passed to WidgetProductSearchbarBinding.bind before the
      // remaining lookups run. The field holds the nested binding, not the View, and that binding
      // is discarded if a later id is missing.
      WidgetProductSearchbarBinding binding_searchBar = WidgetProductSearchbarBinding.bind(searchBar);

      id = R.id.product_list;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar recentPurchasesProgress = ViewBindings.findChildViewById(rootView, id);
      if (recentPurchasesProgress == null) {
        break missingId;
      }

      // productsRecycler comes from product_list and recentPurchasesRecycler from suggestion_list.
      // Both are RecyclerViews, so swapping the ids would compile.
      id = R.id.suggestion_list;
      RecyclerView recentPurchasesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentPurchasesRecycler == null) {
        break missingId;
      }

      // The Group found through content_group is stored as recentlyPurchasedGroup.
      id = R.id.content_group;
      Group recentlyPurchasedGroup = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPurchasedGroup == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The scroll view is not looked up, because it is the root, cast directly. A root of any
      // other type throws ClassCastException here, and the missing-id path is never reached for
      // it.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentStepContentProductsBinding((NestedScrollView) rootView, divider,
          startGuideline, endGuideline, binding_searchBar, productsRecycler,
          recentPurchasesProgress, recentPurchasesRecycler, recentlyPurchasedGroup, emptyText,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

/**
 * Binds the products step. scrollView is the root itself, so getRoot() and scrollView always
 * return the same NestedScrollView.
 */
public final class FragmentStepContentProductsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final WidgetProductSearchbarBinding searchBar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView suggestionList;

  @NonNull
  public final View overlayView;

  /**
   * The order starts with overlayView and ends with scrollView, unlike the field order. There are
   * two Guidelines and two RecyclerViews, so swapping productList with suggestionList, or the
   * guidelines, compiles unnoticed.
   */
  private FragmentStepContentProductsBinding(@NonNull NestedScrollView rootView,
      @NonNull View overlayView, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull WidgetProductSearchbarBinding searchBar,
      @NonNull RecyclerView productList, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView suggestionList, @NonNull Group contentGroup,
      @NonNull TextView emptyText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.endGuideline = endGuideline;
    this.emptyText = emptyText;
    this.searchBar = searchBar;
    this.startGuideline = startGuideline;
    this.productList = productList;
    this.loadingBar = loadingBar;
    this.scrollView = scrollView;
    this.suggestionList = suggestionList;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepContentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns this layout's root, not parent. A true
    // attachToParent needs a non-null parent.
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
      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // startGuideline maps to first_guideline and endGuideline to second_guideline. Other layouts
      // reuse these ids, but the lookup only reaches views under this rootView.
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
      // Found as a plain View, then wrapped by WidgetProductSearchbarBinding, which checks the
      // included layout's own children. A child missing there throws from that bind, naming its
      // id, before the lookups below run.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      WidgetProductSearchbarBinding binding_searchBar = WidgetProductSearchbarBinding.bind(searchBar);

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.suggestion_list;
      RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Uses the root directly instead of looking it up. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentStepContentProductsBinding((NestedScrollView) rootView, overlayView,
          startGuideline, endGuideline, binding_searchBar, productList, loadingBar, suggestionList,
          contentGroup, emptyText, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

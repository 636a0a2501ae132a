/*
 * Collects the eight views of the product search content layout: an app bar, a progress bar, two
 * buttons, two labels, a results list and an error view. bind looks up each one by id beneath the
 * given root and stops at the first that is missing. Only when all eight are found does it call
 * the private constructor. Callers then reach the views through the public final fields and the
 * ConstraintLayout through getRoot. There is no inflate here, so the view tree must already exist
 * before bind is called.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;
import com.solnovan.ui.appbar.StaticSearchAppBar;
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView;

public final class FragmentProductSearchContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeShopErrorView errorView;

  @NonNull
  public final TextView searchResultCount;

  @NonNull
  public final Button searchFilterBtn;

  @NonNull
  public final ProgressBar progressPanel;

  @NonNull
  public final TextView searchResultInstructionHeader;

  @NonNull
  public final Button searchSortByBtn;

  @NonNull
  public final StaticSearchAppBar toolbar;

  @NonNull
  public final RecyclerView searchResultsRecycler;

  /**
   * The parameter order (progressPanel, searchFilterBtn, ...) differs from the field order. It
   * holds two Buttons and two TextViews, so swapping either pair compiles silently.
   */
  private FragmentProductSearchContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressPanel, @NonNull Button searchFilterBtn,
      @NonNull TextView searchResultCount, @NonNull TextView searchResultInstructionHeader,
      @NonNull RecyclerView searchResultsRecycler, @NonNull Button searchSortByBtn,
      @NonNull StaticSearchAppBar toolbar, @NonNull WeShopErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.searchResultCount = searchResultCount;
    this.searchFilterBtn = searchFilterBtn;
    this.progressPanel = progressPanel;
    this.searchResultInstructionHeader = searchResultInstructionHeader;
    this.searchSortByBtn = searchSortByBtn;
    this.toolbar = toolbar;
    this.searchResultsRecycler = searchResultsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, not field order. The first null breaks out of
      // the block and leaves id set to the missing view for the message below.
      id = R.id.progress_bar;
      ProgressBar progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      // Field names differ from the ids: searchFilterBtn comes from primary_button and, further
      // down, searchSortByBtn comes from secondary_button.
      id = R.id.primary_button;
      Button searchFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterBtn == null) {
        break missingId;
      }

      // searchResultCount reads first_label and searchResultInstructionHeader reads second_label.
      // Both are TextViews, so swapping these two ids would still compile.
      id = R.id.first_label;
      TextView searchResultCount = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCount == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView searchResultInstructionHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchResultInstructionHeader == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView searchResultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecycler == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button searchSortByBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchSortByBtn == null) {
        break missingId;
      }

      id = R.id.search_app_bar;
      StaticSearchAppBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.error_view;
      WeShopErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new FragmentProductSearchContentBinding((ConstraintLayout) rootView, progressPanel,
          searchFilterBtn, searchResultCount, searchResultInstructionHeader, searchResultsRecycler,
          searchSortByBtn, toolbar, errorView);
    }
    // getResourceName turns the int id into its full name, for example package:id/error_view when
    // only the error view is missing, so the exception says which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

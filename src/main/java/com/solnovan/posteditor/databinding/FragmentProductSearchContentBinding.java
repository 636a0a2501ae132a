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

/**
 * Binds the product search screen. Only bind exists here, so callers inflate the layout themselves
 * and pass its root.
 */
public final class FragmentProductSearchContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeShopErrorView errorView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final StaticSearchAppBar searchAppBar;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * The parameter order (progressBar, primaryButton, ...) differs from the field order. It holds
   * two Buttons and two TextViews, so swapping either pair compiles silently.
   */
  private FragmentProductSearchContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull Button primaryButton,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull RecyclerView resultsList, @NonNull Button secondaryButton,
      @NonNull StaticSearchAppBar searchAppBar, @NonNull WeShopErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.firstLabel = firstLabel;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.secondLabel = secondLabel;
    this.secondaryButton = secondaryButton;
    this.searchAppBar = searchAppBar;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the constructor's parameter order. When several views are missing, only the
    // first one in this order is reported.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.search_app_bar;
      // The result type is taken from this assignment. If search_app_bar is some other view type,
      // this throws ClassCastException instead of yielding null.
      StaticSearchAppBar searchAppBar = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBar == null) {
        break missingId;
      }

      id = R.id.error_view;
      WeShopErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProductSearchContentBinding((ConstraintLayout) rootView, progressBar,
          primaryButton, firstLabel, secondLabel, resultsList, secondaryButton, searchAppBar,
          errorView);
    }
    // id still holds the last id assigned, which is the missing one. For example, a missing error
    // view gives a name ending in id/error_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout whose root must be a ConstraintLayout, holding an app bar, an
 * ImageView, a RecyclerView, two TextViews and a toolbar. bind finds each by ID, stops at and
 * reports the first one absent, then casts the root. It stores all six children through the
 * private constructor.
 */
package com.solnovan.retailer_detail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.solnovan.retailer_detail.R;

public final class FragmentRetailerGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final RecyclerView retailerList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores references only; bind has already ensured none is null before calling it.
   */
  private FragmentRetailerGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView groupImage,
      @NonNull RecyclerView retailerList, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.groupImage = groupImage;
    this.retailerList = retailerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailerGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups follow constructor order. For example, if retailerList is absent, id holds
    // R.id.retailerList at the break, so the message names it and titleText, subtitleText and
    // toolbar are not searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.groupImage;
      ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.retailerList;
      RecyclerView retailerList = ViewBindings.findChildViewById(rootView, id);
      if (retailerList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only when
      // all six children were found.
      return new FragmentRetailerGroupBinding((ConstraintLayout) rootView, appBar, groupImage,
          retailerList, titleText, subtitleText, toolbar);
    }
    // getResourceName renders the failing id as package:id/name, e.g. ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

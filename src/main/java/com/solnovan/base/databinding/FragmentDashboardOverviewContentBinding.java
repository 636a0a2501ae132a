/*
 * Wraps a layout whose root is itself the RecyclerView, with no child lookups. bind checks the
 * argument for null, casts it, and stores the same object as both rootView and
 * dashboardItemsRecycler.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The layout consists of a single RecyclerView, so the root and dashboardItemsRecycler are the
 * same view.
 */
public final class FragmentDashboardOverviewContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dashboardItemsRecycler;

  private FragmentDashboardOverviewContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dashboardItemsRecycler) {
    this.rootView = rootView;
    this.dashboardItemsRecycler = dashboardItemsRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardOverviewContentBinding bind(@NonNull View rootView) {
    // With no child id to report, a null root is rejected with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView dashboardItemsRecycler = (RecyclerView) rootView;

    return new FragmentDashboardOverviewContentBinding((RecyclerView) rootView,
        dashboardItemsRecycler);
  }
}

/*
 * Binds the default empty state of the dashboard overview: a browse button, a description, a
 * RecyclerView of retailers and a title under a LinearLayout root. The layout field is the root
 * itself. bind looks up the four children in order, throws NullPointerException with the resource
 * name of the first missing one, and otherwise returns a binding whose root and layout point to
 * the same LinearLayout.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemDashboardOverviewEmptyDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button browseRetailersButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView retailersRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView. It is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  private ItemDashboardOverviewEmptyDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull Button browseRetailersButton, @NonNull TextView description,
      @NonNull RecyclerView retailersRecyclerView, @NonNull TextView title,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.browseRetailersButton = browseRetailersButton;
    this.description = description;
    this.retailersRecyclerView = retailersRecyclerView;
    this.title = title;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardOverviewEmptyDefaultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The browse button is checked first. If every child is missing, the message names this id.
      id = R.id.dashboard_overview_empty_state_browse_retailers_btn;
      Button browseRetailersButton = ViewBindings.findChildViewById(rootView, id);
      if (browseRetailersButton == null) {
        break missingId;
      }

      id = R.id.dashboard_overview_empty_state_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dashboard_overview_empty_state_retailers_recycler_view;
      RecyclerView retailersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (retailersRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_overview_empty_state_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A ClassCastException here, rather than a NullPointerException, is what a root of the wrong
      // type produces.
      LinearLayout layout = (LinearLayout) rootView;

      return new ItemDashboardOverviewEmptyDefaultBinding((LinearLayout) rootView,
          browseRetailersButton, description, retailersRecyclerView, title, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

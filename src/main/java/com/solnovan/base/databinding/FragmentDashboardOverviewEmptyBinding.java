/*
 * Binds the empty-state variant of the dashboard overview, whose root is a ScrollView holding
 * plain child views. bind finds each of the seven required children by id in a fixed order and
 * hands them to the private constructor. The first id not found stops the search and is reported
 * through a NullPointerException. No included layouts are bound here, so every field is a direct
 * view reference.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solnovan.R;
import com.solnovan.ui.views.WeViewPager;

public final class FragmentDashboardOverviewEmptyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under R.id.dashboard_overview_balance_empty_state_pager_tabs. It has the same field name
   * as the tabs in FragmentDashboardOverviewBinding but is resolved from a different id.
   */
  @NonNull
  public final TabLayout balancePagerTabs;

  @NonNull
  public final WeViewPager emptyStateBalancePager;

  @NonNull
  public final Button browseRetailersButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout retailersContainer;

  @NonNull
  public final RecyclerView retailersRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private FragmentDashboardOverviewEmptyBinding(@NonNull ScrollView rootView,
      @NonNull TabLayout balancePagerTabs, @NonNull WeViewPager emptyStateBalancePager,
      @NonNull Button browseRetailersButton, @NonNull TextView description,
      @NonNull LinearLayout retailersContainer, @NonNull RecyclerView retailersRecyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.balancePagerTabs = balancePagerTabs;
    this.emptyStateBalancePager = emptyStateBalancePager;
    this.browseRetailersButton = browseRetailersButton;
    this.description = description;
    this.retailersContainer = retailersContainer;
    this.retailersRecyclerView = retailersRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * For example, if the pager tabs are found but R.id.dashboard_overview_empty_state_balance_pager
   * is not, id still holds the pager's id at the break. The message names that entry, and the
   * remaining five ids are never searched.
   */
  @NonNull
  public static FragmentDashboardOverviewEmptyBinding bind(@NonNull View rootView) {
    // id holds the last id looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.dashboard_overview_balance_empty_state_pager_tabs;
      // The generic lookup casts to TabLayout on assignment, so a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      TabLayout balancePagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (balancePagerTabs == null) {
        break missingId;
      }

      id = R.id.dashboard_overview_empty_state_balance_pager;
      WeViewPager emptyStateBalancePager = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBalancePager == null) {
        break missingId;
      }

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

      id = R.id.dashboard_overview_empty_state_retailers_container;
      LinearLayout retailersContainer = ViewBindings.findChildViewById(rootView, id);
      if (retailersContainer == null) {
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

      // The root is cast to ScrollView only after all seven lookups succeed, so a root of the
      // wrong type shows up as ClassCastException here.
      return new FragmentDashboardOverviewEmptyBinding((ScrollView) rootView, balancePagerTabs,
          emptyStateBalancePager, browseRetailersButton, description, retailersContainer,
          retailersRecyclerView, title);
    }
    // Only a break reaches this point; the recorded id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

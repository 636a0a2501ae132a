/*
 * Requests overview data by id, handles taps on overview items and toggles the refreshing
 * indicator.
 */
package com.solnovan.ui.fragment.dashboard;

import com.solnovan.ui.adapter.dashboard.overview.DashboardOverviewItem;

public interface IDashboardOverviewContentRequest {
    void loadOverviewData(String id);

    void onOverviewItemClicked(DashboardOverviewItem dashboardOverviewItem);

    void setRefreshing(boolean refreshing);
}

/*
 * Receives the dashboard overview item that was clicked.
 */
package com.solnovan.ui.adapter.dashboard.overview;

public interface IDashboardOverview {
    void onOverviewItemClicked(DashboardOverviewItem overviewItem);
}

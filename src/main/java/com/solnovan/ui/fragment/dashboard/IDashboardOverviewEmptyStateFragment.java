/*
 * Asks the dashboard overview to switch to its empty state.
 */
package com.solnovan.ui.fragment.dashboard;

public interface IDashboardOverviewEmptyStateFragment {
    void showEmptyState();
}

/*
 * Single callback for the action offered when the dashboard is empty.
 */
package com.solnovan.ui.fragment.dashboard;

public interface IDashboardEmptyActionListener {
    void onEmptyActionClicked();
}

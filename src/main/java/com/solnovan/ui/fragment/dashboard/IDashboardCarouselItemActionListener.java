/*
 * Receives click and dismiss events for a dashboard carousel item, each passing the affected item.
 */
package com.solnovan.ui.fragment.dashboard;

import com.solnovan.model.DashboardCarouselItem;

public interface IDashboardCarouselItemActionListener {
    void onCarouselItemClicked(DashboardCarouselItem dashboardCarouselItem);

    void onCarouselItemDismissed(DashboardCarouselItem dashboardCarouselItem);
}

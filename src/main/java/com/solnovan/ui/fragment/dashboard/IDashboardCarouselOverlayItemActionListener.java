/*
 * Same click and dismiss pair as the carousel item listener, but carrying a carousel overlay item
 * instead.
 */
package com.solnovan.ui.fragment.dashboard;

import com.solnovan.model.DashboardCarouselItemOverlay;

public interface IDashboardCarouselOverlayItemActionListener {
    void onOverlayItemClicked(DashboardCarouselItemOverlay dashboardCarouselItemOverlay);

    void onOverlayItemDismissed(DashboardCarouselItemOverlay dashboardCarouselItemOverlay);
}

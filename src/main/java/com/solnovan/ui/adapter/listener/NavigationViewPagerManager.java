package com.solnovan.ui.adapter.listener;

/**
 * Manager that can handle view pager interaction.
 */
public interface NavigationViewPagerManager {
}

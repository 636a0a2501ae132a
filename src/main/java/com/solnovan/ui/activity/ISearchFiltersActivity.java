/*
 * Extends IProductSwitchableUI with the current FilterMode, the FilterState and visibility control
 * for the filters.
 */
package com.solnovan.ui.activity;

import com.solnovan.ui.fragment.IProductSwitchableUI;
import com.solnovan.ui.fragment.search.filters.FilterState;

public interface ISearchFiltersActivity extends IProductSwitchableUI {
   FilterMode getFilterMode();

   FilterState getFilters();

   void setFiltersVisible(boolean visible);
}

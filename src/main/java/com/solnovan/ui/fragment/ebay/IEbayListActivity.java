/*
 * Supplies a list screen's search query, boxed multi-select flag, selected and full items as raw
 * lists, and filter state.
 */
package com.solnovan.ui.fragment.ebay;

import com.solnovan.ui.fragment.search.filters.FilterState;

import java.util.ArrayList;

public interface IEbayListActivity {
    String getSearchQuery();

    Boolean isMultiSelect();

    ArrayList getSelectedItems();

    ArrayList getItems();

    FilterState getFilters();
}

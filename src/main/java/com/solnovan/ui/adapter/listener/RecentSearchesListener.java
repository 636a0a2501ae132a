/*
 * Receives the recent search entry the user clicked.
 */
package com.solnovan.ui.adapter.listener;

import com.solnovan.model.SearchAutoCompleteItem;

public interface RecentSearchesListener {

    void onRecentSearchClicked(SearchAutoCompleteItem recentSearch);
}

/*
 * Receives the autocomplete suggestion the user clicked.
 */
package com.solnovan.ui.adapter.listener;

import com.solnovan.model.SearchAutoCompleteItem;

public interface SearchAutoCompleteListener {

    void onSearchSuggestionClicked(SearchAutoCompleteItem autoCompleteItem);
}

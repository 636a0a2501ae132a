/*
 * Adds a search to the front of a recent-search list, skipping null items, untitled items and
 * items whose title is already present.
 */
package com.solnovan.model

data class RecentSearchesItem(val recentSearchesList: ArrayList<SearchAutoCompleteItem> = arrayListOf()) {

    fun addRecentSearch(searchItem: SearchAutoCompleteItem?): Boolean {
        if (searchItem == null) return false
        if (searchItem.title.isNullOrEmpty()) return false
        if (recentSearchesList.any { it.title == searchItem.title }) return false
        // With ten entries, index 9 is dropped before the new item is inserted at 0, so the list
        // stays at ten.
        if (recentSearchesList.size + 1 > 10) recentSearchesList.removeAt(9)
        recentSearchesList.add(0, searchItem)

        return true
    }
}

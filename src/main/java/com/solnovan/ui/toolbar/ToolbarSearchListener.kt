package com.solnovan.ui.toolbar

/**
 * Search field events of the search toolbars; implementers override only the events they use.
 */
interface ToolbarSearchListener {
    fun onSearchFocused() {}

    fun onSearchTextChanged(query: String) {}

    fun onSearchSubmitted(query: String) {}

    fun onSearchCleared(fromUser: Boolean) {}
}

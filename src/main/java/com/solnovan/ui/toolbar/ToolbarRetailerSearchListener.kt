/*
 * Retailer search toolbar events: back, close, mode toggles, query edits, submits.
 */
package com.solnovan.ui.toolbar

interface ToolbarRetailerSearchListener {
    fun onBackClicked()

    fun onSearchClosed()

    fun onSearchModeChanged(isOpen: Boolean)

    fun onQueryChanged(query: String)

    fun onQuerySubmitted(query: String)
}

/*
 * Receives a search request from the toolbar through onSearchRequested.
 */
package com.solnovan.ui.toolbar

interface ToolbarOnSearchRequestListener {
    fun onSearchRequested()
}

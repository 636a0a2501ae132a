/*
 * Receives clicks on the toolbar's profile entry through onProfileClicked.
 */
package com.solnovan.ui.toolbar

interface ToolbarProfileListener {
    fun onProfileClicked()
}

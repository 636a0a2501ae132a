/*
 * Callbacks for the search, help, settings and notifications toolbar buttons.
 */
package com.solnovan.ui.toolbar

interface ToolBarHelpListener {
    fun onSearchClicked()

    fun onHelpClicked()

    fun onSettingsClicked()

    fun onNotificationsClicked()
}

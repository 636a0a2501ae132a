/*
 * Receives the toolbar's done action through its single onDone callback.
 */
package com.solnovan.ui.toolbar

interface ToolbarDoneListener {
    fun onDone()
}

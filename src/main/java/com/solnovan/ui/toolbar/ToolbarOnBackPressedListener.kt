/*
 * Receives the toolbar's back action through its single onBackPressed callback.
 */
package com.solnovan.ui.toolbar

interface ToolbarOnBackPressedListener {
    fun onBackPressed()
}

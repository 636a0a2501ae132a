package com.solnovan.ui.toolbar

// onVisible when the collapsing app bar expands, onHidden when it collapses.
interface ToolBarVisibilityListener {
    fun onVisible()

    fun onHidden()
}

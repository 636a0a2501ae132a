package com.solnovan.ui.adapter.dashboard.transactions

/**
 * @param text Optional text to show
 * @param buttonText String resource ID of the button text
 * @param buttonAction Optional action for the button
 */
data class Empty(val text: String? = null, val buttonText: Int, val buttonAction: (() -> Unit)? = null)

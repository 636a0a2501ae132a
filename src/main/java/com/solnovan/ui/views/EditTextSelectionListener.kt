/*
 * Reports the new selection range whenever an edit text's selection changes.
 */
package com.solnovan.ui.views

interface EditTextSelectionListener {
    fun onSelectionChange(selectionStart: Int, selectionEnd: Int)
}

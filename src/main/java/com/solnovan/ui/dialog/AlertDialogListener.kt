/*
 * Receives dialog button clicks; cancel and dismiss hooks default to no-ops.
 */
package com.solnovan.ui.dialog

interface AlertDialogListener {

    fun onDialogButtonClicked(dialog: BaseDialogFragment, which: Int)

    fun onDialogCanceled(dialog: WeShopAlertDialogFragment) {}
    fun onDialogDismissed(dialog: WeShopAlertDialogFragment) {}
}

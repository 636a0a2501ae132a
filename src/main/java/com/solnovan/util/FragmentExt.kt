package com.solnovan.util

import com.solnovan.R
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.showAlertDialogInFragment

/**
 * Convenience method. It shows a binary choice (YES_NO) alert dialog, and executes the callback corresponding to the user's choice.
 * @param requestCode The fragment's code of request, allowing to distinguish this dialog's choice from other dialogs' choices.
 * @param title The text to be displayed as the dialog's title.
 * @param message The text to display to the user as the dialog's body, giving him explanations about his choice and its consequences.
 * @param dialogMode In your case, should be YES_NO (default value).
 * @param doOnYes The callback to call when the user clicks the YES button. It accepts no argument.
 * @param doOnNo The callback to call when the user clicks the NO button. This callback accepts no argument.
 */
fun BaseFragment.actionAfterConfirm(requestCode: Int,
                                    title: String,
                                    message: String,
                                    dialogMode: WeShopAlertDialogFragment.DialogMode = WeShopAlertDialogFragment.DialogMode.YES_NO,
                                    doOnYes: (() -> Unit)? = null,
                                    doOnNo: (() -> Unit)? = null) {
    // A single listener is passed through the vararg. A which of 0 means No and 1 means Yes; any
    // other value triggers neither callback.
    showAlertDialogInFragment(requestCode, dialogMode, message, false, title, additionalListeners = *arrayOf(object : AlertDialogListener {
        override fun onDialogButtonClicked(dialog: BaseDialogFragment, which: Int) {
            when (which) {
                0 -> doOnNo?.invoke()
                1 -> doOnYes?.invoke()
            }
        }
    }))
}

fun BaseFragment.showMaxFavoritesDialog() {
    // Fixed request code 156 marks this dialog's result among the fragment's dialogs. OK mode with
    // no listeners makes it purely informational.
    showAlertDialogInFragment(156, WeShopAlertDialogFragment.DialogMode.OK,
            getString(R.string.dialog_retailer_max_favorites_error_message), null,
            getString(R.string.dialog_retailer_max_favorites_error_title), null)
}

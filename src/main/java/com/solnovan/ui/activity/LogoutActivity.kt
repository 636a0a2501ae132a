/*
 * A screen with no content, reachable by deep link, that asks the user to confirm logout in an
 * OK/Cancel dialog. Button value 1 clears session data and restarts the app with the logout
 * message. Any button on that dialog, or a cancel or dismiss, finishes the screen.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import com.solnovan.R
import com.solnovan.deeplink.WeShopDeepLink
import com.solnovan.ui.disableActivityTransition
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.showOkCancelDialog

@WeShopDeepLink("session/logout")
class LogoutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shown on every onCreate, including recreation.
        showOkCancelDialog(
            TAG_DIALOG_LOGOUT_CONFIRM,
            getString(R.string.generic_logout_confirm),
        )
    }

    override fun onDialogButtonClicked(dialog: BaseDialogFragment, whichButton: Int) {
        if (dialog.dialogTag == TAG_DIALOG_LOGOUT_CONFIRM) {
            // Only value 1 logs out; any other button just finishes without clearing the session.
            if (whichButton == 1) {
                clearSessionData(true)
                restartApp(getString(R.string.generic_logout_ok))
            }
            finish()
            disableActivityTransition(this)
        }
        // Runs for every dialog, the logout confirmation included.
        super.onDialogButtonClicked(dialog, whichButton)
    }

    override fun onDialogCanceled(dialog: WeShopAlertDialogFragment) {
        super.onDialogCanceled(dialog)
        finish()
    }

    override fun onDialogDismissed(dialog: WeShopAlertDialogFragment) {
        super.onDialogDismissed(dialog)
        finish()
    }

    companion object {
        /**
         * Compared against dialogTag, so clicks from other dialogs reach only the super call.
         */
        private const val TAG_DIALOG_LOGOUT_CONFIRM = 1032
    }
}

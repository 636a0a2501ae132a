/*
 * Prompts guest users to create a full account, and checks guest mode. The fragment extension
 * forwards to the activity version through its host activity. The activity version builds a titled
 * alert dialog through showDialog, which attaches a listener that runs the given action only for
 * button id 1. userIsGuest reads the session state and runs an optional callback only in guest
 * mode.
 */
package com.solnovan.util

import android.os.Bundle
import androidx.annotation.StringRes
import com.solnovan.R
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.ui.showAlertDialogInActivity
import com.solnovan.ui.showCompleteRegistration
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.BaseFragment

object GuestUtils {

    /**
     * If the fragment has no activity, or its activity is not a BaseActivity, no dialog is shown.
     */
    fun BaseFragment.showFullRegistrationWarning(triggerActionRequestCode: Int? = null, extras: Bundle? = null) {
        (activity as? BaseActivity)?.showFullRegistrationWarning(triggerActionRequestCode, extras)
    }

    fun BaseActivity.showFullRegistrationWarning(triggerActionRequestCode: Int? = null, extras: Bundle? = null) {

        showDialog(
            this,
            WeShopAlertDialogFragment.DialogMode.REGISTER_NOT_NOW,
            R.string.guest_alert_create_full_account_message,
            R.string.guest_alert_create_full_account_title) {
            // On confirm, a request code routes through showCompleteRegistration with the extras;
            // without one, the user is sent to registration.
            triggerActionRequestCode?.apply {
                // Inside apply, this is the request code, so the qualified label is needed to
                // reach the activity. apply returns the non-null code, so the elvis branch runs
                // only when no code was given.
                this@showFullRegistrationWarning.showCompleteRegistration(this, extras)
            } ?: getActivityNavigator(this)?.goToRegister(this)
        }
    }

    private fun showDialog(
        activity: BaseActivity,
        mode: WeShopAlertDialogFragment.DialogMode,
        @StringRes messageRes: Int,
        @StringRes titleRes: Int,
        positiveAction: () -> Unit
    ) {

        // The dialog always uses id 1. The listener given here is passed as an extra listener
        // through the spread array.
        activity.showAlertDialogInActivity(
            1, // dialog id
            mode,
            messageText = activity.getString(messageRes),
            title = activity.getString(titleRes),
            themeResId = R.style.Dialog_AlertDialog,
            additionalListeners = *arrayOf<AlertDialogListener>(
                object : AlertDialogListener {
                    override fun onDialogButtonClicked(dialog: BaseDialogFragment, buttonId: Int) {
                        // 1 is the positive button
                        if (buttonId == 1) {
                            positiveAction()
                        }
                    }
                }
            )
        )
    }

    /**
     * Returns the guest flag either way. For example, userIsGuest { showFullRegistrationWarning()
     * } returns true and shows the warning only for a guest.
     */
    fun userIsGuest(function: (() -> Unit)? = null): Boolean {
        val isGuestMode = SessionUtil.isGuestMode()

        if (isGuestMode) {
            function?.let { it() }
        }

        return isGuestMode
    }
}

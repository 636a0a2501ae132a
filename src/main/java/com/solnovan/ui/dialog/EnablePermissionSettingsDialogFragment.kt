/*
 * Alert dialog in OK_CANCEL mode whose positive button uses the go-to-settings label and whose
 * negative button uses the generic cancel label; newInstance supplies only the message.
 */
package com.solnovan.ui.dialog

import android.os.Bundle
import com.solnovan.R

class EnablePermissionSettingsDialogFragment : WeShopAlertDialogFragment() {

    override fun getPositiveButtonText(): CharSequence {
        return getString(R.string.go_to_settings)
    }

    override fun getNegativeButtonText(): CharSequence {
        return getString(R.string.generic_cancel)
    }


    companion object {
        fun newInstance(
            message: String
        ): EnablePermissionSettingsDialogFragment {
            val dialog = EnablePermissionSettingsDialogFragment()
            // The message and mode go into arguments, and the overrides above supply the two
            // button labels.
            dialog.arguments = WeShopAlertDialogFragment.putArguments(
                Bundle(), message, WeShopAlertDialogFragment.DialogMode.OK_CANCEL
            )
            return dialog
        }
    }
}

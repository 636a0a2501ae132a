/*
 * Checks whether Google Play Services is usable from the callback's activity. It returns true when
 * the services are available, null when a resolution dialog was shown, and false otherwise,
 * including when there is no activity.
 */
package com.solnovan.util

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.solnovan.Feature

object GooglePlayUtil {

    /**
     *  @param showErrorDialog with this flag, we can prevent the Google Play Services dialog from appearing
     */
    fun isGpConnected(callbackUI: GooglePlayCallbackUI, showErrorDialog: Boolean): Boolean? {
        val api = GoogleApiAvailability.getInstance()

        val activity = callbackUI.callbackActivity ?: return false

        val code = api.isGooglePlayServicesAvailable(activity)
        if (code == ConnectionResult.SUCCESS) {
            return true
        } else {
            return if (showErrorDialog && api.isUserResolvableError(code)) {
                val forceExit = Feature.FORCE_GP_SERVICES.isEnabled

                // If FORCE_GP_SERVICES is enabled, cancelling the dialog finishes the activity.
                api.getErrorDialog(activity, code, 19001) { if (forceExit) activity.finish() }?.show()

                null
            } else false
        }
    }
}

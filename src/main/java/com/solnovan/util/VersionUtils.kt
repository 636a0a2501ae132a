/*
 * Decides whether the app must or should update by comparing version strings from remote config
 * against the fixed version 5.8.4. A missing config value becomes "0.0.0", which never compares
 * bigger, so no update is asked for; it is logged as an error only when a connection is available.
 * Soft-update prompts are limited per remote version by a key and counter kept in
 * CommonsSharedPrefsManager.
 */
package com.solnovan.util

import android.app.Activity
import com.solnovan.ui.dialog.WeShopAlertDialogFragment.DialogMode
import com.solnovan.ui.lifecycle.ConnectionChecker
import com.solnovan.ui.lifecycle.ConnectionState

object VersionUtils {

    /**
     * Compares the first three dot-separated numbers in order and stops at the first difference,
     * so "5.10.0" against "5.8.4" is true because 10 > 8, while equal versions give false. Empty
     * or too-large parts count as 0, and an invalid string on either side gives false.
     */
    private fun isVersionABiggerThanB(versionA: String, versionB: String): Boolean {
        var isBigger = false
        if (isVersionValid(versionA) && isVersionValid(versionB)) {
            try {
                val arrayVersionA = versionA.split(".").map { it.toIntOrNull() ?: 0 }
                val arrayVersionB = versionB.split(".").map { it.toIntOrNull() ?: 0 }
                for (i in 0..2) {
                    if (arrayVersionA[i] > arrayVersionB[i]) {
                        isBigger = true
                        break
                    } else if (arrayVersionA[i] < arrayVersionB[i]) {
                        break
                    }
                }
            } catch (e: NumberFormatException) {
                Log.d("VersionUtils", e.localizedMessage ?: e.message ?: "invalid version")
            }
        }
        return isBigger
    }

    private fun isVersionValid(versionA: String?): Boolean {
        // Requires exactly three dot-separated groups of digits, which may be empty, so the
        // comparison can index parts 0 to 2.
        return (versionA != null && Regex("^\\d*\\.\\d*\\.\\d*$").matches(versionA))
    }

    fun checkMustUpdate(activity: Activity): Boolean {
        val minVersion = getMinWorkingVersion(activity)
        if (minVersion == "0.0.0") {
            if (ConnectionChecker.getConnectionState(activity) == ConnectionState.CONNECTED ||
                ConnectionChecker.getConnectionState(activity) == ConnectionState.LOW
            ) {
                Log.e("Firebase error", "Can't get remote config MIN WORKING values with network on")
            }
        }
        return isVersionABiggerThanB(minVersion, "5.8.4")
    }

    /**
     * @return UPDATE_NOT_NOW for the first and second prompt of a version, UPDATE_DO_NOT_SHOW_AGAIN for the third, null if should not prompt
     */
    fun checkSoftUpdate(activity: Activity): DialogMode? {
        val remoteMinWorkingVersion: String = getMinSoftUpdateVersion(activity)
        if (remoteMinWorkingVersion == "0.0.0") {
            if (ConnectionChecker.getConnectionState(activity) == ConnectionState.CONNECTED ||
                ConnectionChecker.getConnectionState(activity) == ConnectionState.LOW
            ) {
                Log.e("Firebase error", "Can't get remote config MIN SOFT UPDATE values with network on")
            }
        }
        if (!isVersionABiggerThanB(remoteMinWorkingVersion, "5.8.4")) return null
        return if (CommonsSharedPrefsManager.updateVersionKey == remoteMinWorkingVersion) {
            // Incremented on every call while the version is unchanged, so after the third prompt
            // later calls keep counting and return null.
            CommonsSharedPrefsManager.updateVersionCounter++
            when (CommonsSharedPrefsManager.updateVersionCounter) {
                1, 2 -> DialogMode.UPDATE_NOT_NOW
                3 -> DialogMode.UPDATE_DO_NOT_SHOW_AGAIN
                else -> null
            }
        } else {
            // A new remote version resets the counter, so prompting starts again.
            CommonsSharedPrefsManager.updateVersionKey = remoteMinWorkingVersion
            CommonsSharedPrefsManager.updateVersionCounter = 1
            DialogMode.UPDATE_NOT_NOW
        }
    }

    fun getMinSoftUpdateVersion(activity: Activity): String {
        return RemoteConfigUtils.getStringConfig(activity, "android_app_min_no_update_warning_version") ?: "0.0.0"
    }

    fun getMinWorkingVersion(activity: Activity): String {
        return RemoteConfigUtils.getStringConfig(activity, "android_app_min_working_version") ?: "0.0.0"
    }
}

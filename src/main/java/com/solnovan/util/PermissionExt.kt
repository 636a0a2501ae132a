/*
 * Decides whether to prompt for notification permission: true when the POST_NOTIFICATIONS
 * functionality isn't fully granted or when Android says a rationale should be shown.
 */
package com.solnovan.util

import android.Manifest
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.util.permission.PermissionFunctionality
import com.solnovan.util.permission.PermissionsHelper

fun BaseActivity.shouldWeAskForNotifications() : Boolean {
    val allGranted = PermissionsHelper.areAllGranted(
        this,
        PermissionFunctionality.POST_NOTIFICATIONS
    )
    val shouldShowRationale = PermissionsHelper
        .shouldShowRationale(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        )
    return !allGranted || shouldShowRationale
}

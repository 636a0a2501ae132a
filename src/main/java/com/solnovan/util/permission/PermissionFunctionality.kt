/*
 * Lists each app feature with every runtime permission it could need; manifestPermissions narrows
 * that list to the permissions that apply on the running Android version.
 */
package com.solnovan.util.permission

import android.os.Build
import androidx.annotation.StringRes
import com.solnovan.R

/**
 * A feature of the app and the runtime permissions it needs on the running Android version.
 */
enum class PermissionFunctionality(
    @StringRes val functionalityNameRes: Int,
    private val permissions: List<RuntimePermission>
) {
    ACCESS_STORAGE(
        R.string.functionality_name_storage,
        listOf(RuntimePermission.READ_EXTERNAL_STORAGE, RuntimePermission.READ_MEDIA_IMAGES, RuntimePermission.READ_MEDIA_VIDEO)
    ),
    USE_CAMERA(R.string.functionality_name_camera, listOf(RuntimePermission.CAMERA)),
    POST_NOTIFICATIONS(R.string.functionality_name_notifications, listOf(RuntimePermission.POST_NOTIFICATIONS));

    /**
     * Keeps permissions whose inclusive minSdk..maxSdk range holds SDK_INT: on API 33
     * ACCESS_STORAGE gives the two media permissions, on 32 only READ_EXTERNAL_STORAGE, and
     * POST_NOTIFICATIONS below 33 gives an empty array.
     */
    fun manifestPermissions(): Array<String> = permissions
        .filter { Build.VERSION.SDK_INT in it.minSdk..it.maxSdk }
        .map { it.manifestString }
        .toTypedArray()
}

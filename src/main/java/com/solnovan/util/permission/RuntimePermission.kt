/*
 * Each runtime permission the app requests, with its manifest string, a readable name resource and
 * the inclusive API range in which it applies; the defaults 1 and Int.MAX_VALUE leave a bound
 * open.
 */
package com.solnovan.util.permission

import android.Manifest
import androidx.annotation.StringRes
import com.solnovan.R

/**
 * The runtime permissions the app asks for, with the Android versions on which each one applies.
 */
enum class RuntimePermission(
    val manifestString: String,
    @StringRes val readableStringRes: Int,
    val minSdk: Int = 1,
    val maxSdk: Int = Int.MAX_VALUE
) {
    /**
     * maxSdk 32 here and minSdk 33 on the media permissions meet without overlap, so exactly one
     * storage scheme applies on any version.
     */
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.functionality_name_storage, maxSdk = 32),
    READ_MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES, R.string.permission_name_photos, minSdk = 33),
    READ_MEDIA_VIDEO(Manifest.permission.READ_MEDIA_VIDEO, R.string.permission_name_videos, minSdk = 33),
    CAMERA(Manifest.permission.CAMERA, R.string.functionality_name_camera),
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS, R.string.functionality_name_notifications, minSdk = 33)
}

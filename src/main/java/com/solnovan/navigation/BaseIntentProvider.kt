/*
 * Builds the intents that the navigator's default methods start: a profile screen, the camera, the
 * gallery picker, a view of a URL, and the app's system settings page. Each builder only assembles
 * and returns a new Intent and starts nothing. The flags and extras set here decide how the
 * caller's later start behaves.
 */
package com.solnovan.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import com.solnovan.R
import com.solnovan.ui.activity.ActivityConstants
import com.solnovan.ui.activity.ProfileActivity
import com.solnovan.ui.fragment.profile.content.ProfileContentTab
import com.solnovan.util.ResourcesUtils

object BaseIntentProvider {

    fun buildProfileIntent(
        context: Context?,
        userId: String?,
        userName: String?,
        content: ProfileContentTab?
    ): Intent {
        // Only non-null arguments become extras, so the profile screen must cope with any of
        // user_id, user_name and content_state being absent.
        val intent = Intent(context, ProfileActivity::class.java)
        userId?.let { intent.putExtra("user_id", it) }
        userName?.let { intent.putExtra("user_name", it) }
        content?.let { intent.putExtra("content_state", it) }
        return intent
    }

    fun buildImageCaptureIntent(fileUri: Uri): Intent {
        // EXTRA_OUTPUT makes the camera write the photo to fileUri, and the grant flags let the
        // camera app open that uri. The orientation extra asks for portrait.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        return intent
    }

    fun buildImagePickerIntent(context: Context?, multiple: Boolean, isVideoType: Boolean): Intent {
        val mimeTypeStatic = ResourcesUtils.getString(context, R.string.image_mime)
        val mimeTypeVideo = ResourcesUtils.getString(context, R.string.video_mime)
        val mimeTypeStaticVideo = ResourcesUtils.getString(context, R.string.image_video_mime)

        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Example: with isVideoType true, EXTRA_MIME_TYPES holds the image and video types, and
        // the type is the combined image_video_mime string. With isVideoType false, both hold only
        // the image type.
        galleryIntent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            if (isVideoType) arrayOf(mimeTypeStatic, mimeTypeVideo) else arrayOf(mimeTypeStatic)
        )
        galleryIntent.type = if (isVideoType) mimeTypeStaticVideo else mimeTypeStatic
        galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        galleryIntent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        return galleryIntent
    }

    fun buildViewIntent(context: Context?, url: String?, title: String?, packageName: String? = null): Intent {
        // Uri.parse throws on a null url. A non-Activity context has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is added to allow starting from it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.addFlags(ActivityConstants.singleTopFlags)
        packageName?.let { intent.setPackage(it) }
        title?.let { intent.putExtra("extra-title", it) }
        return intent
    }

    fun buildAppSettingsIntent(): Intent {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        // The package name is fixed here rather than read from context, so the page shown is
        // always the one for com.solnovan.
        intent.data = Uri.parse("package:com.solnovan")

        // NEW_TASK lets any context start this intent. NO_HISTORY and EXCLUDE_FROM_RECENTS keep
        // the settings screen out of the back stack and the recents list once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

        return intent
    }
}

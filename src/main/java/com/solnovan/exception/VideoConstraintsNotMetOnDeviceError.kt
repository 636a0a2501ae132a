/*
 * Client error whose code is always -1 and whose message is always the post_editor_video_too_large
 * string, read through the application context; any arguments passed are ignored.
 */
package com.solnovan.exception

import android.content.Context
import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.util.ResourcesUtils

class VideoConstraintsNotMetOnDeviceError :
    ClientError {
    override fun getErrorCode(): Int = -1

    override fun getErrorMessageString(vararg string: String): String {
        val context: Context = CommonsApplication.context
        return ResourcesUtils.getString(context, R.string.post_editor_video_too_large)
    }
}

/*
 * Lists post-editor failures that can be shown to the user. Each constant holds a string resource,
 * and getErrorMessageString resolves it through the application context and ignores its arguments.
 */
package com.solnovan.exception

import androidx.annotation.StringRes
import com.solnovan.CommonsApplication
import com.solnovan.R

enum class PostEditorClientReadableError(
    @StringRes
    private val errorMessageRes: Int
) : ClientError {

    VIDEO_WRONG_RATIO(R.string.post_editor_video_wrong_ratio),
    NOT_ENOUGH_SPACE_ON_DEVICE_EXCEPTION(R.string.post_editor_not_enough_space_on_device),
    VIDEO_PREPROCESS_ERROR(R.string.post_editor_video_preprocess_exception),
    UNSUPPORTED_VIDEO_FORMAT_ERROR(R.string.post_editor_unsupported_format);

    /**
     * Every constant reports -1 as its code.
     */
    override fun getErrorCode(): Int = -1

    override fun getErrorMessageString(vararg string: String): String {
        return CommonsApplication.context.getString(errorMessageRes)
    }
}

/*
 * Client-side failures that carry only a user-facing message resource, which is read through the
 * application instance on each call.
 */
package com.solnovan.rest.enums

import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.exception.ClientError

enum class WeShopClientReadableError(val errorMessageRes: Int) : ClientError {
    IMAGE_UPLOAD_GENERIC_FAILURE(R.string.error_image_upload_failure),
    IMAGE_UPLOAD_TIMEOUT_FAILURE(R.string.error_image_upload_failure_timeout),
    IMAGE_CROP_FAILURE(R.string.error_image_crop_failure),
    IMAGE_UPLOAD_TOO_LARGE_FAILURE(R.string.error_image_too_large),
    UNKNOWN_ERROR(R.string.error_unknown_error),
    AVATAR_UPLOAD_ERROR(R.string.social_connections_error_avatar_upload);

    /**
     * No constant has its own code; every one reports -1, so they differ only by constant and
     * message.
     */
    override fun getErrorCode(): Int = -1

    override fun getErrorMessageString(vararg string: String): String? = CommonsApplication.instance.getString(errorMessageRes)
}

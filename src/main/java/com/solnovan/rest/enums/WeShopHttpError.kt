/*
 * Maps the HTTP statuses 413, 401 and 404 to errors with localized messages; 404 shares the
 * generic error text.
 */
package com.solnovan.rest.enums

import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.exception.HttpBaseError

enum class WeShopHttpError(private val errorCode: Int, private val errorMessageRes: Int) : HttpBaseError {
    IMAGE_TOO_LARGE(413, R.string.error_image_too_large),
    LOGGED_OUT(401, R.string.error_session_expired),
    NOT_FOUND(404, R.string.error_generic_error);

    override fun getErrorCode(): Int = errorCode

    override fun getErrorMessageString(vararg string: String): String? = CommonsApplication.instance.getString(errorMessageRes)
}

/*
 * Validation error codes 3000–3013, each tied to a localized message resource.
 * getErrorMessageString uses the same -1 check as WeShopServerError.
 */
package com.solnovan.rest.enums

import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.exception.WeShopBaseError

enum class WeShopValidationError(private val errorCode: Int, private val errorMessageRes: Int)
    : WeShopBaseError {
        /**
         * INVALID_EMAIL_ADDRESS here (3001) shares its message resource with
         * WeShopServerError.INVALID_EMAIL_ADDRESS (1100), though the codes differ.
         */
        UNKNOWN_AUTH_VALIDATION_ERROR(3000, R.string.error_unknown_auth_validation_error),
        INVALID_EMAIL_ADDRESS(3001, R.string.error_generic_invalid_email_error),
        INVALID_GENDER(3002, R.string.error_invalid_gender),
        USERNAME_TOO_SHORT(3003, R.string.error_username_is_too_short),
        USERNAME_TOO_LONG(3004, R.string.error_username_is_too_long),
        USERNAME_INVALID_CHARACTERS(3005, R.string.error_username_invalid_characters),
        NAME_TOO_SHORT(3006, R.string.error_name_is_too_short),
        NAME_TOO_LONG(3007, R.string.error_name_is_too_long),
        NAME_INVALID_CHARACTERS(3008, R.string.error_name_invalid_characters),
        PASSWORD_TOO_SHORT(3009, R.string.error_password_is_too_short),
        PASSWORD_TOO_LONG(3010, R.string.error_password_is_too_long),
        DOB_INVALID_FORMAT(3011, R.string.error_dob_invalid_format),
        DOB_TOO_YOUNG(3012, R.string.error_dob_too_young),
        DOB_TOO_OLD(3013, R.string.error_dob_too_old);

    override fun getErrorCode(): Int = errorCode

    /**
     * Every constant here supplies a resource, so null can only come from a constant given -1.
     */
    override fun getErrorMessageString(vararg string: String): String?
        = if (errorMessageRes != -1) CommonsApplication.instance.getString(errorMessageRes) else null
}

/*
 * Server error codes known to the client, grouped by range: 1000–1007 for general request,
 * challenge and client-id problems, 1100–1124 for account fields, credentials and gift cards, and
 * 2001–2014 for account state. A message resource of -1 means the client has no text for that
 * code.
 */
package com.solnovan.rest.enums

import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.exception.WeShopBaseError

enum class WeShopServerError(private val errorCode: Int,private val errorMessageRes: Int): WeShopBaseError {
    /**
     * Constants with -1 return a null message, so callers must supply their own text. For example,
     * BAD_REQUEST (1000) gives null, while TOO_MANY_ATTEMPTS (1004) gives the short ban text.
     */
    BAD_REQUEST(1000, -1),

    CHALLENGE_DATA_CLAIMED(1001, -1),
    NO_MATCHING_CHALLENGE(1002, -1),
    TOO_MANY_CHALLENGES(1003, -1),
    TOO_MANY_ATTEMPTS(1004, R.string.error_user_banned_short),

    INVALID_CLIENT_ID(1005, -1),
    CLIENT_ID_REQUIRED(1006, -1),
    CONFLICT(1007, -1),

    INVALID_EMAIL_ADDRESS(1100, R.string.error_generic_invalid_email_error),
    INVALID_USERNAME(1101, R.string.error_generic_invalid_username_error),
    NO_MATCHING_USER(1102, R.string.error_no_matching_user),
    EMAIL_ADDRESS_REQUIRED(1103, R.string.error_email_address_required),
    EMAIL_OR_USERNAME_REQUIRED(1104, R.string.error_email_or_username_required),
    PASSWORD_REQUIRED(1105, R.string.error_password_required),
    INVALID_PASSWORD(1106, R.string.error_password_requirements),
    USERNAME_REQUIRED(1107, R.string.error_username_required),
    FIRST_NAME_REQUIRED(1108,-1),
    LAST_NAME_REQUIRED(1109,-1),
    DOB_REQUIRED(1110,-1),
    INVALID_FIRST_NAME(1111,-1),
    INVALID_LAST_NAME(1112,-1),
    INVALID_GENDER(1113,-1),
    INVALID_DOB(1114,-1),
    TSNCS_REQUIRED(1115,-1),
    TSNCS_AGREEMENT_REQUIRED(1116,-1),
    EMAIL_ADDRESS_EXIST(1117,R.string.error_email_already_exists),
    USERNAME_EXIST(1118, R.string.error_username_already_exists),
    INVALID_OAUTH_TOKEN(1119, -1),
    INVALID_OAUTH_USER_CREDENTIALS(1120, -1),
    LOGIN_CREDENTIALS_REQUIRED(1121, -1),
    DEVICE_ID_REQUIRED(1122, -1),
    REDEEM_GIFT_CARD_INSUFFICIENT_BALANCE(1123, R.string.error_redeem_gift_card_insufficient_balance),
    MOBILE_NUMBER_NOT_VERIFIED(1124, R.string.error_redeem_gift_card_not_verified_phone_number),

    /**
     * Codes in this group are not consecutive: 2002–2005, 2009, 2011 and 2012 have no constant
     * here.
     */
    USER_EXISTS(2001, R.string.error_user_already_exists),
    AUTHORIZATION_ERROR(2006, R.string.error_wrong_credentials),
    VALIDATION_ERROR(2007, R.string.error_validation),
    USER_BANNED(2008, R.string.error_user_banned),
    SOCIAL_ACCOUNT_CONNECTED(2010, R.string.error_social_account_connected),
    USER_SUSPENDED(2013, R.string.error_user_suspended),


    MAX_FAVORITES_REACHED(2014,-1);

    override fun getErrorCode(): Int = errorCode

    /**
     * Checks the -1 sentinel before the lookup, because getString throws for a resource id that
     * does not exist.
     */
    override fun getErrorMessageString(vararg string: String): String?
        = if (errorMessageRes != -1) CommonsApplication.instance.getString(errorMessageRes) else null
}

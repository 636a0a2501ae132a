/*
 * Enumerates the outcomes of a password check. Each error state carries the string resource for
 * its rule, while SUCCESS leaves resid null, so callers must handle a missing message.
 */
package com.solnovan.util.validator

import androidx.annotation.StringRes
import com.solnovan.R

/**
 * Password validation states to be used during checking of password input
 */
enum class PasswordValidationState(@param:StringRes val resid: Int? = null) {
    SUCCESS,
    PASSWORD_LENGTH_ERROR(R.string.registration_password_validation_rule_8_characters),
    LOWERCASE_COUNT_ERROR(R.string.registration_password_validation_rule_1_lowercase),
    CAPITAL_LETTER_COUNT_ERROR(R.string.registration_password_validation_rule_1_capital),
    NUMBER_COUNT_ERROR(R.string.registration_password_validation_rule_1_number),
    SPECIAL_CHARACTER_COUNT_ERROR(R.string.registration_password_validation_rule_1_special_char);
}

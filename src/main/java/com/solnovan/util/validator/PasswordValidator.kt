package com.solnovan.util.validator

import com.solnovan.util.validator.PasswordValidationState.CAPITAL_LETTER_COUNT_ERROR
import com.solnovan.util.validator.PasswordValidationState.LOWERCASE_COUNT_ERROR
import com.solnovan.util.validator.PasswordValidationState.NUMBER_COUNT_ERROR
import com.solnovan.util.validator.PasswordValidationState.PASSWORD_LENGTH_ERROR
import com.solnovan.util.validator.PasswordValidationState.SPECIAL_CHARACTER_COUNT_ERROR
import com.solnovan.util.validator.PasswordValidationState.SUCCESS
import java.util.regex.Pattern

// Matches one character from the set, so a whole password needs find(), not matches().
val specialCharacterPattern: Pattern = Pattern.compile("[!\"#$%&'()*+,\\-./:;\\[=\\]?@^_{|}~£]")

/**
 * Provides functions that validates various password rules
 */
object PasswordValidator {

    /**
     * True only when every rule passes; which rule failed is not reported.
     */
    fun isValid(password: String) : Boolean {
        return validate(password) == PasswordValidationState.SUCCESS
    }

    /**
     * Checks if password validation input is valid based on the following rules:
     * 1. At least 8 characters long
     * 2. At least 1 lowercase letter
     * 3. At least 1 capital/upper case letter
     * 4. At least 1 number
     * 5. At least 1 special character
     *
     * @return PasswordValidationState.SUCCESS if the password is valid
     * @return PasswordValidationState.PASSWORD_LENGTH_ERROR if the password is less than 8 characters long
     * @return PasswordValidationState.LOWERCASE_COUNT_ERROR if the password has less than 1 lowercase letter
     * @return PasswordValidationState.CAPITAL_LETTER_COUNT_ERROR if the password has less than 1 capital/upper case letter
     * @return PasswordValidationState.NUMBER_COUNT_ERROR if the password has less than 1 number
     * @return PasswordValidationState.SPECIAL_CHARACTER_COUNT_ERROR if the password has less than 1 special character
     */
    fun validate(password: String): PasswordValidationState {
        // Rules run in this order and only the first failure is returned. An empty password or
        // "abc1" reports PASSWORD_LENGTH_ERROR, never NUMBER_COUNT_ERROR. Length is measured after
        // trim(), so "  Abc12!x " counts 8 but " Ab1! " counts 4.
        if (!hasMinimumLength(password)) {
            return PASSWORD_LENGTH_ERROR
        }
        if (!hasLowercaseLetter(password)) {
            return LOWERCASE_COUNT_ERROR
        }
        if (!hasCapitalLetter(password)) {
            return CAPITAL_LETTER_COUNT_ERROR
        }
        if (!hasNumber(password)) {
            return NUMBER_COUNT_ERROR
        }
        // Checked last; find() succeeds when any part of the password matches the
        // special-character pattern.
        if (!hasSpecialCharacter(password)) {
            return SPECIAL_CHARACTER_COUNT_ERROR
        }
        return SUCCESS
    }

    /**
     * Checks if Password has at least 1 capital/upper case letter
     */
    fun hasCapitalLetter(password: String) =
            countMatchingChars(password, { it.isUpperCase() }) >= 1

    /**
     * Checks if Password has at least 1 lower case letter
     */
    fun hasLowercaseLetter(password: String) =
            countMatchingChars(password, { it.isLowerCase() }) >= 1

    /**
     * Checks if Password has at least 8 characters
     */
    fun hasMinimumLength(password: String) =
            password.trim().length >= 8

    /**
     * Checks if Password has at least 1 numeral/number
     */
    fun hasNumber(password: String) =
            countMatchingChars(password, { it.isDigit() }) >= 1

    /**
     * Checks if Password has a special character defined in the specified Pattern.
     */
    fun hasSpecialCharacter(password: String): Boolean =
        specialCharacterPattern.matcher(password).find()

    /**
     * Partitions password characters based on matching predicate and returns the number of matching characters.
     *
     * example:
     * password="Password1!"
     * predicate={ it.isDigit() }
     * -> 1
     */
    private fun countMatchingChars(
            password: String,
            predicate: (Char) -> Boolean): Int {
        val matches = StringBuilder()
        val unmatches = StringBuilder()
        // Iterates UTF-16 chars, so a character outside the Basic Multilingual Plane is tested as
        // two surrogate chars, which are neither letters nor digits.
        for (c in password) {
            if (predicate(c)) {
                matches.append(c)
            } else {
                unmatches.append(c)
            }
        }
        // Only the matching half is counted. For example, "Password1!" with isLowerCase gives 7
        // ("assword"), and with isUpperCase gives 1.
        return Pair(matches.toString(), unmatches.toString()).first.length
    }

}

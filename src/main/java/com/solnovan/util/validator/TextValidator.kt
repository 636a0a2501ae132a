package com.solnovan.util.validator

/**
 * Provides a series of functions that validate data.
 * Each function returns true if its pattern is found in `text`.
 */
object TextValidator {

    /**
     * find() succeeds when the pattern matches anywhere in text. Unless a pattern is anchored
     * itself, extra characters around a match still return true, and each function below works the
     * same way.
     */
    fun matchesDecimal(text: String): Boolean =
        getDecimalPattern().matcher(text).find()

    fun matchesAlphanumeric(text: String): Boolean =
        getAlphanumericPattern().matcher(text).find()

    fun matchesEightDigits(text: String): Boolean =
        getEightDigitPattern().matcher(text).find()

    fun matchesDashedDate(text: String): Boolean =
        getDashedDatePattern().matcher(text).find()

    fun matchesBankCode(text: String): Boolean =
        getBankCodePattern().matcher(text).find()

    fun matchesDate(text: String): Boolean =
        getDatePattern().matcher(text).find()

    fun matchesEmail(text: String): Boolean =
        getEmailPattern().matcher(text).find()

    fun matchesIban(text: String): Boolean =
        getIbanPattern().matcher(text).find()

    fun matchesLetters(text: String): Boolean =
        getLettersPattern().matcher(text).find()

    fun matchesPhoneCode(text: String): Boolean =
        getPhoneCodePattern().matcher(text).find()

    fun matchesDigits(text: String): Boolean =
        getDigitsPattern().matcher(text).find()
}

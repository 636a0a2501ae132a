/*
 * Holds compiled regular expressions for common input formats and a singleton whose functions each
 * test text against one of them. Every check uses find(), so a match anywhere in the text is
 * enough unless the pattern anchors itself with ^ or $.
 */
package com.solnovan.util.validator

import java.util.regex.Pattern

val lettersPattern: Pattern = Pattern.compile("[a-zA-Z.\\s]+")
/**
 * Accepts an integer, or digits with one dot between them, such as 42 or 3.5; with find(), abc7
 * also passes.
 */
val decimalPattern: Pattern = Pattern.compile("\\d+(?:\\.\\d+)?")
/**
 * Needs spaces around each slash, as in 12 / 05 / 2020, so 12/05/2020 does not match.
 */
val datePattern: Pattern = Pattern.compile("([0-9]{2}) / ([0-9]{2}) / ([0-9]{4})")
val emailPattern: Pattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")
val phoneCodePattern: Pattern = Pattern.compile("[+0-9]{2,4}")
val digitsPattern: Pattern = Pattern.compile("([0-9]{4,14})")
/**
 * Rejects text made only of digits but accepts the empty string, since everything after the
 * lookahead is optional.
 */
val alphanumericPattern: Pattern = Pattern.compile("^(?!\\d+$)(?:[a-zA-Z0-9][a-zA-Z0-9 &\\/-]*)?$")
val eightDigitPattern: Pattern = Pattern.compile("([0-9]{8})")
val dashedDatePattern: Pattern = Pattern.compile("([0-9]{2})-([0-9]{2})-([0-9]{2})")
val ibanPattern: Pattern = Pattern.compile("^[A-Za-z]{2}[A-Za-z0-9]{9,32}")
val bankCodePattern: Pattern = Pattern.compile("[A-Z]{6}[A-Z0-9]{2,5}")

/**
 * Provides a series of functions that validate data.
 * Each function returns true if its pattern is found in `text`.
 */
object TextValidator {

    fun matchesDecimal(text: String): Boolean =
        decimalPattern.matcher(text).find()

    fun matchesAlphanumeric(text: String): Boolean =
        alphanumericPattern.matcher(text).find()

    fun matchesEightDigits(text: String): Boolean =
        eightDigitPattern.matcher(text).find()

    fun matchesDashedDate(text: String): Boolean =
        dashedDatePattern.matcher(text).find()

    fun matchesBankCode(text: String): Boolean =
        bankCodePattern.matcher(text).find()

    fun matchesDate(text: String): Boolean =
        datePattern.matcher(text).find()

    fun matchesEmail(text: String): Boolean =
        emailPattern.matcher(text).find()

    fun matchesIban(text: String): Boolean =
        ibanPattern.matcher(text).find()

    fun matchesLetters(text: String): Boolean =
        lettersPattern.matcher(text).find()

    fun matchesPhoneCode(text: String): Boolean =
        phoneCodePattern.matcher(text).find()

    fun matchesDigits(text: String): Boolean =
        digitsPattern.matcher(text).find()
}

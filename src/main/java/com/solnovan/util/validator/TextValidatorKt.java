/*
 * Compiles eleven regexes once, in the static block at class load, and hands each out through a
 * getter, so all callers share the same Pattern objects. Patterns without ^ or $ anchors check the
 * whole input only when callers use matches(); with find() any fitting substring is accepted.
 */
package com.solnovan.util.validator;

import java.util.regex.Pattern;

public abstract class TextValidatorKt {

    private static final Pattern lettersPattern;
    private static final Pattern decimalPattern;
    private static final Pattern datePattern;
    private static final Pattern emailPattern;
    private static final Pattern phoneCodePattern;
    private static final Pattern digitsPattern;
    private static final Pattern alphanumericPattern;
    private static final Pattern eightDigitPattern;
    private static final Pattern dashedDatePattern;
    private static final Pattern ibanPattern;
    private static final Pattern bankCodePattern;


    public static final Pattern getLettersPattern() {
        return lettersPattern;
    }

    public static final Pattern getDecimalPattern() {
        return decimalPattern;
    }

    public static final Pattern getDatePattern() {
        return datePattern;
    }

    public static final Pattern getEmailPattern() {
        return emailPattern;
    }

    public static final Pattern getPhoneCodePattern() {
        return phoneCodePattern;
    }

    public static final Pattern getDigitsPattern() {
        return digitsPattern;
    }

    public static final Pattern getAlphanumericPattern() {
        return alphanumericPattern;
    }

    public static final Pattern getEightDigitPattern() {
        return eightDigitPattern;
    }

    public static final Pattern getDashedDatePattern() {
        return dashedDatePattern;
    }

    public static final Pattern getIbanPattern() {
        return ibanPattern;
    }

    public static final Pattern getBankCodePattern() {
        return bankCodePattern;
    }

    static {
        lettersPattern = Pattern.compile("[a-zA-Z.\\s]+");
        decimalPattern = Pattern.compile("\\d+(?:\\.\\d+)?");
        // Spaces around each slash are required: "01 / 02 / 2020" matches, "01/02/2020" does not.
        datePattern = Pattern.compile("([0-9]{2}) / ([0-9]{2}) / ([0-9]{4})");
        emailPattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+");
        phoneCodePattern = Pattern.compile("[+0-9]{2,4}");
        digitsPattern = Pattern.compile("([0-9]{4,14})");
        // The lookahead rejects digit-only input such as "123", the optional group lets the empty
        // string match, and the first character must be a letter or digit.
        alphanumericPattern = Pattern.compile("^(?!\\d+$)(?:[a-zA-Z0-9][a-zA-Z0-9 &\\/-]*)?$");
        eightDigitPattern = Pattern.compile("([0-9]{8})");
        dashedDatePattern = Pattern.compile("([0-9]{2})-([0-9]{2})-([0-9]{2})");
        // Anchored only at the start: two letters, then 9 to 32 letters or digits, giving 11 to 34
        // characters.
        ibanPattern = Pattern.compile("^[A-Za-z]{2}[A-Za-z0-9]{9,32}");
        bankCodePattern = Pattern.compile("[A-Z]{6}[A-Z0-9]{2,5}");
    }
}

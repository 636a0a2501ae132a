/*
 * Compiles, once at class load, a regex matching one character from a fixed punctuation set that
 * includes £.
 */
package com.solnovan.util.validator;

import java.util.regex.Pattern;

public abstract class PasswordValidatorKt {

    private static final Pattern specialCharacterPattern;

    public static final Pattern getSpecialCharacterPattern() {
        return specialCharacterPattern;
    }

    static {
        specialCharacterPattern = Pattern.compile("[!\"#$%&'()*+,\\-./:;\\[=\\]?@^_{|}~£]");
    }
}

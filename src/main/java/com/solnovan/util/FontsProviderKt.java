/*
 * Font weight constants: 400 for the default weight and 900 for bold.
 */
package com.solnovan.util;

public final class FontsProviderKt {

    public static final long TYPE_DEFAULT_WEIGHT = 400L;
    public static final long TYPE_BOLD_WEIGHT = 900L;
}

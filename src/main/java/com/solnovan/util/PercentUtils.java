/*
 * Turns a fraction into percent text with at most two decimals, either with or without a trailing
 * percent sign. Null input gives null.
 */
package com.solnovan.util;

import androidx.compose.runtime.internal.StabilityInferred;

import java.text.DecimalFormat;

@StabilityInferred(parameters = 1)
public final class PercentUtils {

    public static final int $stable = 0;

    public static final PercentUtils INSTANCE = new PercentUtils();

    private static final String DEFAULT_PERCENT_PRECISION = "0.##";

    private PercentUtils() {}

    public static String asStringPercent(Double value) {
        if(value == null) return null;
        DecimalFormat df = new DecimalFormat(DEFAULT_PERCENT_PRECISION);
        // Scales by 100 and drops the sign, so -0.125 becomes "12.5%" and 0.3 becomes "30%"; the
        // "0.##" pattern trims trailing zeros.
        String percentService = df.format(Math.abs(value * 100));
        return percentService + "%";
    }

    public static String asString(Double value) {
        if(value == null) return null;
        DecimalFormat df = new DecimalFormat(DEFAULT_PERCENT_PRECISION);
        return df.format(Math.abs(value * 100));
    }
}

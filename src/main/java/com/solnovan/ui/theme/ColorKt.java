/*
 * Four theme colours, each built once through the Compose Color factory and exposed through static
 * getters as its long form.
 */
package com.solnovan.ui.theme;

public abstract class ColorKt {

    /**
     * These values are computed once, when the class initializes, so every getter call returns the
     * same long.
     */
    private static final long primary = androidx.compose.ui.graphics.ColorKt.Color(4286591399L);

    private static final long primaryVariant = androidx.compose.ui.graphics.ColorKt.Color(4279971915L);

    private static final long secondary = androidx.compose.ui.graphics.ColorKt.Color(4294111986L);

    private static final long background = androidx.compose.ui.graphics.ColorKt.Color(4285164138L);

    public static long getPrimary() {
        return primary;
    }

    public static long getPrimaryVariant() {
        return primaryVariant;
    }

    public static long getSecondary() {
        return secondary;
    }

    public static long getBackground() {
        return background;
    }
}

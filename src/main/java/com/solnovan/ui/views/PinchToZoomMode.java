/*
 * Three zoom modes that carry no data. getEntries returns them in declaration order from a list
 * built once at class load.
 */
package com.solnovan.ui.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PinchToZoomMode {

    NONE,
    IMAGE_RAP,
    IMAGE_AAQ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PinchToZoomMode> getEntries() {
        return $ENTRIES;
    }
}

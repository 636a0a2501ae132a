/*
 * Lists four progress indicator kinds; getEntries returns a Kotlin EnumEntries list built once
 * from values().
 */
package com.solnovan.presenter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProgressBarType {
    PANEL, DIALOG, SWIPE_REFRESH, NONE;

    public static EnumEntries<ProgressBarType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enumeration of the possible states of the keyboard on screen.
 */
public enum KeyboardState {
    OPEN,
    CLOSED;

    /**
     * Cached in declaration order: OPEN first, then CLOSED.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<KeyboardState> getEntries() {
        return $ENTRIES;
    }
}

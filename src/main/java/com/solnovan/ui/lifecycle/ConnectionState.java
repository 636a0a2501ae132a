/*
 * Three connection states; getEntries returns a Kotlin EnumEntries list built once from values().
 */
package com.solnovan.ui.lifecycle;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    CONNECTED,
    DISCONNECTED,
    LOW;

    private static final EnumEntries<ConnectionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConnectionState> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two outage error kinds, server and timeout; getEntries returns their EnumEntries list, built
 * once from values() at class load.
 */
package com.solnovan.realm;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OutageErrorType {
    SERVER_ERROR,
    TIMEOUT_ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OutageErrorType> getEntries() {
        return $ENTRIES;
    }
}

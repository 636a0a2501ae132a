/*
 * Two navigation targets, URL and LOCATION. getEntries returns them in declaration order.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationType {
    URL,
    LOCATION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NavigationType> getEntries() {
        return $ENTRIES;
    }
}

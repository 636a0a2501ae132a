/*
 * Three outcomes for a field update; getEntries returns a Kotlin EnumEntries list built once from
 * values() when the class loads.
 */
package com.solnovan.realm;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FieldUpdateStatus {
    UPDATED,
    NOT_UPDATED,
    FORCE_INSERT_NEW_ITEM
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FieldUpdateStatus> getEntries() {
        return $ENTRIES;
    }
}

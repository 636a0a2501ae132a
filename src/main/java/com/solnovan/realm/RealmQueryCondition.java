/*
 * Two constants, AND and OR; getEntries returns their EnumEntries list, built once from values()
 * when the class loads.
 */
package com.solnovan.realm;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RealmQueryCondition {
    AND,
    OR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RealmQueryCondition> getEntries() {
        return $ENTRIES;
    }
}

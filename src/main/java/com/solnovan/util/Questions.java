/*
 * Notification type for question likes. Its single constant has the type string "questions/like",
 * which getTypeName returns for the NotificationType interface.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Questions implements NotificationType {

    LIKE("questions/like");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    Questions(String typeName) {
        this.typeName = typeName;
    }

    public static EnumEntries<Questions> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }
}

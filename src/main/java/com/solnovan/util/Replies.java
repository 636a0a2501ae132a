/*
 * Notification types for replies being tagged or liked. Each holds the slash-separated string that
 * getTypeName returns, and getEntries lists both constants in declaration order.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Replies implements NotificationType {

    USERS_TAG("replies/users-tag"),
    LIKE("replies/like");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    Replies(String typeName) {
        this.typeName = typeName;
    }

    public static EnumEntries<Replies> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }
}

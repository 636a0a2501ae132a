/*
 * Notification types for comment events. Each constant stores a slash-separated type string that
 * it exposes through the NotificationType interface, and getEntries lists the four constants in
 * declaration order.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Comments implements NotificationType {

    USERS_TAG("comments/users-tag"),
    LIKE("comments/like"),
    POST("comments/post"),
    QUESTION("comments/question");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    Comments(String typeName) {
        this.typeName = typeName;
    }

    public static EnumEntries<Comments> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }
}

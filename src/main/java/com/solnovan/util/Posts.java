/*
 * Notification types for post events: user tags, post creation and likes. Each holds the
 * slash-separated string that getTypeName returns, and getEntries lists them in declaration order.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Posts implements NotificationType {

    USERS_TAG("posts/users-tag"),
    POST_CREATED("posts/post-created"),
    LIKE("posts/like");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    Posts(String typeName) {
        this.typeName = typeName;
    }

    public static EnumEntries<Posts> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }
}

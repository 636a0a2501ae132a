/*
 * Notification type for follower events. Its only constant, START, has the type string
 * "followers/start", and implementing NotificationType lets it be handled alongside the other type
 * enums.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Followers implements NotificationType {

    START("followers/start");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    Followers(String typeName) {
        this.typeName = typeName;
    }

    public static EnumEntries<Followers> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }
}

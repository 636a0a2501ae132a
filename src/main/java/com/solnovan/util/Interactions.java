/*
 * Notification types for received likes, comments, replies and mentions. Each holds the
 * slash-separated string that getTypeName returns, and getEntries gives the four constants in
 * declaration order from a list built once.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Interactions implements NotificationType {

    LIKES_RECEIVED("interactions/likes-received"),
    COMMENTS_RECEIVED("interactions/comments-received"),
    REPLY_RECEIVED("interactions/reply-received"),
    MENTION_RECEIVED("interactions/mention-received");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    Interactions(String typeName) {
        this.typeName = typeName;
    }

    public static EnumEntries<Interactions> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }
}

/*
 * Notification types for a reply to a comment or to another reply. Each stores the slash-separated
 * string that getTypeName returns for the NotificationType interface.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Reply implements NotificationType {

    COMMENT("reply/comment"),
    REPLY("reply/reply");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    Reply(String typeName) {
        this.typeName = typeName;
    }

    public static EnumEntries<Reply> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }
}

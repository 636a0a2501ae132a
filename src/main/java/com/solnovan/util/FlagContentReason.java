/*
 * Reasons for flagging content, each paired with a readable text. getServerValue returns that text
 * rather than the constant name: SPAM gives "Spam", and FALSE_ADVERTISING gives "False
 * advertising". Editing a text therefore changes the value callers receive.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FlagContentReason {

    RUDE_OR_OFFENSIVE("Rude or offensive"),
    EXPLICIT_OR_VIOLENT("Explicit or violent"),
    IRRELEVANT("Irrelevant"),
    SPAM("Spam"),
    FALSE_ADVERTISING("False advertising"),
    OTHER("Other");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String serverValue;

    FlagContentReason(String serverValue) {
        this.serverValue = serverValue;
    }

    public static EnumEntries<FlagContentReason> getEntries() {
        return $ENTRIES;
    }

    public final String getServerValue() {
        return serverValue;
    }
}

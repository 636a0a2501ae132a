/*
 * Lists token types FCM and APNS, each paired with the lower-case string returned by
 * getServerString.
 */
package com.solnovan.model.request;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TokenTypeValue {
    FCM("fcm"),
    APNS("apns");

    /**
     * Built once from values() so that getEntries hands back one shared list instead of a fresh
     * array copy.
     */
    private static final EnumEntries<TokenTypeValue> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Lower-case form of the constant name, so APNS gives "apns".
     */
    private final @NotNull String serverString;

    public static EnumEntries<TokenTypeValue> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getServerString() {
        return this.serverString;
    }

    TokenTypeValue(@NotNull String serverString) {
        this.serverString = serverString;
    }
}

/*
 * Lists three social networks, each paired with the lower-case string returned by getServerString.
 */
package com.solnovan.model.request;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SocialNetwork {

    GOOGLE("google"),

    FACEBOOK("facebook"),

    INSTAGRAM("instagram")
    ;

    /**
     * Built once from values(), which clones its array on each call, so getEntries returns the
     * same list every time.
     */
    private static final EnumEntries<SocialNetwork> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Set once in the constructor; for each constant it equals the constant name in lower case, so
     * GOOGLE gives "google".
     */
    private final @NotNull String serverString;

    SocialNetwork(@NotNull String serverString) {
        this.serverString = serverString;
    }

    public static EnumEntries<SocialNetwork> getEntries() {
        return $ENTRIES;
    }

    public final @NotNull String getServerString() {
        return this.serverString;
    }
}

/*
 * Lists the kinds of content a share request can name, each carrying the string returned by
 * getServerValue.
 */
package com.solnovan.model.request;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShareRequestType {

    /**
     * The string differs from the constant name here: USER.name() is "USER" but getServerValue
     * gives "user_profile", so the two are not interchangeable.
     */
    USER("user_profile"),
    PRODUCT("product"),
    WISHLIST("wishlist"),
    POST("post"),
    MERCHANT_GROUP("merchant_group"),
    MERCHANT("merchant"),
    ;

    /**
     * Built once from values(), which clones its array on each call, so getEntries always returns
     * this one list.
     */
    private static final EnumEntries<ShareRequestType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final @NotNull String serverValue;

    public static EnumEntries<ShareRequestType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getServerValue() {
        return this.serverValue;
    }

    ShareRequestType(@NotNull String serverValue) {
        this.serverValue = serverValue;
    }
}

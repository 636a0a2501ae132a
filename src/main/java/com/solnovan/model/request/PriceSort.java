/*
 * Price sort direction; the SerializedName annotations make Gson write and read the constants as
 * "asc" and "desc".
 */
package com.solnovan.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PriceSort {
    @SerializedName("asc")
    ASC,
    @SerializedName("desc")
    DESC;

    /**
     * values() returns a new array on each call, so building this once lets getEntries return the
     * same list every time.
     */
    private static final EnumEntries<PriceSort> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PriceSort> getEntries() {
        return $ENTRIES;
    }
}

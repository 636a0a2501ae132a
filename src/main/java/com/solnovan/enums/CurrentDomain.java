package com.solnovan.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum that contains data specific to the domain on which the application
 * will be running.
 */
public enum CurrentDomain {

    INTERNATIONAL("store.example"),

    UK("store-gb.example");

    /**
     * Built once from values(), so entries keep declaration order and are shared by every caller.
     */
    private static final EnumEntries<CurrentDomain> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Host suffix; EnvironmentConfigKt appends it after "mobile-api." to form the API host.
     */
    private final String suffix;

    public final String getSuffix() {
        return suffix;
    }

    CurrentDomain(String suffix) {
        this.suffix = suffix;
    }

    public static EnumEntries<CurrentDomain> getEntries() {
        return entries;
    }
}

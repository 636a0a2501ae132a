/*
 * Names three screens: ProductSearch, ProductDetails and ProfilePage. Their constants are cached
 * once from values() as a Kotlin EnumEntries list.
 */
package com.solnovan.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreRegisterActionScreen {
    ProductSearch, ProductDetails, ProfilePage;

    private static final EnumEntries<PreRegisterActionScreen> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PreRegisterActionScreen> getEntries() {
        return entries;
    }
}

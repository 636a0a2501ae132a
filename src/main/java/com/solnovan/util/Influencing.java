/*
 * Notification types for product-page clicks and tracked purchases from posts and comments. Each
 * constant stores a slash-separated type string, which getTypeName returns for the
 * NotificationType interface.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Influencing implements NotificationType {

    FIRST_CLICK_PRODUCT_POST("influencing/first-click-to-product-page-in-post"),
    /**
     * The type string writes the count as digits, "10-clicks", so the string is not spelled the
     * same way as the constant name.
     */
    TEN_CLICK_PRODUCT_POST("influencing/10-clicks-to-product-page-in-post"),
    FIRST_CLICK_PRODUCT_COMMENT("influencing/first-click-to-product-page-in-comment"),
    TEN_CLICK_PRODUCT_COMMENT("influencing/10-clicks-to-product-page-in-comment"),
    USER_PURCHASE_WAS_TRACKED_POST("influencing/user-purchase-on-product-post-was-tracked"),
    USER_PURCHASE_WAS_TRACKED_COMMENT("influencing/user-purchase-on-product-comment-was-tracked");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    Influencing(String typeName) {
        this.typeName = typeName;
    }

    public static EnumEntries<Influencing> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }
}

/*
 * Notification type for tracked purchases. Its single constant has the type string
 * "sales/purchase-tracked", which getTypeName returns for the NotificationType interface.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Sales implements NotificationType {

    PURCHASE_TRACKED("sales/purchase-tracked");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    Sales(String typeName) {
        this.typeName = typeName;
    }

    public static EnumEntries<Sales> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }
}

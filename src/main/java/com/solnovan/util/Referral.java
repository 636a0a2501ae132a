/*
 * Notification types for the referral events "registered-user" and "eligible-for-reward". Each
 * holds the slash-separated string that getTypeName returns, and getEntries lists both in
 * declaration order.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Referral implements NotificationType {

    REGISTERED_USER("referral/registered-user"),
    ELIGIBLE_FOR_REWARD("referral/eligible-for-reward");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    Referral(String typeName) {
        this.typeName = typeName;
    }

    public static EnumEntries<Referral> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }
}

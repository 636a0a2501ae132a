/*
 * Button kinds for a withdrawal code result, each carrying the string resource used as its label.
 * getEntries returns a Kotlin EnumEntries list built once from values(), in declaration order.
 */
package com.solnovan.ui.fragment.withdrawal.code.result;

import androidx.annotation.StringRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WithdrawalCodeResultButtonType {
    CONTINUE(-2029584376),
    DISCARD_REQUEST(-2029584372),
    CONTACT_SUPPORT(-2029584373);

    private static final EnumEntries<WithdrawalCodeResultButtonType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Set once by the constructor and read through getTextRes.
     */
    private final int textRes;

    private WithdrawalCodeResultButtonType(@StringRes int textRes) {
        this.textRes = textRes;
    }

    public static EnumEntries<WithdrawalCodeResultButtonType> getEntries() {
        return $ENTRIES;
    }

    public final int getTextRes() {
        return this.textRes;
    }
}

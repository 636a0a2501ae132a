/*
 * Enum naming the two relationship lists a profile can open, followers or followings, with
 * constants exposed through getEntries.
 */
package com.solnovan.ui.fragment.profile.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileAction {
    FOLLOWERS,
    FOLLOWINGS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProfileAction> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two-value enum for a profile's status: blocked or suspended, or unblocked. getEntries exposes
 * its constants.
 */
package com.solnovan.ui.fragment.profile.bio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileState {
    BLOCKED_OR_SUSPENDED,
    UNBLOCKED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProfileState> getEntries() {
        return $ENTRIES;
    }
}

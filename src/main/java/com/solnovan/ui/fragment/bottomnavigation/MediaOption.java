/*
 * Two media actions, edit and delete, each carrying an int exposed through getResId.
 */
package com.solnovan.ui.fragment.bottomnavigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaOption {
    EDIT_MEDIA(-2113404921),
    DELETE_MEDIA(-2113404922);

    /**
     * Built once from values() when the class loads; getEntries returns this same list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    private final int resId;

    public static EnumEntries<MediaOption> getEntries() {
        return $ENTRIES;
    }

    public final int getResId() {
        return this.resId;
    }

    MediaOption(int resId) {
        this.resId = resId;
    }
}

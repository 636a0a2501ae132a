/*
 * Enumerates guest home entries, each pairing a title string resource with a string resource for
 * its video. getEntries returns an entry list of all constants.
 */
package com.solnovan.ui.adapter;

import androidx.annotation.StringRes;

import com.solnovan.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GuestHomeItem {

    GETTING_STARTED(R.string.guest_getting_started_item_title,
            R.string.url_promotional_video);

    /**
     * Built once at class load from values(), so getEntries hands back this same instance on every
     * call instead of copying an array.
     */
    private static final EnumEntries<GuestHomeItem> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int titleRes;
    private final int videoRes;

    GuestHomeItem(@StringRes int titleRes, @StringRes int videoRes) {
        this.titleRes = titleRes;
        this.videoRes = videoRes;
    }

    public static EnumEntries<GuestHomeItem> getEntries() {
        return $ENTRIES;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getVideoRes() {
        return videoRes;
    }
}

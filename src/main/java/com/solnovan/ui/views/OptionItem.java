/*
 * Fixed set of option menu entries, each holding the Android string resource id used as its label.
 * getResId returns that id.
 */
package com.solnovan.ui.views;

import com.solnovan.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OptionItem {

    EDIT_POST(R.string.post_detail_edit_post_menu),
    DELETE_POST(R.string.post_detail_delete_post_menu),
    FLAG_CONTENT(R.string.post_detail_flag_content_menu),
    FLAG_USER(R.string.flag_user_menu),
    BLOCK_USER(R.string.post_detail_block_user_menu),
    POST_COMMENTS(R.string.generic_comment_text),
    SHARE_POST(R.string.generic_share),
    USER_PROFILE(R.string.menu_profile);

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int resId;

    OptionItem(int resId) {
        this.resId = resId;
    }

    public static EnumEntries<OptionItem> getEntries() {
        return $ENTRIES;
    }

    public final int getResId() {
        return resId;
    }
}

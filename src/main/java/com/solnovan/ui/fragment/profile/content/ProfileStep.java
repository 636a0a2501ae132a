/*
 * Enum of the profile completion steps. Each step carries four resource ids (an icon drawable and
 * title, description and action strings) plus a completion flag. The resource ids are fixed at
 * construction. The flag starts false for every step and can be changed later through setComplete.
 * getEntries returns the constants in declaration order, NAME through WISHLIST.
 */
package com.solnovan.ui.fragment.profile.content;

import com.solnovan.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileStep {
    NAME (R.drawable.ic_badge, R.string.profile_step_name_title, R.string.profile_step_name_description, R.string.profile_step_name_action, false),
    PHOTO (R.drawable.ic_profile, R.string.profile_step_photo_title, R.string.profile_step_photo_description, R.string.profile_step_photo_action, false),
    BIO (R.drawable.ic_subject, R.string.profile_step_bio_title, R.string.profile_step_bio_description, R.string.profile_step_bio_action, false),
    POST (R.drawable.ic_chat_plus, R.string.profile_step_post_title, R.string.profile_step_post_description, R.string.profile_step_post_action, false),
    SHOP (R.drawable.ic_local_mall, R.string.profile_step_shop_title, R.string.profile_step_shop_description, R.string.profile_step_shop_action, false),
    WISHLIST (R.drawable.ic_heart_plus, R.string.profile_step_wishlist_title, R.string.profile_step_wishlist_description, R.string.profile_step_wishlist_action, false);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int image;
    private final int title;
    private final int description;
    private final int action;
    /**
     * Mutable and not final: each constant is a single shared instance, so a value set here is
     * seen by every reader of that step until it is set again.
     */
    private boolean complete;

    ProfileStep(final int image, final int title, final int description, final int action, final boolean complete) {
        this.image = image;
        this.title = title;
        this.description = description;
        this.action = action;
        this.complete = complete;
    }

    public static EnumEntries<ProfileStep> getEntries() {
        return $ENTRIES;
    }

    public final int getAction() {
        return this.action;
    }

    public final boolean getComplete() {
        return this.complete;
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getImage() {
        return this.image;
    }

    public final int getTitle() {
        return this.title;
    }

    /**
     * Plain field write with no synchronization and no listener notification.
     */
    public final void setComplete(boolean complete) {
        this.complete = complete;
    }
}

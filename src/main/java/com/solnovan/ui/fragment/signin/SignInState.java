/*
 * Enum of the sign-in screen states, each tied to a title string resource. The first four states
 * share one title value, and RESET_PASSWORD and NEW_PASSWORD share another.
 */
package com.solnovan.ui.fragment.signin;

import androidx.annotation.StringRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignInState {
    SIGN_IN (-2147090422),
    FORGOT_PASSWORD (-2147090422),
    CHECK_EMAIL (-2147090422),
    LINK_ACCOUNT (-2147090422),
    RESET_PASSWORD (-2147090423),
    NEW_PASSWORD (-2147090423);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int titleResId;

    SignInState(@StringRes final int titleResId) {
        this.titleResId = titleResId;
    }

    public static EnumEntries<SignInState> getEntries() {
        return $ENTRIES;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}

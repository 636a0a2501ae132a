/*
 * Lists five share steps, each with a fixed isFlow flag that is true only for the two tab flow
 * steps; getEntries returns one entries list built once from values().
 */
package com.solnovan.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShareStep {

    LOGOUT(false),
    START_FLOW(false),
    END_FLOW(false),
    WRONG_TAB_FLOW(true),
    CORRECT_TAB_FLOW(true);

    private static final EnumEntries<ShareStep> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean isFlow;

    private ShareStep(boolean isFlow) {
        this.isFlow = isFlow;
    }

    public static EnumEntries<ShareStep> getEntries() {
        return $ENTRIES;
    }

    public final boolean isFlow() {
        return isFlow;
    }

}

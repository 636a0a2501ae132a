/*
 * Groups two int flag combinations used for launching activities with two nested enums for product
 * detail actions and targets. The singleton instance has no state; every member is static. Since
 * the two flags are compile-time constants, code that refers to them gets their values inlined, so
 * changing a value requires recompiling those callers.
 */
package com.solnovan.ui.activity;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@StabilityInferred(parameters = 1)
public final class ActivityConstants {
    public static final ActivityConstants instance;

    static {
        ActivityConstants constants = new ActivityConstants();
        instance = constants;
    }

    private ActivityConstants() {}

    /**
     * Read through getNewTaskFlags; the value is fixed at compile time.
     */
    public static final int newTaskFlags = 335577088;

    public static final int singleTopFlags = 603979776;

    // Intent flags: NEW_TASK | CLEAR_TOP | CLEAR_TASK
    public static int getNewTaskFlags() {
        return newTaskFlags;
    }

    // Intent flags: SINGLE_TOP | CLEAR_TOP
    public static int getSingleTopFlags() {
        return singleTopFlags;
    }

    /**
     * Four actions, ADD, REMOVE, BUY and MAXED, with a read-only entries list built in the static
     * initializer.
     */
    public static enum ProductDetailAction {
        ADD,
        REMOVE,
        BUY,
        MAXED;

        private static final EnumEntries<ProductDetailAction> $ENTRIES;

        static {
            ActivityConstants.ProductDetailAction[] constants = values();
            $ENTRIES = EnumEntriesKt.enumEntries(constants);
        }

        public static EnumEntries<ProductDetailAction> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Two targets, POST and COMMENT, exposed the same way through getEntries.
     */
    public static enum ProductDetailTarget {
        POST,
        COMMENT;

        private static final EnumEntries<ProductDetailTarget> $ENTRIES;

        static {
            ActivityConstants.ProductDetailTarget[] constants = values();
            $ENTRIES = EnumEntriesKt.enumEntries(constants);
        }

        public static EnumEntries<ProductDetailTarget> getEntries() {
            return $ENTRIES;
        }
    }
}

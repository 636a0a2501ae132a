/*
 * Returns normally only for null; any non-null argument raises ClassCastException.
 */
package com.solnovan.ui.activity;

public abstract class ObjectNullChecks {
    public static void requireNull(Object object) {
        if (object != null)
            throw new ClassCastException();
    }
}

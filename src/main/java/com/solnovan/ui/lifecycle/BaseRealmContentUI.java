/*
 * Adds an isAdded check, plus defaults: never loading, and no action when content changes.
 */
package com.solnovan.ui.lifecycle;

public interface BaseRealmContentUI extends ContentUI {

    boolean isAdded();

    default boolean isRealmLoading() {
        return false;
    }

    default void onRealmContentChanged() {
    }
}

package com.solnovan.ui.fragment.toolbar;

public interface IPostEditorToolbarCallback {

    /**
     * Empty default bodies, so implementers handle only the events they need.
     */
    default void onToolbarShown() {
    }

    default void onToolbarHidden() {
    }
}

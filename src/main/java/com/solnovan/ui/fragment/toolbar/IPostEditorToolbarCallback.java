package com.solnovan.ui.fragment.toolbar;

public interface IPostEditorToolbarCallback {

    void onToolbarAttached();

    void onToolbarDetached();

    /**
     * Static no-op bodies that implementers can delegate to when attach or detach needs no
     * handling.
     */
    abstract class DefaultImpls {

        public static void onToolbarAttached(IPostEditorToolbarCallback callback) {
        }

        public static void onToolbarDetached(IPostEditorToolbarCallback callback) {
        }
    }
}

package com.solnovan.util;

/**
 * Capability of objects that make aware the activity of the keyboard state on screen.
 */
public interface KeyboardObservableUI {
    /**
     * Called with OPEN or CLOSED when the on-screen keyboard changes state.
     */
    void onKeyboardStateChange(KeyboardState state);
}

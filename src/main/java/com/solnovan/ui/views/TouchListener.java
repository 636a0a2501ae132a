/*
 * Callback invoked on touch with a single int argument, passed as lastTouchDown.
 */
package com.solnovan.ui.views;

public interface TouchListener {
    void onTouch(int lastTouchDown);
}

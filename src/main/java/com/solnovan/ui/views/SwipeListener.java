/*
 * Callback with one method for each horizontal swipe direction, each receiving the swiped view.
 */
package com.solnovan.ui.views;

import android.view.View;

public interface SwipeListener {
    void onSwipeRightToLeft(View v);
    void onSwipeLeftToRight(View v);
}

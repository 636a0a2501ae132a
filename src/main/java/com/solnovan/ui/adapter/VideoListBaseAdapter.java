/*
 * Adapter contract that lists its video holders and offers bulk mute, pause and release calls.
 */
package com.solnovan.ui.adapter;

import java.util.ArrayList;

public interface VideoListBaseAdapter {
    ArrayList getVideoHolders();

    void muteAll();

    void pauseAll();

    void releaseAll();
}

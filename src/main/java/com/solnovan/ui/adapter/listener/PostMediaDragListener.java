/*
 * Reports drag progress by position, the dropped media item, and the end of the drag.
 */
package com.solnovan.ui.adapter.listener;

import com.solnovan.model.MediaViewModel;

public interface PostMediaDragListener {

    void onMediaPositionChanged(int position);
    void onMediaDropped(MediaViewModel media);
    void onMediaDragEnded();
}

/*
 * Callback contract for drag events on recycler cells. Each call carries the sender view and the
 * cell index, and most also carry the dragged view or x/y coordinates. The nested DefaultImpls
 * holds static no-op bodies that an implementer can delegate to for events it ignores.
 */
package com.solnovan.ui.drag;

import android.view.View;

public interface RecyclerCellsDragListener
{
    public void onDragStarted(View sender, int index, View dragView);
    public void onDragEnter(View sender, int index, View dragView, float x, float y);
    public void onDragMove(View sender, int index, View dragView, float x, float y);
    public void onDragOver(View sender, int index, View dragView, float x, float y);
    public void onDragEnded(View sender, int index, View dragView);

    /**
     * Unlike onDragMove, this gets no dragged view, only the sender, the index and the
     * coordinates.
     */
    public void onDragMoveAt(View sender, int index, float x, float y);

    // Empty default implementations
    abstract class DefaultImpls
    {
        /**
         * Each static body takes the listener as its first argument and does nothing, so
         * delegating to it drops the event.
         */
        public static void onDragStarted(RecyclerCellsDragListener listener, View sender, int index, View dragView) {}

        public static void onDragEnter(RecyclerCellsDragListener listener, View sender, int index, View dragView, float x, float y) {}

        public static void onDragMove(RecyclerCellsDragListener listener, View sender, int index, View dragView, float x, float y) {}

        public static void onDragMoveAt(RecyclerCellsDragListener listener, View sender, int index, float x, float y) {}

        public static void onDragEnded(RecyclerCellsDragListener listener, View sender, int index, View dragView) {}
    }
}

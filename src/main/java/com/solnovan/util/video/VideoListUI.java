/*
 * Declares access to a RecyclerView, its VideoListBaseAdapter and three raw LinkedHashMap state
 * stores, plus hooks for saving, restoring and releasing. DefaultImpls supplies static bodies:
 * three pass the whole object to VideoListUtils.INSTANCE, and copyAdapterStates fills the selected
 * map from the adapter's holders.
 */
package com.solnovan.util.video;

import androidx.recyclerview.widget.RecyclerView;

import com.solnovan.ui.adapter.VideoListBaseAdapter;

import java.util.LinkedHashMap;

import kotlin.Pair;

public interface VideoListUI {

    void restoreRecyclerState();

    void copyAdapterStates();

    /**
     * Get the recyclerview
     *
     * @return The recyclerview
     */
    RecyclerView getRecyclerView();

    /**
     * Get the adapter of the recycler view
     *
     * @return The adapter
     */
    VideoListBaseAdapter getAdapter();

    void releaseResources();

    void saveState();


    LinkedHashMap getItemStates();


    void setItemStates(LinkedHashMap itemStates);

    LinkedHashMap getPendingItems();

    LinkedHashMap getSelectedItems();

    // Default implementations

    abstract class DefaultImpls {
        public static void updateSelection(VideoListUI obj) {
            VideoListUtils.INSTANCE.resetAdapter(obj);
        }

        public static void clearSelection(VideoListUI obj) {
            VideoListUtils.INSTANCE.scheduleVisibilityUpdate(obj);
        }

        public static void restoreRecyclerState(VideoListUI obj) {
            VideoListUtils.INSTANCE.refreshAdapter(obj);
        }

        // Copies the adapter's key/value pairs into the selected items map
        public static void copyAdapterStates(VideoListUI obj) {
            Iterable videoHolders;
            VideoListBaseAdapter adapter = obj.getAdapter();
            // A missing adapter leaves videoHolders null, so the copy below does nothing rather
            // than failing.
            if (adapter != null) {
                videoHolders = adapter.getVideoHolders();
            } else {
                videoHolders = null;
            }

            if (videoHolders != null) {
                for (Pair pair : (Iterable<Pair>) videoHolders) {
                    // The map is not cleared first: keys already present take the adapter's value,
                    // and keys the adapter lacks stay.
                    obj.getSelectedItems().put(pair.getFirst(), pair.getSecond());
                }
            }
        }
    }
}

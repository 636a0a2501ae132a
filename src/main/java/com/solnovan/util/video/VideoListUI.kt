package com.solnovan.util.video

import androidx.recyclerview.widget.RecyclerView
import com.solnovan.ui.adapter.VideoListBaseAdapterImpl

/**
 * A screen holding a video list. The defaults give the shared behaviour, mostly by handing off to
 * VideoListUtils.
 */
interface VideoListUI {

    /**
     * The recyclerview
     */
    val recyclerView: RecyclerView?

    /**
     * The adapter of the recycler view
     */
    var videoAdapter: VideoListBaseAdapterImpl<*, *>?

    /**
     * Video states by position, saved with the screen's state.
     */
    var itemStates: LinkedHashMap<Any, Any>

    /**
     * Play state by position: 1 after play, 2 after stop, -1 blocks play.
     */
    val pendingItems: LinkedHashMap<Any, Any>

    /**
     * Visible percentage by position.
     */
    val selectedItems: LinkedHashMap<Any, Any>

    fun releaseResources() {
        VideoListUtils.resetAdapter(this)
    }

    fun refreshList() {
        VideoListUtils.scheduleVisibilityUpdate(this)
    }

    fun restoreRecyclerState() {
        VideoListUtils.refreshAdapter(this)
    }

    fun saveState() {
        copyAdapterStates()
    }

    /**
     * Copies the adapter's video states, keyed by position, into the item states map.
     */
    fun copyAdapterStates() {
        // A null adapter is a no-op. put replaces the value of any key already present, and
        // entries whose keys the adapter lacks are kept.
        videoAdapter?.getVideoHolders()?.forEach { (position, state) ->
            itemStates[position] = state
        }
    }
}

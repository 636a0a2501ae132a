/*
 * Shared adapter logic that plays or stops videos in list rows according to how visible each row
 * is. Visibility percentages come from the listener's selectedItems map, keyed by position, and
 * the last action per position is kept in its pendingItems map: 1 after a play, 2 after a stop,
 * with -1 left as is. muteAll drives this by running updateVideoVisibility for every held
 * VideoListBaseViewHolder. The other bulk methods call holder methods directly and ignore holders
 * of other types.
 */
package com.solnovan.ui.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.ui.adapter.listener.VideoListListener
import com.solnovan.ui.views.VideoState
import com.solnovan.util.video.VideoListUtils

@StabilityInferred(parameters = 0)
abstract class VideoListBaseAdapterImpl<T, Z: WeBaseViewHolder<T>>(
    list: List<T>?,
    private val listener: VideoListListener?
) :WeakReferenceRecyclerViewAdapter<T, Z>(list), VideoListBaseAdapter {

    companion object

    /**
     * A row needs a visibility of at least 30 to play. Example with {0: 80, 1: 50}: position 0
     * plays because 80 equals the maximum, and position 1 stops because 50 is below it. With {0:
     * 80, 1: 80} every holder stops, and with only {0: 40} position 0 plays. A missing map, or a
     * position absent from it, changes nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateVideoVisibility(
        position: Int,
        extV: com.solnovan.ui.adapter.listener.VideoListListener?,
        onPlay: () -> Unit,
        onStop: () -> Unit,
    ) {
        val data = extV?.selectedItems as? LinkedHashMap<Int, Float>
        if (data == null || extV == null) return
        val hiddenData = extV.pendingItems as LinkedHashMap<Int, Int>
        val currentItem = data[position] ?: return
        var maxValue: Map.Entry<Int, Float>? = null
        for (entry in data.entries) {
            if (maxValue == null || maxValue.value < entry.value) {
                maxValue = entry
            }
        }
        val maxVisibilityHeight = maxValue?.value ?: 0.0f
        if (currentItem >= 30) {
            // the two highest visibility values are equal
            if (hasSingleState(data)) {
                // stop every video
                updateAllHolders(hiddenData, onStop)
            } else {
                // play only the most visible video
                if (data.size > 1 && currentItem >= maxVisibilityHeight) {
                    playVideoAt(onPlay, hiddenData, position)
                } else if (data.size > 1 && currentItem < maxVisibilityHeight) {
                    stopVideoAt(onStop, hiddenData, position)
                } else {
                    playVideoAt(onPlay, hiddenData, position)
                }
            }
        } else {
            if (currentItem < 30) {
                stopVideoAt(onStop, hiddenData, position)
            }
        }
    }

    private fun playVideoAt(playVideoAt: () -> Unit, data: LinkedHashMap<Int, Int>, position: Int) {
        // play unless the stored state is already 1 or -1
        if (data[position] != 1 && data[position] != -1) {
            playVideoAt()
            // Recording 1 makes later passes skip playback until a stop writes 2.
            data[position] = 1
        }
    }

    /**
     * Invokes the given callback once per video holder and marks each holder's position as
     * stopped.
     */
    private fun updateAllHolders(data: LinkedHashMap<Int, Int>, onVisible: () -> Unit) {
        viewHolders?.forEach {
            val holder = it as? VideoListBaseViewHolder
            if (holder != null) stopVideoAt(onVisible, data, holder.itemPosition)
        }
    }

    /**
     * Unlike playVideoAt, the callback always runs, even when the position is already marked 2 or
     * -1.
     */
    private fun stopVideoAt(onVisible: () -> Unit, data: LinkedHashMap<Int, Int>, position: Int) {
        onVisible()
        if (data[position] != -1) {
            data[position] = 2
        }
    }

    /**
     * Fewer than two entries gives false. Values [90, 90, 40] give true, so every holder is
     * stopped. Values [40, 40, 90] and [40, 60] give false.
     */
    private fun hasSingleState(data: LinkedHashMap<Int, Float>): Boolean {
        if (data.size < 2) return false
        return data.values.sortedDescending().take(2).distinct().size == 1
    }

    override fun releaseAll() {
        viewHolders?.forEach {
            val holder = it as? VideoListBaseViewHolder
            holder?.stopVideo()
        }
    }

    /**
     * Pairs each holder's adapterPosition with its videoState; holders with no state, and holders
     * that are not video holders, are left out.
     */
    override fun getVideoHolders(): java.util.ArrayList<Pair<Int, VideoState>> {
        val result = arrayListOf<Pair<Int, VideoState>>()
        viewHolders?.forEach {
            val holder = it as? VideoListBaseViewHolder
            val videoState = holder?.videoState
            if (videoState != null) {
                result.add(Pair(it.adapterPosition, videoState))
            }
        }
        return result
    }

    override fun pauseAll() {
        viewHolders?.forEach {
            (it as? VideoListBaseViewHolder)?.pauseVideo()
        }
    }

    /**
     * Changes no volume; it only reruns the play-or-stop decision for each holder, using
     * getVideoListener's maps and the holder's own playVideo and stopVideo.
     */
    override fun muteAll() {
        viewHolders?.forEach {
            val holder = it as? VideoListBaseViewHolder
            if (holder != null) {
                updateVideoVisibility(
                    holder.itemPosition,
                    getVideoListener(),
                    holder::playVideo,
                    holder::stopVideo)
            }
        }
    }

    /**
     * Stores the flag through VideoListUtils under "mute_feed_volume", then calls onVideoDetached
     * on each video holder; unmute mirrors this with false and onVideoVisible.
     */
    open fun mute() {
        VideoListUtils.setMuteVolume(
            "mute_feed_volume",
            true
        )
        viewHolders?.forEach {
            val holder = it as? VideoListBaseViewHolder
            holder?.onVideoDetached()
        }
    }

    open fun unmute() {
        VideoListUtils.setMuteVolume(
            "mute_feed_volume",
            false
        )
        viewHolders?.forEach {
            val holder = it as? VideoListBaseViewHolder
            holder?.onVideoVisible()
        }
    }

    /**
     * Performs the same per-holder onVideoVisible call as unmute but leaves the stored mute flag
     * unchanged.
     */
    open fun stopVideos() {
        viewHolders?.forEach {
            (it as? VideoListBaseViewHolder)?.onVideoVisible()
        }
    }

    override fun onHolderDetached(holder: Z?) {
        if (holder is VideoListBaseViewHolder) {
            holder.onVideoDetached()
        }
    }

    /**
     * Supplies the listener whose selectedItems and pendingItems maps muteAll reads; returning
     * null makes muteAll do nothing.
     */
    abstract fun getVideoListener(): VideoListListener?
}

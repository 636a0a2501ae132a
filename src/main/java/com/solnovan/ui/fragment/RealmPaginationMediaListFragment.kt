/*
 * Adds inline video playback to a Realm-backed paginated recycler fragment by acting as the
 * VideoListListener for VideoListUtils and VideoListLifecycleObserver. onCreate registers the
 * lifecycle observer and restores per-cell states from the saved bundle. onViewCreated attaches a
 * scroll listener built by VideoListUtils, and onSaveInstanceState writes the cell states back.
 * The three linked maps hold per-cell state and are exposed through itemStates, selectedItems and
 * pendingItems. Every content refresh ends in onRealmContentChanged.
 */
package com.solnovan.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.ui.adapter.VideoListBaseAdapterImpl
import com.solnovan.ui.adapter.listener.VideoListListener
import com.solnovan.ui.lifecycle.RealmContentUI
import com.solnovan.ui.showToastForFragment
import com.solnovan.util.video.PlayableVideo
import com.solnovan.util.video.VideoListLifecycleObserver
import com.solnovan.util.video.VideoListUtils

abstract class RealmPaginationMediaListFragment <T : UIPresenter<*>, V : WeShopRealmModel>
    : RealmPaginationRecyclerFragment<T, V>(), VideoListListener, RealmContentUI<V> {

    override var videoAdapter: VideoListBaseAdapterImpl<*, *>? = null
    private var positionMap: LinkedHashMap<Any, Any> = linkedMapOf()
    override var itemStates: LinkedHashMap<Any, Any> =
        linkedMapOf()
    private var playStateMap: LinkedHashMap<Any, Any> =
        linkedMapOf()

    /**
     * Returns the backing map itself, so changes made through selectedItems land in positionMap;
     * pendingItems does the same for playStateMap.
     */
    override val selectedItems: LinkedHashMap<Any, Any> get() =  positionMap

    override val pendingItems: LinkedHashMap<Any, Any> get() = playStateMap

    override fun isRefreshRequired(): Boolean = true
    override fun isFetchNeeded(): Boolean = false

    override fun shouldShowSwipeRefresh(): Boolean = false

    override fun refreshContent() {
        super.refreshContent()
        // Runs after the base refresh, so the Realm content hook fires only once the base class
        // has refreshed.
        onContentReady()
    }

    override fun onContentReady() {
        onRealmContentChanged()
    }

    override val currentActivity: FragmentActivity? get() = activity

    /**
     * Uses the child fragment manager, so fragments added through it are scoped to this fragment
     * rather than the activity.
     */
    override val currentFragmentManager: FragmentManager get() = childFragmentManager


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(VideoListLifecycleObserver(this))
        VideoListUtils.restoreCellStates(this, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView?.addOnScrollListener(VideoListUtils.createScrollListener(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Cell states are written into outState before the base class saves its own state.
        VideoListUtils.saveCellStates(this, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onMuteVolumeStatusChanged(isMuted: Boolean) {
        // Any volume change, muting or unmuting, stops all videos in the adapter; nothing happens
        // while videoAdapter is null.
        videoAdapter?.stopVideos()
    }

    override fun onMediaPlayerError(video: PlayableVideo?, e: Throwable?) {
        showToastForFragment(R.string.social_connections_media_play_error)
    }

    override fun onMediaPlayerStateChanged(video: PlayableVideo?, isPlaying: Boolean, position: Int) {
        // The super<VideoListListener> form explicitly picks VideoListListener's implementation,
        // here and in the overrides below.
        super<VideoListListener>.onMediaPlayerStateChanged(video, isPlaying, position)
    }

    override fun releaseResources() {
        super<VideoListListener>.releaseResources()

    }

    override fun refreshList() {
        super<VideoListListener>.refreshList()
    }

    override fun restoreRecyclerState() {
        super<VideoListListener>.restoreRecyclerState()
    }

    override fun saveState() {
        super<VideoListListener>.saveState()
    }


}

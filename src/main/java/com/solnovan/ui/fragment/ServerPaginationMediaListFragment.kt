/*
 * Base for paginated server lists that play video inside their cells, implementing
 * VideoListListener so that VideoListUtils and VideoListLifecycleObserver can work on this
 * fragment. The state maps and the child fragment manager are exposed for those helpers. In
 * onCreate the lifecycle observer is registered and the saved cell states are restored.
 * onSaveInstanceState writes them back before the superclass saves, and onViewCreated attaches a
 * scroll listener to the recycler view.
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
import com.solnovan.ui.adapter.VideoListBaseAdapterImpl
import com.solnovan.ui.adapter.listener.VideoListListener
import com.solnovan.ui.showToastForFragment
import com.solnovan.util.video.PlayableVideo
import com.solnovan.util.video.VideoListLifecycleObserver
import com.solnovan.util.video.VideoListUtils

abstract class ServerPaginationMediaListFragment<P : UIPresenter<*>> : ServerPaginationRecyclerViewFragment<P>(), VideoListListener {

    /**
     * VIDEO LIST LISTENER
     */
    override var videoAdapter: VideoListBaseAdapterImpl<*, *>? = null
    override val currentActivity: FragmentActivity? get() = activity
    override val currentFragmentManager: FragmentManager get() = childFragmentManager
    /**
     * selectedItems and pendingItems are fixed map instances, while itemStates is a var, so a
     * helper can replace the whole map.
     */
    override val selectedItems: LinkedHashMap<Any, Any> = linkedMapOf()
    override var itemStates: LinkedHashMap<Any, Any> = linkedMapOf()
    override val pendingItems: LinkedHashMap<Any, Any> = linkedMapOf()

    /**
     * FRAGMENT LIFECYCLE
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is given this fragment, so it follows this fragment's lifecycle and not the
        // activity's.
        lifecycle.addObserver(VideoListLifecycleObserver(this))
        VideoListUtils.restoreCellStates(this, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Cell states are written before super saves its own state.
        VideoListUtils.saveCellStates(this, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no recycler view is found, no scroll listener is added and scrolling drives no video
        // handling.
        val rv = findRecyclerView()
        rv?.apply {
            addOnScrollListener(VideoListUtils.createScrollListener(this@ServerPaginationMediaListFragment))
        }
    }

    /**
     * VIDEO LIST LISTENER
     */
    override fun onMediaPlayerError(item: PlayableVideo?, throwable: Throwable?) {
        // The failing item and the throwable are ignored; the user sees only a generic toast.
        showToastForFragment(R.string.social_connections_media_play_error)
    }

    override fun onMuteVolumeStatusChanged(mute: Boolean) {
        // Any mute toggle stops all videos; it does nothing while videoAdapter is null.
        videoAdapter?.stopVideos()
    }

    // Intentionally empty.
    fun setupListDefaults() {}
}

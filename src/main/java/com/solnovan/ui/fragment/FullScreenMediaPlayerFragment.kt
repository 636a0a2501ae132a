/*
 * Shows one video or media item full screen and hands its final playback state back to the hosting
 * activity. onCreate reads the launch arguments that newInstance wrote into fields and registers a
 * MediaPlayerLifecycleObserver. onViewCreated then builds the VideoWidgetViewHolder from those
 * fields. The public methods restoreWidgetState, initWidgetPlayback, saveWidgetState and
 * releaseWidget only reach the holder once it exists, and do nothing before that. mediaState is
 * the piece carried across recreation by the generated state saver. A player error, or a call to
 * finishWithResult, finishes the activity with an intent holding the widget's current state.
 */
package com.solnovan.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.showToastForFragment
import com.solnovan.ui.views.VideoState
import com.solnovan.ui.views.VideoWidgetListener
import com.solnovan.ui.views.VideoWidgetViewHolder
import com.solnovan.util.video.PlayableVideo
import com.solnovan.util.video.PlayableVideo.PlayMediaType
import java.io.Serializable

class FullScreenMediaPlayerFragment : BaseContentFragment<UIPresenter<*>>(), VideoWidgetListener {

    /**
     * Persisted by FullScreenMediaPlayerFragment$$StateSaver under "MediaState". It holds only what
     * saveWidgetState last captured, or what setMediaState restored.
     */
    @State
    private var mediaState: VideoState? = null

    /**
     * Stays null until onViewCreated, and every widget method reaches it through ?., so calls made
     * before the view exists are silently skipped.
     */
    private var viewHolder: VideoWidgetViewHolder? = null
    /**
     * Assigned only inside the arguments block of onCreate, so the fragment must be created
     * through newInstance or onViewCreated will fail reading it.
     */
    private lateinit var mediaUrl: String
    private var playWhenReady: Boolean = true
    private lateinit var mediaType: PlayMediaType
    private var shouldMute: Boolean = false
    /**
     * The start position and window index are one-shot values: they are consumed by the first
     * initWidgetPlayback and then reset to null.
     */
    private var startDuration: Long? = null
    private var mediaWindowIndex: Int? = null
    private var placeholderUrl: String? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing URL becomes an empty string rather than null.
            mediaUrl = it.getString("media_url").orEmpty()
            // API 33 added the typed getSerializable overload; older versions use the untyped call
            // with a safe cast.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("media_type", PlayMediaType::class.java)
            } else {
                it.getSerializable("media_type") as? PlayMediaType
            }
            // Falls back to MP4 when the type is absent or not a PlayMediaType.
            mediaType = serializable as? PlayMediaType ?: PlayMediaType.MP4

            // The key is removed after reading, so a recreated fragment, whose arguments are kept,
            // does not seek to the launch position again.
            if (it.containsKey("media-start-duration")) {
                startDuration = it.getLong("media-start-duration")
                it.remove("media-start-duration")
            }

            if (it.containsKey("media-window_index")) {
                mediaWindowIndex = it.getInt("media-window_index")
                it.remove("media-window_index")
            }

            if (it.containsKey("media-placeholder-url")) {
                placeholderUrl = it.getString("media-placeholder-url")
                it.remove("media-placeholder-url")
            }

            // These defaults apply when newInstance was given null, e.g. playWhenReady null gives
            // true and shouldMute null gives false.
            playWhenReady = it.getBoolean("media-play-when-ready", true)
            shouldMute = it.getBoolean("media-should-mute", false)
        }

        // The fields are filled before super.onCreate and before the observer is added, so both
        // see the parsed arguments.
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(MediaPlayerLifecycleObserver(this))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_media_player, container, false)

    }


    override fun onDetach() {
        super.onDetach()
    }

    override val currentActivity: FragmentActivity? get() {
        return activity
    }

    override val currentFragmentManager: FragmentManager get() {
        return childFragmentManager
    }

    /**
     * Any playback error shows a toast and then leaves the screen through the same result path as
     * a normal finish.
     */
    override fun onMediaPlayerError(video: PlayableVideo?, cause: Throwable?) {
        showToastForFragment(R.string.social_connections_media_play_error
        )
        finishWithResult()
    }

    override fun onMediaPlayerStateChanged(
        video: PlayableVideo?,
        isPlaying: Boolean,
        playbackState: Int,
    ) {
        super<VideoWidgetListener>.onMediaPlayerStateChanged(video, isPlaying, playbackState)
    }

    override fun onMuteVolumeStatusChanged(isMuted: Boolean) {
        super<VideoWidgetListener>.onMuteVolumeStatusChanged(isMuted)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With playWhenReady false, the when picks STOPPED_PREVIEW_AND_PLAY_BUTTON instead of
        // AUTOPLAY.
        viewHolder = VideoWidgetViewHolder(
            root = view,
            mediaUrl = mediaUrl,
            mediaType = mediaType,
            listener = this,
            autoPlay = when {
                playWhenReady == true -> VideoWidgetViewHolder.WidgetInitialState.AUTOPLAY
                else -> VideoWidgetViewHolder.WidgetInitialState.STOPPED_PREVIEW_AND_PLAY_BUTTON
            },
            shouldMute = shouldMute == true,
            controlBarEnabled = true,
            placeholderUrl = placeholderUrl,
            cornerRadiusEnabled = true
        )

    }

    fun restoreWidgetState() {
        // Passes null when nothing was saved or restored yet.
        viewHolder?.onRestoreInstanceState(mediaState)
    }

    fun initWidgetPlayback() {
        // After the first init, clearPlaybackStart makes any later call pass null for both values,
        // so playback is not forced back to the launch position.
        viewHolder?.init(mediaWindowIndex, startDuration)
        clearPlaybackStart()
    }

    private fun clearPlaybackStart() {
        mediaWindowIndex = null
        startDuration = null
    }

    fun saveWidgetState() {
        // Becomes null if the holder has not been built.
        mediaState = viewHolder?.onSaveInstanceState()
    }

    fun getMediaState(): VideoState? {
        return mediaState
    }

    fun setMediaState(mediaState: VideoState?) {
        this.mediaState = mediaState
    }

    fun releaseWidget() {
        viewHolder?.stopAndRelease()
    }

    /**
     * The extra holds the holder's videoWidgetState, or null without a view. The result code is
     * fixed, and the method always returns true.
     */
    fun finishWithResult(): Boolean {
        val resultIntent = Intent()
        resultIntent.putExtra(
            "media_state", viewHolder?.videoWidgetState
        )
        activity?.setResult(3427, resultIntent)
        activity?.finish()
        return true
    }


    companion object {
        /**
         * Nullable options are written only when set, so onCreate's containsKey checks and
         * getBoolean defaults decide the missing ones.
         */
        fun newInstance(
            mediaUrl: String,
            mediaType: PlayMediaType,
            startDuration: Long?,
            windowIndex: Int?,
            playWhenReady: Boolean?,
            shouldMute: Boolean?,
            placeholderUrl: String?,
        ): FullScreenMediaPlayerFragment {
            val fullScreenMediaPlayerFragment = FullScreenMediaPlayerFragment()

            val args = Bundle()
            args.putString("media_url", mediaUrl)
            args.putSerializable("media_type", mediaType)

            if (startDuration != null) {
                args.putLong("media-start-duration", startDuration)
            }

            if (windowIndex != null) {
                args.putInt("media-window_index", windowIndex)
            }

            if (playWhenReady != null) {
                args.putBoolean("media-play-when-ready", playWhenReady)
            }

            if (shouldMute != null) {
                args.putBoolean("media-should-mute", shouldMute)
            }

            if (placeholderUrl != null) {
                args.putString("media-placeholder-url", placeholderUrl)
            }

            fullScreenMediaPlayerFragment.arguments = args

            return fullScreenMediaPlayerFragment
        }
    }


}

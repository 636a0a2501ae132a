/*
 * Drives one inline player for a single video. The holder creates the player in init and frees it
 * in stopAndRelease, and in between it forwards playing changes and errors to the listener.
 * Callers start with init or resume, use play, pause and stop while it runs, and call
 * stopAndRelease when the view goes away; resume then rebuilds the player. Mute lives in
 * shouldMute, which is mirrored to the player volume and the mute toggle and is stored per
 * mutingKey. onRestoreInstanceState only stores a state, and the next init applies it.
 */
package com.solnovan.ui.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.solnovan.R
import com.solnovan.base.databinding.WidgetVideoPlayerBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.util.video.DataSourceFactoryProvider
import com.solnovan.util.video.PlayableVideo
import com.solnovan.util.video.VideoListUtils

/**
 * Inline video player over the widget_video_player views (id video_player) found in [root]: an
 * ExoPlayer looping the video in the PlayerView, a preview image shown until it plays, and a mute
 * toggle.
 */
class VideoWidgetViewHolder(
    root: View,
    mediaUrl: String,
    mediaType: PlayableVideo.PlayMediaType,
    private val listener: VideoWidgetListener?,
    private val autoPlay: WidgetInitialState = WidgetInitialState.AUTOPLAY,
    private var shouldMute: Boolean = false,
    controlBarEnabled: Boolean = false,
    placeholderUrl: String? = null,
    cornerRadiusEnabled: Boolean = false,
    private val fullScreenMode: FullScreenMode = FullScreenMode.ACTIVITY,
    private val muteControlEnabled: Boolean = false,
    private val autoPlayDelayedOnVisibility: Boolean = false,
    private val mutingKey: String? = null,
) : Player.Listener {

    /**
     * Reads the starting mute from VideoListUtils by mutingKey, always turns off the control bar
     * and rounded corners, and passes widgetUserControlOnMute on as muteControlEnabled.
     */
    constructor(
        videoContainerItemView: View,
        videoPath: String,
        videoType: PlayableVideo.PlayMediaType,
        widgetListener: VideoWidgetListener?,
        widgetInitialState: WidgetInitialState,
        widgetUserControlOnMute: Boolean,
        fullscreenMode: FullScreenMode,
        previewUrl: String,
        widgetAutoPlayDelayedOnVisibility: Boolean,
        mutingKey: String,
    ) : this(
        videoContainerItemView, videoPath, videoType, widgetListener, widgetInitialState,
        VideoListUtils.getMuteVolume(mutingKey), false, previewUrl, false, fullscreenMode,
        widgetUserControlOnMute, widgetAutoPlayDelayedOnVisibility, mutingKey
    )

    enum class WidgetInitialState { AUTOPLAY, STOPPED_PREVIEW_AND_PLAY_BUTTON }

    enum class FullScreenMode { ACTIVITY, DIALOG }

    enum class ControlsState { SHOWN, HIDDEN }

    /**
     * The !! throws if root has no video_player view.
     */
    private val binding = WidgetVideoPlayerBinding.bind(root.findViewById<View>(R.id.video_player)!!)

    private val video = PlayableVideo(mediaUrl, mediaType, placeholderUrl)

    /**
     * Null before init and after stopAndRelease; player calls go through ?., so calls made then do
     * nothing.
     */
    private var player: SimpleExoPlayer? = null

    /** A state given by onRestoreInstanceState, applied by the next init. */
    private var pendingState: VideoState? = null

    init {
        binding.playerView.useController = controlBarEnabled
        binding.muteControl.visibility = if (muteControlEnabled) View.VISIBLE else View.GONE
        // When applyMute sets isChecked, this listener fires again with the same value, and the
        // early return in updateMuteState ends that loop.
        binding.muteControl.setOnCheckedChangeListener { _, isChecked -> updateMuteState(isChecked) }
        WeImageLoader.loadUrl(placeholderUrl, binding.previewImage)
        if (cornerRadiusEnabled) {
            val radius = root.resources.getDimension(R.dimen.offset_8)
            binding.mediaPlayerContainer.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) =
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
            binding.mediaPlayerContainer.clipToOutline = true
        }
    }

    /**
     * Null when no player exists, so saving before init or after release keeps nothing.
     */
    val videoWidgetState: VideoState?
        get() = player?.let {
            VideoState(
                source = video,
                isFullScreen = false,
                fullScreenMode = fullScreenMode,
                playbackPosition = it.currentPosition,
                currentWindowIndex = it.currentWindowIndex,
                playWhenReady = it.playWhenReady,
                shouldMute = shouldMute,
                controlsState = if (binding.playerView.isControllerVisible) ControlsState.SHOWN else ControlsState.HIDDEN
            )
        }

    /**
     * Builds the player, optionally starting at [windowIndex]/[startPosition] (or at a state given
     * by onRestoreInstanceState), and starts it when the initial state is AUTOPLAY.
     */
    fun init(windowIndex: Int? = null, startPosition: Long? = null) {
        val context = binding.root.context
        val mediaItem = MediaItem.Builder().setUri(video.videoUrl)
            .setMimeType(if (video.videoType == PlayableVideo.PlayMediaType.HLS) MimeTypes.APPLICATION_M3U8 else null)
            .build()
        // A second init reuses the existing player and only replaces its media item.
        val newPlayer = player ?: SimpleExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DataSourceFactoryProvider.createDataSourceFactory(context, true)))
            .build()
        player = newPlayer
        newPlayer.addListener(this)
        newPlayer.repeatMode = Player.REPEAT_MODE_ALL
        newPlayer.setMediaItem(mediaItem)
        binding.playerView.player = newPlayer
        // The pending state is used once and wins over the arguments. For example, a saved
        // position of 5000 ms applies even if startPosition is 0.
        val state = pendingState
        pendingState = null
        if (state != null) {
            shouldMute = state.shouldMute
            newPlayer.seekTo(state.currentWindowIndex ?: 0, state.playbackPosition ?: 0)
        } else if (startPosition != null) {
            newPlayer.seekTo(windowIndex ?: 0, startPosition)
        }
        // Sets the volume before prepare, so playback starts at the saved mute level.
        applyMute()
        newPlayer.prepare()
        // A restored playWhenReady decides; otherwise only AUTOPLAY starts, and
        // STOPPED_PREVIEW_AND_PLAY_BUTTON leaves the preview showing.
        val start = state?.playWhenReady ?: (autoPlay == WidgetInitialState.AUTOPLAY)
        if (start && autoPlayDelayedOnVisibility) {
            // Waits one layout pass; if the view is not shown by then, playback does not start and
            // is not retried.
            binding.root.post { if (binding.root.isShown) play() }
        } else if (start) {
            play()
        }
    }

    fun play() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    /** Continues a paused video, building the player first if it was released. */
    fun resume() {
        if (player == null) init() else play()
    }

    fun stop() {
        player?.stop()
        // The preview stays visible until onIsPlayingChanged reports playing again.
        binding.previewImage.visibility = View.VISIBLE
    }

    fun stopAndRelease() {
        // Afterwards player is null, so resume goes through init and builds a new player.
        stop()
        player?.removeListener(this)
        player?.release()
        binding.playerView.player = null
        player = null
    }

    fun mute() = updateMuteState(true)

    fun unMute() = updateMuteState(false)

    fun updateMuteState(isMuted: Boolean) {
        // A repeated value returns here, so the stored key and the listener change only on an
        // actual switch.
        if (shouldMute == isMuted) return
        shouldMute = isMuted
        mutingKey?.let { VideoListUtils.setMuteVolume(it, isMuted) }
        applyMute()
        listener?.onMuteVolumeStatusChanged(isMuted)
    }

    private fun applyMute() {
        // With no player, only the toggle updates; init applies the volume later.
        player?.volume = if (shouldMute) 0f else 1f
        binding.muteControl.isChecked = shouldMute
    }

    /** Moves the running player to [state]'s position and starts it when [play] is true. */
    fun restorePlayerState(state: VideoState?, play: Boolean) {
        state ?: return
        // Without a player nothing happens; a missing window or position falls back to 0.
        player?.seekTo(state.currentWindowIndex ?: 0, state.playbackPosition ?: 0)
        if (play) play() else pause()
    }

    fun onSaveInstanceState(): VideoState? = videoWidgetState

    fun onRestoreInstanceState(state: VideoState?) {
        // Nothing is applied now: init reads and clears this, so a state set after init waits for
        // the next init.
        pendingState = state
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Only a start of playback hides the preview; pausing leaves it hidden, and only stop
        // shows it again.
        if (isPlaying) binding.previewImage.visibility = View.GONE
        // Reports STATE_IDLE if no player is held.
        listener?.onMediaPlayerStateChanged(video, isPlaying, player?.playbackState ?: Player.STATE_IDLE)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        listener?.onMediaPlayerError(video, error)
    }
}

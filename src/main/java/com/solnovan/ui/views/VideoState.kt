/*
 * Bundles a playable source with its full-screen, playback and controls settings in one
 * Serializable value. By default it is full screen in ACTIVITY mode, paused and unmuted, with no
 * saved position. Serializing it fails unless every field's runtime type is itself serializable.
 */
package com.solnovan.ui.views

import com.solnovan.util.video.PlayableVideo

import java.io.Serializable

data class VideoState(val source: PlayableVideo,
                      val isFullScreen: Boolean = true,
                      val fullScreenMode: VideoWidgetViewHolder.FullScreenMode = VideoWidgetViewHolder.FullScreenMode.ACTIVITY,
                      val playbackPosition: Long? = null,
                      val currentWindowIndex: Int? = null,
                      val playWhenReady: Boolean = false,
                      val shouldMute: Boolean = false,
                      val controlsState: VideoWidgetViewHolder.ControlsState? = null,
) : Serializable

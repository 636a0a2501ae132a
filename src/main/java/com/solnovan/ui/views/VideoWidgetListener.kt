/*
 * Callbacks a video widget uses to report player state, errors and mute toggles, and to reach its
 * host screen.
 */
package com.solnovan.ui.views

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.solnovan.util.video.PlayableVideo

interface VideoWidgetListener {
    val currentFragmentManager: FragmentManager?
        get() = null

    val currentActivity: FragmentActivity?

    fun onMediaPlayerStateChanged(video: PlayableVideo? = null, isPlaying: Boolean, state: Int) {}
    /**
     * No default body, so every implementer must handle errors.
     */
    fun onMediaPlayerError(video: PlayableVideo? = null, e: Throwable? = null)
    fun onMuteVolumeStatusChanged(isMuteVolumeSelected: Boolean) {}
}

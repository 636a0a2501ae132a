/*
 * Forwards playback calls to a SimpleExoPlayer that may be null, so callers can hold the wrapper
 * before the player exists or after it is gone. While player is null, getters return false, 0 or
 * 0f and setters and commands do nothing. prepare makes the source loop, and hasSource records
 * whether a source was prepared since the last release.
 */
package com.solnovan.ui.views

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource

class ExoPlayerWrapper @JvmOverloads constructor(
    var player: SimpleExoPlayer? = null,
) {

    /**
     * Set only by a prepare call that reached the player, and cleared by release.
     */
    var hasSource = false

    var playWhenReady: Boolean
        get() = player?.playWhenReady ?: false
        set(value) {
            player?.playWhenReady = value
        }

    val currentWindowIndex: Int
        get() = player?.currentWindowIndex ?: 0

    val currentPosition: Long
        get() = player?.currentPosition ?: 0

    var volume: Float
        get() = player?.volume ?: 0f
        set(value) {
            player?.volume = value
        }

    fun addListener(listener: Player.EventListener) {
        player?.addListener(listener)
    }

    fun removeListener(listener: Player.EventListener) {
        player?.removeListener(listener)
    }

    fun prepare(mediaSource: BaseMediaSource?, resetPosition: Boolean, resetState: Boolean) {

        if (mediaSource == null || player == null) return

        // Wrapping in LoopingMediaSource makes the single source repeat instead of ending.
        val looper = LoopingMediaSource(mediaSource)

        player?.prepare(looper, resetPosition, resetState)

        hasSource = true
    }

    fun seekTo(windowIndex: Int, positionMs: Long) {
        player?.seekTo(windowIndex, positionMs)
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    fun play() {
        // Comparing to false skips the call when the player is already playing and also when
        // player is null, because null == false is false.
        if (player?.isPlaying == false) {
            player?.play()
        }
    }

    fun stop() {
        player?.stop()
    }

    fun release() {
        hasSource = false
        player?.release()
    }
}

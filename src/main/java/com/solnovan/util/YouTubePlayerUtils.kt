/*
 * Two helpers prepare a YouTubePlayerView that is bound to a lifecycle. Each registers the view as
 * a lifecycle observer first, so the player follows the host's lifecycle. The first helper also
 * toggles full screen once and disables background playback, then loads or cues VIDEO_ID when the
 * player is ready. The tutorial helper only cues the video, so nothing plays until the user starts
 * it.
 */
package com.solnovan.util

import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

private const val VIDEO_ID = ""

fun initiateYouTubePlayerWithCleanCustomView(youTubePlayerView: YouTubePlayerView, lifeCycle: Lifecycle) {
    lifeCycle.addObserver(youTubePlayerView)
    // Enters and immediately exits full screen, leaving the view in its normal, non-full-screen
    // state.
    youTubePlayerView.enterFullScreen()
    youTubePlayerView.exitFullScreen()
    youTubePlayerView.enableBackgroundPlayback(false)
    youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            // loadOrCueVideo uses the lifecycle to choose: it plays the video when the host is
            // resumed and only cues it otherwise.
            youTubePlayer.loadOrCueVideo(lifeCycle, VIDEO_ID, VIDEO_START_TIME)
        }
    })
}

/**
 * A top-level const, so it is usable above its declaration. The value 0 means playback starts at
 * the beginning of the video.
 */
private const val VIDEO_START_TIME = 0f

fun initiateYouTubeVideoTutorial(youTubePlayerView: YouTubePlayerView, lifeCycle: Lifecycle) {
    lifeCycle.addObserver(youTubePlayerView)
    // The callback runs once the player is ready, or at once if it is already ready. cueVideo
    // prepares the video without starting playback.
    youTubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
            youTubePlayer.cueVideo(VIDEO_ID, VIDEO_START_TIME)
        }
    })
}

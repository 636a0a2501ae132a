/*
 * Launches FullScreenMediaPlayerActivity for a video given as a URL, a PlayableVideo or a full
 * VideoState. playUrl and playVideo wrap their input in a VideoState and pass it to playState,
 * which picks the intent. A YouTube source with an id gets the home intent after an error toast. A
 * missing or empty video URL gets no intent, and anything else gets a player intent carrying the
 * state as extras. No intent ends in a logged error and a long toast; otherwise the activity is
 * started with transitions from the optional source view.
 */
package com.solnovan.util.video

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.solnovan.R
import com.solnovan.image.util.ResourceUtils
import com.solnovan.navigation.WeShopIntentProvider
import com.solnovan.ui.activity.ActivityConstants
import com.solnovan.ui.activity.FullScreenMediaPlayerActivity
import com.solnovan.ui.showToast
import com.solnovan.ui.startActivityWithTransitions
import com.solnovan.ui.views.VideoState
import com.solnovan.util.Log

object VideoPlayer {
  private val TAG = VideoPlayer::class.java.name

  private fun createIntent(
    context: Context,
    source: String?,
    sourceType: PlayableVideo.PlayMediaType?,
    playbackPosition: Long?,
    currentWindowIndex: Int?,
    playWhenReady: Boolean?,
    shouldMute: Boolean?,
    placeholderUrl: String?
  ): Intent {
    // Only media-url and media-type are always written, even when null. The other extras are added
    // only when their value is non-null, so the player activity finds those keys absent rather
    // than holding a default.
    val intent = Intent(context, FullScreenMediaPlayerActivity::class.java).apply {
      putExtra("media-url", source)
      putExtra("media-type", sourceType)
      playbackPosition?.also { putExtra("media-start-duration", it) }
      currentWindowIndex?.also { putExtra("media-window_index", it) }
      playWhenReady?.also { putExtra("media-play-when-ready", it) }
      shouldMute?.also { putExtra("media-should-mute", it) }
      placeholderUrl?.also { putExtra("media-placeholder-url", it) }
      addFlags(ActivityConstants.getSingleTopFlags())
    }
    return intent
  }

  private fun buildFallbackIntent(
    youTubeId: String?,
    context: Context
  ): Intent {
    // Shows the invalid-video message as a toast and returns the home intent in place of a player
    // intent.
    ResourceUtils.getStringResource(context, R.string.error_invalid_video).showToast()
    return WeShopIntentProvider.homeIntent(
      context = context
    )
  }

  fun playUrl(urlToPlay: String?, context: Context, sourceView: View? = null, playWhenReady: Boolean = false) {
    // A null URL stops here with a toast. A non-null URL is always wrapped as MP4, and an empty
    // one still reaches playState, which rejects it because its videoUrl is empty.
    if (urlToPlay == null) {
      Log.e(TAG, "Trying to play video with invalid source")
      Toast.makeText(context, R.string.error_invalid_video, Toast.LENGTH_LONG).show()
    }
    else {
      playState(
        state = VideoState(
          source = PlayableVideo(videoUrl = urlToPlay, videoType = PlayableVideo.PlayMediaType.MP4),
          playWhenReady = playWhenReady
        ),
        context = context,
        sourceView = sourceView
      )
    }
  }

  fun playState(state:VideoState?, context: Context, sourceView: View? = null) {
    val activityIntent = when {
      // YouTube is checked before the URL test, so a YouTube source never reaches createIntent. A
      // null or empty youTubeId yields null, and any other id yields the home fallback.
      state?.source?.videoType == PlayableVideo.PlayMediaType.YOUTUBE -> {
        Log.d(TAG, "YouTube media selected. All values like playbackPosition or currentWindow will be ignored")
        if (state?.source?.youTubeId.isNullOrEmpty()) null else {
          buildFallbackIntent(
            youTubeId = state?.source?.youTubeId,
            context = context
          )
        }
      }
      // A null state or a null source also lands here, because the safe calls give null.
      state?.source?.videoUrl.isNullOrEmpty() -> null
      else -> {
        createIntent(
          context = context,
          source = state?.source?.videoUrl,
          sourceType = state?.source?.videoType,
          playbackPosition = state?.playbackPosition,
          currentWindowIndex = state?.currentWindowIndex,
          playWhenReady = state?.playWhenReady,
          shouldMute = state?.shouldMute,
          placeholderUrl = state?.source?.placeholderUrl
        )
      }
    }
    if (activityIntent == null) {
      Log.e(TAG, "Trying to play video with invalid source")
      Toast.makeText(context, R.string.error_invalid_video, Toast.LENGTH_LONG).show()
    } else
      startActivityWithTransitions(
        activityIntent,
        context,
        {},
        3968,
        *listOfNotNull(sourceView).toTypedArray()
      )
  }

  /**
   * Works like playUrl but keeps the video's own type, so a YouTube video takes the YouTube branch
   * in playState.
   */
  fun playVideo(video: PlayableVideo?, context: Context, sourceView: View? = null, playWhenReady: Boolean = false) {
    if (video == null) {
      Log.e(TAG, "Trying to play video with invalid source")
      Toast.makeText(context, R.string.error_invalid_video, Toast.LENGTH_LONG).show()
    }
    else {
      playState(
        state = VideoState(
          source = video,
          playWhenReady = playWhenReady
        ),
        context = context,
        sourceView = sourceView
      )
    }
  }
}

/*
 * Plays a single media item full screen by passing intent extras on to a
 * FullScreenMediaPlayerFragment. Every optional extra is read only when its key is present, so the
 * fragment gets null for "not passed" rather than a default number or flag. A missing URL key, or
 * an empty or null URL on a fresh create, goes to handleIllegalAccess and no fragment is added.
 */
package com.solnovan.ui.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.solnovan.R
import com.solnovan.ui.fragment.FullScreenMediaPlayerFragment
import com.solnovan.ui.handleIllegalAccess
import com.solnovan.ui.setChangeImageTransitions
import com.solnovan.ui.setStatusBarColorRes
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.video.PlayableVideo

class FullScreenMediaPlayerActivity : BaseActivity() {

    companion object {

        private const val EXTRA_MEDIA_URL = "media-url"
        private const val EXTRA_MEDIA_TYPE = "media-type"
        private const val EXTRA_MEDIA_START_DURATION = "media-start-duration"
        private const val EXTRA_MEDIA_WINDOW_INDEX = "media-window_index"
        private const val EXTRA_MEDIA_PLAY_WHEN_READY = "media-play-when-ready"
        private const val EXTRA_MEDIA_SHOULD_MUTE = "media-should-mute"
        private const val EXTRA_MEDIA_PLACEHOLDER_URL = "media-placeholder-url"
    }

    override fun getDefaultOrientation(): Int {
        // Unspecified lets the system choose the orientation, so this screen can rotate freely.
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_no_toolbar)

        setChangeImageTransitions()

        setStatusBarColorRes(R.color.black)

        if (intent.hasExtra(EXTRA_MEDIA_URL)) {
            // On a restore the extras are not read again and no URL check is made; the existing
            // fragment is kept.
            if (savedInstanceState == null) {
                val videoUrl = intent.getStringExtra(EXTRA_MEDIA_URL)
                // A missing or wrong-typed media type defaults to MP4.
                val mediaType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(EXTRA_MEDIA_TYPE, PlayableVideo.PlayMediaType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra(EXTRA_MEDIA_TYPE)
                } as? PlayableVideo.PlayMediaType) ?: PlayableVideo.PlayMediaType.MP4

                // The -1 default is never used, because the extra is read only when hasExtra is
                // true; when the key is absent the value is null. The same holds for the 0 and
                // false defaults below.
                val startDurationMs =  if (intent.hasExtra(EXTRA_MEDIA_START_DURATION)) {
                    intent.getLongExtra(EXTRA_MEDIA_START_DURATION, -1)
                } else null

                val windowIndex = if (intent.hasExtra(EXTRA_MEDIA_WINDOW_INDEX)) {
                    intent.getIntExtra(EXTRA_MEDIA_WINDOW_INDEX, 0)
                } else null

                val playWhenReady = if (intent.hasExtra(EXTRA_MEDIA_PLAY_WHEN_READY)) {
                    intent.getBooleanExtra(EXTRA_MEDIA_PLAY_WHEN_READY, false)
                } else null

                val shouldMute =  if (intent.hasExtra(EXTRA_MEDIA_SHOULD_MUTE)) {
                    intent.getBooleanExtra(EXTRA_MEDIA_SHOULD_MUTE, false)
                } else null

                val placeholderUrl = if (intent.hasExtra(EXTRA_MEDIA_PLACEHOLDER_URL)) {
                    intent.getStringExtra(EXTRA_MEDIA_PLACEHOLDER_URL)
                } else null

                // This catches a key that is present but holds null or "", which the hasExtra
                // check above lets through.
                if (videoUrl.isNullOrEmpty()) {
                    handleIllegalAccess("You need to provide a valid media URL to this activity")
                    return
                }

                // handle a restore case, if fragment already exists system will reattach it
                switchFragmentInActivity(
                    fragment = FullScreenMediaPlayerFragment.newInstance(videoUrl, mediaType, startDurationMs, windowIndex, playWhenReady, shouldMute, placeholderUrl)
                )
            }
        } else {
            // This is reached when the URL key is missing entirely, on both fresh creates and
            // restores.
            handleIllegalAccess("You need to provide a valid media URL to this activity")
        }
    }
}

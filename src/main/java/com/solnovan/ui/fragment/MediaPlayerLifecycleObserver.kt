/*
 * Ties the player widget of a FullScreenMediaPlayerFragment to lifecycle events, split at API
 * level 23. At 23 and below, the widget is created on resume and released on pause. Above 23, it
 * is created on start and released on stop. Widget state is saved at every pause and restored at
 * every resume on all levels.
 */
package com.solnovan.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.util.Util

class MediaPlayerLifecycleObserver(mediaPlayerFragment: FullScreenMediaPlayerFragment) : LifecycleObserver {
    private val fragment: FullScreenMediaPlayerFragment = mediaPlayerFragment

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        if (Util.SDK_INT <= 23) {
            fragment.releaseWidget()
        }
        fragment.saveWidgetState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        if (Util.SDK_INT <= 23) {
            fragment.initWidgetPlayback()
        }
        // Start precedes resume, so on either API branch the widget has been initialised before
        // its state is restored.
        fragment.restoreWidgetState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        if (Util.SDK_INT > 23) {
            fragment.initWidgetPlayback()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        if (Util.SDK_INT > 23) {
            fragment.releaseWidget()
        }
    }

}

/*
 * Ties the video list's resource release and restore to the host lifecycle, split by SDK level.
 * Above 23 it releases on stop or destroy and restores on start. At 23 and below it releases on
 * pause and restores on resume. State is saved on every pause at any level.
 */
package com.solnovan.util.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.util.Util

class VideoListLifecycleObserver(private val videoListUI: VideoListUI) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        if (Util.SDK_INT > 23) {
            videoListUI.releaseResources()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        if (Util.SDK_INT <= 23) {
            videoListUI.releaseResources()
        }
        videoListUI.saveState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        if (Util.SDK_INT <= 23) {
            videoListUI.restoreRecyclerState()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        if (Util.SDK_INT > 23) {
            videoListUI.restoreRecyclerState()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        if (Util.SDK_INT > 23) {
            videoListUI.releaseResources()
        }
    }


}

package com.solnovan.model

import android.content.Context

import com.solnovan.util.FileUtils
import com.solnovan.util.MediaState
import com.solnovan.util.MethodUtils
import com.solnovan.util.ProgressWrapper

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.io.Serializable
import java.util.Date

/**
 * View model class for a given media item that is managing the upload state.
 */
data class MediaViewModel (val media: MediaModel) : Serializable {

    var state: MediaState = IdleState()
    var fileSizeBytes: Long? = null
    var expires: Date? = null

    // progress callbacks and disposables
    @Transient
    var progressObservable: PublishSubject<ProgressWrapper<MediaModel>>? = null
        private set

    @Transient
    var progressDisposable: Disposable? = null

    /**
     * Stores the upload progress emitter and reads the size of the local media file.
     */
    fun initUploadState(context: Context?, emitter: PublishSubject<ProgressWrapper<MediaModel>>) {
        progressObservable = emitter
        // A missing local media url is passed on as an empty string.
        fileSizeBytes = FileUtils.getFileSize(context, media.localMediaUrl ?: "")
    }

    fun disposeProgressCallbacks() {
        // The emitter is completed before its subscription is disposed.
        MethodUtils.trySilent{
            progressObservable?.onComplete()
            progressDisposable?.dispose()
        }
    }

    /**
     * A null expiry means the media never expires.
     */
    val isExpired: Boolean
        get() = expires != null && expires!!.time < System.currentTimeMillis()

    /**
     * Identity follows the wrapped media, so state, size and expiry are ignored by hash and
     * equality.
     */
    override fun hashCode(): Int {
        return media.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaViewModel) return false
        return this.media == other.media
    }
}

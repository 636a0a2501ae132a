/*
 * Drives a post editor's media steps: reading video metadata, trimming video, square-cropping an
 * image, uploading, and server-side transcoding, each reported through the Observer. Every step
 * except cropping goes through executeMediaProcessRequest, which wraps executeAndSubscribeUI. That
 * wrapper calls onProcessingStarted with a MediaProgressSubState, then either the step's success
 * callback or onMediaProcessFailed, and finally onMediaProcessCompleted. The isLocalOperation flag
 * separates on-device steps (metadata, trimming) from network steps (upload, transcode) and sets
 * the timeout. The class declares no fields, and nothing here chains the steps: each public method
 * starts one operation on its own.
 */
package com.solnovan.presenter

import android.content.Context
import android.net.Uri
import com.solnovan.exception.ServerSideTranscodeFailureException
import com.solnovan.exception.UploadMediaException
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaProgressSubState
import com.solnovan.model.MediaViewModel
import com.solnovan.model.VideoMediaModel
import com.solnovan.util.MediaUtil
import com.solnovan.util.PostMediaUtils
import com.solnovan.util.PostUtils
import com.solnovan.util.video.VideoEncoder
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import com.solnovan.model.MediaModel
import com.solnovan.util.ProgressWrapper

class PostEditorUploadPresenter(observer: PostEditorUploadPresenter.Observer, progressPolicy: ProgressPolicy) : UIPresenter<PostEditorUploadPresenter.Observer>(observer, progressPolicy) {
    interface Observer : WeShopUICallback {
        /**
         * Called after [extractVideoMetaDataAndStartProcessing] succeeds
         */
        fun onVideoMetaDataExtracted(mediaViewModel: MediaViewModel)

        /**
         * Called before starting the long-running process of media operations
         */
        fun onProcessingStarted(mediaViewModel: MediaViewModel, presenter: WeShopBasePresenter<*>, state: MediaProgressSubState)

        /**
         * Called after a long-running operation ([extractVideoMetaDataAndStartProcessing], [preProcessVideo], [uploadMedia], [transcodeServerSideMedia]) fails
         */
        fun onMediaProcessFailed(mediaViewModel: MediaViewModel, throwable: Throwable, isLocalOperation: Boolean)

        /**
         * Called after [uploadMedia] succeeds
         */
        fun onMediaUploaded(mediaViewModel: MediaViewModel, mediaRef: String)

        /**
         * Called after [squareCropMedia] succeeds
         */
        fun onSquareCropped(mediaViewModel: ImageMediaModel)

        /**
         * Called after [preProcessVideo] succeeds
         */
        fun onVideoPreProcessed(mediaViewModel: MediaViewModel)

        /**
         * Called after a long-running operation ([extractVideoMetaDataAndStartProcessing], [preProcessVideo], [uploadMedia], [transcodeServerSideMedia]) completes
         */
        fun onMediaProcessCompleted(mediaViewModel: MediaViewModel, isLocalOperation: Boolean)

        /**
         * Called after [transcodeServerSideMedia] succeeds
         */
        fun onServerMediaTranscoded(mediaViewModel: MediaViewModel)
    }

    /**
     * The same mediaModel and isLocalOperation flag go to the failure and completion callbacks, so
     * each callback fired for one call carries the same pair.
     */
    private fun <T : Any> executeMediaProcessRequest(singleCall: Single<T>, onSuccess: Function1<T, Unit>, mediaModel: MediaViewModel, progressSubState: MediaProgressSubState, isLocalOperation: Boolean) {
        // Local work gets 8 * 60 = 480 seconds and network work gets 10 * 60 = 600 seconds.
        val timeout = if (isLocalOperation) { 8L * 60 } else { 10L * 60 }
        executeAndSubscribeUI(singleCall,
            actionOnSuccess = onSuccess,
            actionOnError = { throwable ->
                callback?.onMediaProcessFailed(mediaModel, throwable, isLocalOperation)
            },
            actionOnLoadStart = { callback?.onProcessingStarted(mediaModel, this, progressSubState) },
            actionOnLoadEnd = {
                callback?.onMediaProcessCompleted(mediaModel, isLocalOperation)
            },
            timeoutSeconds = timeout)
    }

    fun extractVideoMetaDataAndStartProcessing(videoMediaModel: MediaViewModel) {
        // Non-video media is ignored silently, and no callback of any kind fires.
        if (videoMediaModel.media is VideoMediaModel) {
            // Runs as a local operation under the PREPROCESSING sub-state; the observer receives
            // whatever model the prepare observable emits.
            executeMediaProcessRequest(PostMediaUtils.getPrepareVideoMediaModelObservable(videoMediaModel, context), {
                callback?.onVideoMetaDataExtracted(it)
            }, videoMediaModel, MediaProgressSubState.PREPROCESSING, true)
        }
    }
    fun preProcessVideo(videoMediaModel: MediaViewModel) {
        // Trimming is only applicable to videos
        if (videoMediaModel.media is VideoMediaModel) {
            // Runs as a local operation under the TRIMMING sub-state; onVideoPreProcessed gets the
            // model emitted by trimVideoIfNeeded, not the argument itself.
            executeMediaProcessRequest(VideoEncoder.trimVideoIfNeeded(videoMediaModel = videoMediaModel, context = context),
                onSuccess = {
                    callback?.onVideoPreProcessed(it)
                }, mediaModel = videoMediaModel, progressSubState = MediaProgressSubState.TRIMMING, isLocalOperation = true)
        }
    }
    /**
     * The context parameter shadows the presenter's own context, so the crop uses the one the
     * caller passes, which may be null.
     */
    fun squareCropMedia(context: Context?, mediaLocalStorageUrl: Uri) {
        // This goes through the plain executeAndSubscribeUI, so none of the processing-started, failed or
        // completed callbacks fire. A null mapped model is dropped without a callback.
        executeAndSubscribeUI(MediaUtil.getSquareCropImageAndGetUriRequest(context = context, oldUri = mediaLocalStorageUrl).map(PostMediaUtils::imageMediaFileInfoToImageMediaModel),
            actionOnSuccess = { if (it != null) { callback?.onSquareCropped(it) } })
    }
    fun transcodeServerSideMedia(mediaViewModel: MediaViewModel, ref: String?) {
        // A null or empty ref fails at once as a network operation, without onProcessingStarted or
        // onMediaProcessCompleted, so the observer sees a failure with no matching start.
        if (ref.isNullOrEmpty()) {
            callback?.onMediaProcessFailed(mediaViewModel, ServerSideTranscodeFailureException("MediaEntity has empty ref"), false)
            return
        }
        // The entity emitted by the transcode-and-poll observable is merged into the existing view
        // model before onServerMediaTranscoded is called.
        executeMediaProcessRequest(PostMediaUtils.getTranscodeAndPollMediaObservable(ref),
            onSuccess = {
                callback?.onServerMediaTranscoded(PostUtils.populateMediaViewModelFromMediaEntity(mediaEntity = it, mediaViewModel = mediaViewModel))
            }, mediaModel = mediaViewModel, progressSubState = MediaProgressSubState.TRANSCODING, isLocalOperation = false
        )
    }
    fun uploadMedia(mediaViewModel: MediaViewModel, dataPublisher: PublishSubject<ProgressWrapper<MediaModel>>) {
        // Upload goes ahead if either a local file URL or a remote image URI is present; only when
        // both are null or empty does it fail early, again without start or complete callbacks.
        if (mediaViewModel.media.localMediaUrl.isNullOrEmpty() && mediaViewModel.media.remoteImageUri.isNullOrEmpty()) {
            callback?.onMediaProcessFailed(mediaViewModel, UploadMediaException("Media has empty URI"), false)
            return
        }
        // dataPublisher is passed through as the upload request's body subject; this presenter
        // neither emits on it nor subscribes to it.
        executeMediaProcessRequest(singleCall = MediaUtil.getUploadMediaObservable(context = context,
            media = mediaViewModel.media,
            requestBodySubject = dataPublisher
        ),
            onSuccess = {
                callback?.onMediaUploaded(PostUtils.populateMediaViewModelFromMediaEntity(mediaEntity = it,
                    mediaViewModel = mediaViewModel
                ), it.mediaRef)
            }, mediaModel = mediaViewModel, progressSubState = MediaProgressSubState.UPLOADING, isLocalOperation = false
        )
    }

    companion object
}

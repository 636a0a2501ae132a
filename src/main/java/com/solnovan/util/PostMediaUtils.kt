/*
 * Prepares media for a post: it checks, trims and previews local videos, deletes temporary files,
 * and asks the server to transcode a video, then polls until the transcode finishes. Most
 * functions return RxJava Singles, so their work is wrapped for a subscriber instead of returning
 * plain values. Video preparation runs VideoEncoder.preProcessVideo first and then
 * prepareVideoMediaModel, which checks free space and aspect ratio and stores a preview frame.
 * Trimming writes to a new file, and getProcessedMediaAfterPreProcess then points the model at it
 * while keeping the previous uri.
 */
package com.solnovan.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.solnovan.BuildTypes
import com.solnovan.CommonsApplication
import com.solnovan.exception.NotEnoughSpaceOnDeviceException
import com.solnovan.exception.ServerSideTranscodeFailureException
import com.solnovan.exception.WrongVideoRatioException
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaType
import com.solnovan.model.MediaViewModel
import com.solnovan.model.VideoMediaModel
import com.solnovan.model.request.MediaRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.MediaEntity
import com.solnovan.model.response.MediaStatus
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.rest.PostEditorApis
import com.solnovan.util.video.VideoEncoder
import com.solnovan.util.video.VideoInfoExtractor
import com.solnovan.util.video.VideoTrimmer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.File
import java.io.IOException

object PostMediaUtils {
    /**
     * These are width over height: 9:16 is 0.5625 and 16:9 is about 1.778. The tolerance widens
     * the accepted range to about 0.4625 to 1.878.
     */
    private const val VIDEO_MIN_RATIO = 9 * 1f / 16
    private const val VIDEO_MAX_RATIO = 16 * 1f / 9
    private const val RATIO_TOLERANCE_FACTOR = 0.1f
    private const val FREE_SPACE_ON_DEVICE_FACTOR = 1.5f
    /**
     * This is read once, when the object is initialized; when it is false, no ratio is rejected.
     */
    private val CHECK_VIDEO_RATIO = BuildTypes.isVideoRatioCheckEnabled()

    fun getDeleteCameraFileRequest(context: Context, uri: Uri): Single<Unit> =
        ReactiveUtils.toEmitActionSingle {
            // Only the uri's string form reaches FileUtils.deleteFile, and the Unit result carries
            // no outcome.
            FileUtils.deleteFile(
                context,
                uri.toString()
            )
        }

    /*
     Gets a request for:
     1) deleting the temp storage files of every given media.
     2) deleting the temp directory.
     Emits false when the deletion fails.
     */
    fun getDeleteTempFileRequest(
        context: Context?,
        list: ArrayList<MediaViewModel>? = null
    ): Single<Boolean> {
        // Because of onErrorReturn, a subscriber never sees an error here, only a Boolean.
        return ReactiveUtils.toEmitActionSingle {
            // A null list skips the per-media deletion, but the temp directory is still deleted.
            list?.forEach {
                FileUtils.deleteMediaTempStorageFiles(context, it.media)
            }

            // The application instance is used here instead of the passed context, so this step
            // does not depend on a non-null context.
            FileUtils.deleteTempDir(CommonsApplication.instance)
        }.onErrorReturn { false }
    }

    fun getPrepareVideoMediaModelObservable(
        viewModel: MediaViewModel,
        context: Context?
    ): Single<MediaViewModel> {
        // The value emitted by preProcessVideo is ignored; the same viewModel passed in is checked
        // and returned.
        return VideoEncoder.preProcessVideo(viewModel, context).map {
            prepareVideoMediaModel(viewModel, context)
        }
    }

    @Throws
    private fun prepareVideoMediaModel(videoMediaModel: MediaViewModel, context: Context?): MediaViewModel {
        // Because this runs inside map, the exception becomes the Single's error.
        if (videoMediaModel.media !is VideoMediaModel) {
            throw (VideoEncoder.PreProcessVideoException("This is not a video"))
        }

        val uri = UriUtils.parseSafely(videoMediaModel.media.localMediaUrl)
        // An unknown size counts as 0, so the space check below cannot fail for it.
        val fileSize: Long = FileUtils.getFileSize(context, uri.toString()) ?: 0
        val freeSpace = DeviceUtil.getAvailableInternalMemorySizeBytes()
        // The space check runs only when the media cannot be turned into a File directly. It
        // throws unless more than 1.5 times the file size is free: a 300 MB video needs more
        // than 450 MB free.
        if ((willNeedToCreateTempFile(videoMediaModel, context)
                    && ((fileSize * FREE_SPACE_ON_DEVICE_FACTOR) >= freeSpace))
        ) {
            throw NotEnoughSpaceOnDeviceException()
        }

        // An unknown ratio is rejected as well
        val aspectRatio: Float? = VideoInfoExtractor.getVideoAspectRatio(uri, context)
        // For example, a 2:1 video (2.0) or one with no readable ratio is rejected, while 1.85
        // passes within the tolerance.
        if ((aspectRatio == null || aspectRatio !in (VIDEO_MIN_RATIO - RATIO_TOLERANCE_FACTOR)..
                    (VIDEO_MAX_RATIO + RATIO_TOLERANCE_FACTOR)) && CHECK_VIDEO_RATIO
        ) {
            throw WrongVideoRatioException("Video ratio must be between 9:16 and 16:9")
        }

        // Without a frame, an empty file info is used, and its uri string is still stored on the
        // model.
        val videoFrameBitmap: Bitmap? = VideoInfoExtractor.getVideoFramePreview(uri, context)
        val mediaFileInfo: LocalMediaFileInfo = if (videoFrameBitmap != null) MediaUtil.saveImage(
            context,
            videoFrameBitmap
        ) else LocalMediaFileInfo.getEmptyMediaFileInfo()

        (videoMediaModel.media).localStorageImageUrl = mediaFileInfo.uri.toString()

        return videoMediaModel
    }

    @Throws(IOException::class)
    private fun willNeedToCreateTempFile(
        videoMediaModel: MediaViewModel,
        context: Context?
    ): Boolean {
        // A null result means the media has no direct File, so processing would need a temporary
        // copy.
        return FileUtils.mediaModelToFile(
            context,
            videoMediaModel.media,
            false
        ) == null
    }

    // Points a video model at the processed file and keeps the previous uri as the original one
    fun getProcessedMediaAfterPreProcess(
        videoMediaModel: MediaViewModel,
        uri: Uri?
    ): MediaViewModel {
        (videoMediaModel.media as? VideoMediaModel)?.let { model ->
            if (uri != null && model.localMediaUrl != uri.toString()) {
                // The old url must be saved before localMediaUrl is overwritten. A null or
                // unchanged uri leaves the model as it was.
                model.originalVideoUri = model.localMediaUrl.toString()
                model.localMediaUrl = uri.toString()
            }
        }
        return videoMediaModel
    }

    fun getTranscodeAndPollMediaObservable(mediaRef: String?): Single<MediaEntity> {
        val postUploadRequest = WeShopBasePresenter.getApiForClass(
            PostEditorApis::class.java
        ).postTranscodeVideo(MediaRequest(mediaRef))
        // The polling Single is built now but only subscribed after the transcode POST succeeds in
        // the flatMap below. The predicates test the media status for COMPLETE and FAILED, and the
        // exception is passed alongside.
        val pollingRequest = ObservableHelper.createPollingRequest(
            WeShopBasePresenter.getCommonV3Api().getMediaByRef(mediaRef)
                .doOnSuccess {
                    val responseMediaArrayList =
                        PresentingUtils.getMediaInResponse(mediaRef, it)
                    // Logs the status of each polled response, which may be null.
                    Log.d("POLLING", "MediaStatus: " + "${responseMediaArrayList?.mediaStatus}")
                },
            getEndPollingActionWhenStatusIsReached(MediaStatus.COMPLETE, mediaRef),
            getEndPollingActionWhenStatusIsReached(MediaStatus.FAILED, mediaRef),
            ServerSideTranscodeFailureException("Got FAILED state from server")
        )

        return postUploadRequest
            .flatMap { _ ->
                pollingRequest.flatMap {
                    Single.just(it)
                }
            }.map {
                // Picks the entity matching mediaRef out of the final polling response.
                PresentingUtils.getMediaInResponse(mediaRef, it)
            }
    }

    private fun getEndPollingActionWhenStatusIsReached(
        mediaStatus: MediaStatus,
        ref: String?
    ): (response: ApiResponse) -> Boolean {
        return { data ->
            val responseMediaArrayList =
                PresentingUtils.getMediaInResponse(ref, data)
            // A response without a matching entity gives false, so polling does not end on it.
            responseMediaArrayList?.mediaStatus == mediaStatus
        }
    }

    internal fun getTrimVideoMediaRequestInternal(
        videoMediaModel: MediaViewModel,
        context: Context?
    ): Single<MediaViewModel> {
        // Any exception below is emitted as the Single's error. This includes a ClassCastException
        // for a non-video model, a missing source file and a null context at the !!.
        return Single.create { emitter: SingleEmitter<MediaViewModel> ->
            try {
                val videoMediaModelPure = videoMediaModel.media as VideoMediaModel
                val sourceFile: File =
                    FileUtils.mediaModelToFile(
                        context,
                        videoMediaModelPure
                    )
                        ?: throw VideoEncoder.PreProcessVideoException("Unable to retrieve source file")

                val mediaFileInfo: LocalMediaFileInfo =
                    MediaUtil.createMediaFileAndUri(context, MediaType.VIDEO)
                val targetFile: File =
                    mediaFileInfo.file

                // Long videos are trimmed to the first 60000 ms (60 s) into targetFile. Otherwise,
                // a FileProvider uri for targetFile is built without trimming.
                val targetUri = VideoEncoder.isLongVideo(videoMediaModelPure)
                        .let {
                            if (it) {
                                VideoTrimmer.trimVideo(
                                    sourceFile,
                                    targetFile,
                                    0L,
                                    60000L,
                                    context
                                )
                            } else {
                                FileProvider.getUriForFile(
                                    context!!,
                                    FileUtils.getFileProviderAuthority(context), targetFile
                                )
                            }
                        }

                // Repoints the model at targetUri and keeps its previous url as originalVideoUri.
                emitter.onSuccess(
                    getProcessedMediaAfterPreProcess(videoMediaModel, targetUri)
                )
            } catch (error: Exception) {
                emitter.onError(error)
            }
        }
    }

    fun imageMediaFileInfoToImageMediaModel(mediaFileInfo: LocalMediaFileInfo?): ImageMediaModel? =
        mediaFileInfo?.let {
            // File info of any type other than IMAGE yields null instead of a model.
            if (it.type != MediaType.IMAGE) {
                return@let null
            }

            val imageMediaModel =
                ImageMediaModel(
                    localStorageImageUrl = mediaFileInfo.uri.toString(),
                    height = mediaFileInfo.height,
                    width = mediaFileInfo.width,
                    cropAspectRatio = mediaFileInfo.aspectRatio
                )

            // The path is taken from the file only when the model has none after construction.
            if (imageMediaModel.absolutePath.isNullOrEmpty()) {
                imageMediaModel.absolutePath =
                    mediaFileInfo.file.absolutePath
            }

            // A pre-transformation uri is kept as a separate originalMedia model holding only that
            // url.
            mediaFileInfo.preTransformationUri?.let { oUri ->
                imageMediaModel.originalMedia = ImageMediaModel(localStorageImageUrl = oUri.toString())
            }

            imageMediaModel
        }
}

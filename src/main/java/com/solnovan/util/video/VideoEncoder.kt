/*
 * Checks and prepares picked videos before posting. preProcessVideo accepts only a MediaViewModel
 * holding a VideoMediaModel. It then hands off to getVideoPreChecksRequest, which reads the file
 * size and duration, optionally rejects videos over 100 MB or 60 seconds, and writes the duration
 * back onto the same model. isLongVideo reuses the duration limit on a model that already carries
 * a duration. trimVideoIfNeeded sends video items to the trim request on an IO thread and passes
 * other media through unchanged.
 */
package com.solnovan.util.video

import android.content.Context
import com.solnovan.exception.ClientError
import com.solnovan.exception.ClientReadableException
import com.solnovan.exception.PostEditorClientReadableError
import com.solnovan.exception.VideoConstraintsNotMetOnDeviceException
import com.solnovan.model.MediaViewModel
import com.solnovan.model.VideoMediaModel
import com.solnovan.util.FileUtils
import com.solnovan.util.PostMediaUtils
import com.solnovan.util.ReactiveUtils
import com.solnovan.util.UriUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object VideoEncoder
{
    private const val MAX_VIDEO_DURATION_MS = 60_000L                  // 60 seconds (1.00 minute)
    private const val MAX_VIDEO_SIZE_BYTES = 100 * 1_000_000L          // 100 MB

    class PreProcessVideoException(message: String) : ClientReadableException(message)
    {
        override val clientError: ClientError
            get() = PostEditorClientReadableError.VIDEO_PREPROCESS_ERROR
    }

    // The limit is inclusive, so exactly 100_000_000 bytes still passes.
    private fun isSizeWithinLimit(fileSize: Long): Boolean
    {
        return MAX_VIDEO_SIZE_BYTES >= fileSize
    }

    // A null duration counts as 0 and is never over. Exactly 60_000 ms is not over, while 60_001
    // ms is.
    fun isDurationOverLimit(durationInMs: Long?): Boolean
    {
        return (durationInMs ?: 0L) > MAX_VIDEO_DURATION_MS
    }

    private fun getVideoPreChecksRequest(model: VideoMediaModel?, context: Context?, failIfConstraintsAreNotMet: Boolean) : Single<VideoMediaModel?>
    {
        // The URI is parsed when the Single is built, before the block below runs.
        val uri = UriUtils.parseSafely(model?.localStorageVideoUrl)

        return ReactiveUtils.toEmitActionSingle {
            // A size or duration that can't be read becomes 0, which passes both checks.
            val fileSizeBytes = FileUtils.getFileSize(context, uri.toString()) ?: 0L
            val duration = VideoInfoExtractor.getVideoDurationMs(uri, context) ?: 0L

            if (failIfConstraintsAreNotMet)
            {
                if (!isSizeWithinLimit(fileSizeBytes) || isDurationOverLimit(duration))
                {
                    throw VideoConstraintsNotMetOnDeviceException()
                }
            }

            duration
        }.map {
            // Stores the measured duration on the model and emits that same model, or null when no
            // model was given.
            model?.also { videoModel -> videoModel.duration = it }
        }
    }

    fun isLongVideo(model: VideoMediaModel?) : Boolean
    {
        // A null model or an unknown duration reads as not long.
        return model?.duration?.let { isDurationOverLimit(it) } ?: false
    }

    fun trimVideoIfNeeded(
        videoMediaModel: MediaViewModel,
        context: Context?
    ): Single<MediaViewModel> {
        return if (videoMediaModel.media is VideoMediaModel) {
            PostMediaUtils.getTrimVideoMediaRequestInternal(videoMediaModel, context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        } else {
            Single.just(videoMediaModel)
        }
    }

    fun preProcessVideo(viewModel: MediaViewModel, context: Context?, failIfConstraintsAreNotMet: Boolean = true) : Single<VideoMediaModel?>
    {
        // A non-video is rejected by throwing here, before any Single exists, so callers get a
        // direct exception rather than an error signal.
        val model = viewModel.media as? VideoMediaModel ?: throw PreProcessVideoException("This is not a video")

        return getVideoPreChecksRequest(model, context, failIfConstraintsAreNotMet)
    }
}

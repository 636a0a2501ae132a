/*
 * Builds a serializable description of a playable video from a remote ContentMedia or a local
 * VideoMediaModel, returned as a Single. Local models, YouTube items and direct types resolve at
 * once with Single.just. Vimeo items trigger an API lookup by media reference and take their URL
 * and type from that response. PlayMediaType maps type strings to enum values and yields null for
 * anything unknown.
 */
package com.solnovan.util.video

import com.solnovan.model.ContentMedia
import com.solnovan.model.ExternalVideoMediaType
import com.solnovan.model.VideoMediaModel
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.util.PresentingUtils
import io.reactivex.Single
import java.io.Serializable

/**
 * Represents a video that can be played with an ExoPlayer
 */
class PlayableVideo(
    val videoUrl: String? = null,
    val videoType: PlayMediaType? = null,
    val placeholderUrl: String? = null,
    val youTubeId: String? = null) : Serializable {

    companion object {
        /**
         * Convert a remote model [ContentMedia] to a [PlayableVideo]
         */
        fun fromContentMedia(contentMedia: ContentMedia): Single<PlayableVideo> {
            val videoUrl = contentMedia.video?.videoUrl
            val mediaRef = contentMedia.mediaRef
            // When a video object exists, its videoType is used even if null; mediaType is read
            // only when there is no video.
            val typeString: String? =
                if (contentMedia.video != null) contentMedia.video?.videoType else contentMedia.mediaType
            val youTubeId: String? = contentMedia.youTube?.youTubeVideoId
            val placeholderUrl = contentMedia.image?.minResolutionUrl

            return createVideoSingle(
                typeString,
                videoUrl,
                mediaRef,
                youTubeId,
                placeholderUrl
            )
        }

        /**
         * Convert a local model [VideoMediaModel] to a [PlayableVideo]
         */
        fun fromMediaModel(mediaModel: VideoMediaModel): Single<PlayableVideo> {
            // Prefers a non-empty local storage URL, then a non-empty remote URI, and otherwise
            // falls back to an empty string rather than null.
            val videoUrl =
                if (mediaModel.localStorageVideoUrl?.isNotEmpty() == true) mediaModel.localStorageVideoUrl
                else if (mediaModel.remoteMediaUri?.isNotEmpty() == true) mediaModel.remoteMediaUri else ""
            val videoType = PlayMediaType.fromTypeString(mediaModel.videoType)
            val youTubeId = mediaModel.youTubeId

            return Single.just(PlayableVideo(videoUrl, videoType, mediaModel.mediaImageUrl, youTubeId))
        }

        /**
         * Create a [PlayableVideo] asynchronously
         */
        private fun createVideoSingle(
                typeString: String?,
                videoUrl: String?,
                mediaRef: String?,
                youTubeId: String?,
                placeholderUrl: String?
        ): Single<PlayableVideo> {
            // The external type strings are compared with ==, so case must match exactly. A null
            // type with an empty YouTube id stays null and reaches the default branch.
            val playableVideoType = when {
                // Use youTube if no type is set but a YouTube id is
                typeString == null && youTubeId != null && youTubeId.isNotEmpty() -> ExternalVideoMediaType.YOUTUBE.typeString
                else -> typeString
            }
            val playMediaType: PlayMediaType?
            val playableVideoUrl: String?
            val playableVideoYouTubeId: String?
            val isVimeoVideoType: Boolean

            // Each branch assigns all four vals exactly once, which Kotlin requires before they
            // are read below.
            when {
                playableVideoType == ExternalVideoMediaType.YOUTUBE.typeString -> {
                    playMediaType = PlayMediaType.YOUTUBE
                    playableVideoUrl = null
                    playableVideoYouTubeId = youTubeId
                    isVimeoVideoType = false
                }

                playableVideoType == ExternalVideoMediaType.VIMEO.typeString -> {
                    isVimeoVideoType = true
                    playMediaType = null
                    playableVideoUrl = null
                    playableVideoYouTubeId = null
                }

                else -> {
                    // Unknown or null type strings give a null playMediaType, and the YouTube id
                    // is passed through even for non-YouTube types.
                    playMediaType = PlayMediaType.fromTypeString(typeString)
                    playableVideoUrl = videoUrl
                    playableVideoYouTubeId = youTubeId
                    isVimeoVideoType = false
                }
            }

            // The result is emitted only after getMediaByRef succeeds, and its errors flow through
            // flatMap unchanged.
            if (isVimeoVideoType) {
                // Vimeo videos are resolved through the media fetched by its reference
                return WeShopBasePresenter.getCommonV3Api().getMediaByRef(mediaRef)
                        .flatMap { response ->
                            val matchingMedia = PresentingUtils.getMediaInResponse(mediaRef, response)

                            // If no media in the response matches mediaRef, both the URL and the
                            // type end up null.
                            val parsedVideoUrl = matchingMedia?.video?.videoUrl
                            val parsedVideoType = PlayMediaType.fromTypeString(matchingMedia?.video?.videoType)

                            // The YouTube id is left at its default of null here.
                            Single.just(PlayableVideo(parsedVideoUrl, parsedVideoType,
                                    placeholderUrl))
                        }
            } else {
                return Single.just(PlayableVideo(
                        playableVideoUrl,
                        playMediaType,
                        placeholderUrl,
                        playableVideoYouTubeId))
            }
        }
    }

    /**
     * Supported video types to be played
     */
    enum class PlayMediaType(
        val typeString: String) {
        MP4("mp4"),
        HLS("hls"),
        YOUTUBE("youTube");

        companion object {
            /**
             * Scans the entries in order and returns the first whose typeString equals the input
             * ignoring case, so HLS or Hls yields HLS, and null yields null.
             */
            fun fromTypeString(typeString: String?): PlayMediaType? {
                for (type in PlayMediaType.entries) {
                    if (type.typeString.equals(typeString, ignoreCase = true)) {
                        return type
                    }
                }
                return null
            }
        }
    }
}

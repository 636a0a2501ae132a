/*
 * Describes a feed media item through a raw type string, a reference and optional image, video,
 * YouTube and tag payloads, and derives a MediaType from that string.
 */
package com.solnovan.model.abstracted

import com.solnovan.model.ExternalVideoMediaType
import com.solnovan.model.MediaType

import java.util.ArrayList

interface FeedMediaModel {
    val mediaId: String?
    val mediaType: String?
    val mediaRef: String?
    val image: LoadableImageModel?
    val video: LoadableVideoModel?
    val youTube: YouTubeModel?
    val productTags: ArrayList<out PostTagModel>?

    val internalMediaType: MediaType? get() {
        return when {
            // The VIDEO comparison is case-sensitive, while the YouTube and Vimeo comparisons
            // ignore case; all three map to VIDEO.
            mediaType == MediaType.VIDEO.toString()
                    || mediaType
                .equals(
                    ExternalVideoMediaType.YOUTUBE.getTypeString(),
                    true
                )
                    || mediaType
                .equals(ExternalVideoMediaType.VIMEO.getTypeString(), true) -> MediaType.VIDEO
            // A null or unrecognised type string falls through to null.
            mediaType.equals(MediaType.IMAGE.toString(), true) -> MediaType.IMAGE
            else -> null
        }

    }
}

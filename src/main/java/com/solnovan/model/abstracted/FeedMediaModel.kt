package com.solnovan.model.abstracted

import com.solnovan.model.ExternalVideoMediaType
import com.solnovan.model.MediaType

import java.util.ArrayList

interface FeedMediaModel {
    fun getMediaId(): String?
    fun getMediaType(): String?
    fun getMediaRef(): String?
    fun getImage(): LoadableImageModel?
    fun getVideo(): LoadableVideoModel?
    fun getYouTube(): YouTubeModel?
    fun getProductTags(): ArrayList<out PostTagModel>?

    fun getInternalMediaType(): MediaType? {
        // The VIDEO check is case-sensitive, while the YouTube, Vimeo and IMAGE checks ignore
        // case. A null or unknown media type yields null.
        return when {
            // YouTube and Vimeo media are both reported as VIDEO.
            getMediaType() == MediaType.VIDEO.toString()
                    || getMediaType()
                .equals(
                    ExternalVideoMediaType.YOUTUBE.getTypeString(),
                    true
                )
                    || getMediaType()
                .equals(ExternalVideoMediaType.VIMEO.getTypeString(), true) -> MediaType.VIDEO
            getMediaType().equals(MediaType.IMAGE.toString(), true) -> MediaType.IMAGE
            else -> null
        }

    }
}

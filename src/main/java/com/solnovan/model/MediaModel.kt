package com.solnovan.model

import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.util.MediaUtil

import java.io.Serializable

abstract class MediaModel() : Serializable, LoadableImageModel {
    open var remoteImageUri: String? = null
    var absolutePath: String? = null
    abstract var localMediaUrl: String?
    open var uploadRef: String? = null

    override var height: Int? = null
    override var width: Int? = null
    override var placeholderColour: String? = null
    override val minResolutionUrl: String? = null
    override val maxResolutionUrl: String?
        get() = mediaImageUrl

    /**
     * The id is recomputed on every read, so it changes when the urls or the upload ref change.
     */
    override val id: String
        get() = inferUniqueId()

    abstract var remoteMediaUri: String?
    open var localStorageImageUrl: String? = null

    /**
     * Temporary file path held for the media while it is being processed.
     */
    var tempFilePath: String? = null

    /**
     * Precedence is local media url, then remote media uri, then upload ref, and empty strings
     * count as absent.
     */
    open fun inferUniqueId(): String {
        return when {
            !localMediaUrl.isNullOrEmpty() -> localMediaUrl!!
            !remoteMediaUri.isNullOrEmpty() -> remoteMediaUri!!
            !uploadRef.isNullOrEmpty() -> uploadRef!!
            else -> ""
        }
    }

    /**
     * Whether the media supports tagging.
     */
    open fun isTaggable(): Boolean = false


    /**
     * Get a media url to display for this item: the validated local file url when the entity is maintaining
     * a local file resource, otherwise the remote image uri.
     */
    val mediaImageUrl: String?
        get() = when {
            // A non-null local path always wins; remoteImageUri is used only when
            // localStorageImageUrl is null.
            localStorageImageUrl != null -> MediaUtil.getValidMediaFileUrl(localStorageImageUrl ?: "")
            remoteImageUri != null -> remoteImageUri
            else -> null
        }

    protected fun shouldUpdateAbsolutePath(absolutePath: String?) {
        // Content provider urls are not stored, so any earlier absolutePath is kept.
        if (absolutePath != null && !MediaUtil.isContentProviderUrl(absolutePath)) {
            this.absolutePath = absolutePath
        }
    }

    /**
     * Hash and equality are based on the inferred unique ID.
     */
    override fun hashCode(): Int {
        // This must stay consistent with equals, which compares the same inferred id.
        return inferUniqueId().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaModel) return false
        return this.inferUniqueId() == other.inferUniqueId()
    }
}

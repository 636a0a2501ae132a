/*
 * Holds a video's local path, mime type, remote URI and playback metadata, and maps them onto the
 * localMediaUrl and remoteMediaUri properties from GenericMediaModel. The constructor and the
 * localMediaUrl setter both pass the local path to shouldUpdateAbsolutePath before it is stored.
 */
package com.solnovan.model

data class VideoMediaModel(
    // absolute url of the locally stored video
    var localStorageVideoUrl: String? = null,

    // content resolver mime type of the origin content
    var contentResolverMimeType: String? = null,
) : GenericMediaModel() {

    // remote uri of the media
    var remoteVideoUri: String? = null

    var duration: Long? = null

    var originalVideoUri: String? = null

    var videoType: String? = null

    var youTubeId: String? = null

    init {
        shouldUpdateAbsolutePath(localStorageVideoUrl)
    }

    fun isPreProcessed(): Boolean {
        // Counts as pre-processed once an original URI is recorded: null or "" gives false, and
        // any other value gives true.
        return !originalVideoUri.isNullOrEmpty()
    }

    override var localMediaUrl: String?
        get() = localStorageVideoUrl
        set(localStorageVideoUrl) {
            shouldUpdateAbsolutePath(localStorageVideoUrl)
            this.localStorageVideoUrl = localStorageVideoUrl
        }

    override var remoteMediaUri: String?
        get() = remoteVideoUri
        set(remoteVideoUri) {
            this.remoteVideoUri = remoteVideoUri
        }

    /**
     * Equality and hashing defer to GenericMediaModel, so the data-class fields here play no part
     * in them.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}

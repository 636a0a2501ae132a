/*
 * Describes image media with optional crop settings and an originalMedia reference, and reports
 * images as taggable.
 */
package com.solnovan.model

import com.solnovan.util.RectInfo
import com.solnovan.util.WeAspectRatio

data class ImageMediaModel(
    override var localStorageImageUrl: String? = null,
    override var remoteImageUri: String? = null,
    override var height : Int? = null,
    override var width: Int? = null,
    override var placeholderColour: String? = null,
    var cropAspectRatio: WeAspectRatio? = null,
    var cropRect: RectInfo? = null,
    var cropRotateDegrees: Int? = null,
    override var uploadRef: String? = null
) : GenericMediaModel() {
    var originalMedia: ImageMediaModel? = null

    init {
        // Runs after the constructor properties are set, so the path check sees the passed
        // localStorageImageUrl.
        this.shouldUpdateAbsolutePath(localStorageImageUrl)
    }

    override fun isTaggable(): Boolean {
        return true
    }

    /**
     * Equality and hash defer to the superclass instead of the data class defaults, so the crop
     * fields play no part in comparisons.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}

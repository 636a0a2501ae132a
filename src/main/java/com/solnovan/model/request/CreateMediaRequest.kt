/*
 * Media upload request holding a broad type and a full MIME type string.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName
import com.solnovan.model.MimeType

data class CreateMediaRequest(@SerializedName("type")
                              val type: String,
                              @SerializedName("mimeType")
                              val mimeType: String) {
    companion object {
        private const val DEFAULT_TYPE_FALLBACK = "image/jpeg"

        fun mimeTypeToString(type: MimeType?) = type?.toString() ?: DEFAULT_TYPE_FALLBACK
    }

    /**
     * A null MimeType gives "image" and "image/jpeg"; otherwise the type comes from discreteType,
     * or "image" if that is null.
     */
    constructor(type: MimeType?) : this(type?.discreteType?.toString() ?: "image", mimeTypeToString(type))
}

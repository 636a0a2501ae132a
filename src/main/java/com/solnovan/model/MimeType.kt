package com.solnovan.model

import java.util.Locale

/**
 * Media MIME types the app uploads; toString gives the MIME string, e.g. "image/jpeg".
 */
enum class MimeType(private val mimeString: String, val discreteType: MediaType, private vararg val extensions: String) {
    JPEG("image/jpeg", MediaType.IMAGE, "jpg", "jpeg"),
    PNG("image/png", MediaType.IMAGE, "png"),
    GIF("image/gif", MediaType.IMAGE, "gif"),
    WEBP("image/webp", MediaType.IMAGE, "webp"),
    HEIC("image/heic", MediaType.IMAGE, "heic"),
    MP4("video/mp4", MediaType.VIDEO, "mp4", "m4v"),
    QUICKTIME("video/quicktime", MediaType.VIDEO, "mov"),
    THREE_GPP("video/3gpp", MediaType.VIDEO, "3gp"),
    WEBM("video/webm", MediaType.VIDEO, "webm");

    override fun toString(): String = mimeString

    companion object {
        /**
         * Matches the MIME string, ignoring case; an unknown one returns null.
         */
        fun byName(name: String?): MimeType? = values().find { it.mimeString.equals(name, ignoreCase = true) }

        fun byExtension(extension: String?): MimeType? =
            extension?.lowercase(Locale.ROOT)?.let { ext -> values().find { ext in it.extensions } }

        /**
         * Reads the file extension of the last path segment, ignoring a query or fragment.
         */
        fun byUri(uri: String?): MimeType? =
            byExtension(uri?.substringBefore('?')?.substringBefore('#')?.substringAfterLast('/')?.substringAfterLast('.', ""))
    }
}

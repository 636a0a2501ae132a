/*
 * Client-readable exception that always maps to the unsupported-format post-editor error.
 */
package com.solnovan.exception

class UnsupportedVideoSourceException(message: String) : ClientReadableException(message) {
    override val clientError: ClientError
        get() = PostEditorClientReadableError.UNSUPPORTED_VIDEO_FORMAT_ERROR
}

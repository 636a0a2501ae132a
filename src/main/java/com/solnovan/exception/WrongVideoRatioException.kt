/*
 * Client-readable exception that always maps to the wrong-ratio post-editor error.
 */
package com.solnovan.exception

class WrongVideoRatioException(message: String) : ClientReadableException(message) {
    override val clientError: PostEditorClientReadableError
        get() = PostEditorClientReadableError.VIDEO_WRONG_RATIO
}

/*
 * Lists media processing stages, each with a message resource; only UPLOADING shows a progress
 * counter.
 */
package com.solnovan.model

import android.content.Context

import com.solnovan.R

enum class MediaProgressSubState(val showProgressCounter: Boolean, private val progressMessageBaseRes: Int) {
    QUEUED(false, R.string.post_editor_queued),
    PREPROCESSING(false, R.string.post_editor_preprocessing),
    TRIMMING(false, R.string.post_editor_trimming),
    TRANSCODING(false, R.string.post_editor_transcoding),
    UPLOADING(true, R.string.post_editor_uploading_media) {
        // The resource text is used as a format pattern filled with value; with no context the
        // pattern is empty.
        override fun getProgressMessage(context: Context?, value: String?): String =
            String.format(super.getProgressMessage(context, value ?: ""), value)
    };

    open fun getProgressMessage(context: Context?, value: String?): String = context?.getString(this.progressMessageBaseRes) ?: ""
}

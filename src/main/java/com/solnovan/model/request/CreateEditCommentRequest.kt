/*
 * Gson request body for creating or editing a comment; commentText has no default and must always
 * be passed, while the other fields may stay null.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName
import com.solnovan.model.CommentType

data class CreateEditCommentRequest(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: CommentType? = null,
    @SerializedName("commentText")
    val commentText: String?,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("mediaRef")
    var mediaRef: String? = null
)

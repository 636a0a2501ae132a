/*
 * Paged request for a comment's likes, sending a cursor and a page size that defaults to 20.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class GetCommentLikesRequest(
        @SerializedName("commentId")
        val commentId: String? = null,
        @SerializedName("cursor")
        val cursor: String? = null,
        @SerializedName("limit")
        val limit: Int = 20
)

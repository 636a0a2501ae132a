/*
 * Paged request for a post's likes, with a cursor and a limit that defaults to 20.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class GetPostLikesRequest(
        @SerializedName("postId")
        val postId: String? = null,
        @SerializedName("cursor")
        val cursor: String? = null,
        @SerializedName("limit")
        val limit: Int = 20
)

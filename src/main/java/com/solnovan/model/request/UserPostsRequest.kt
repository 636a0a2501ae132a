/*
 * Requests a page of a user's posts, adding a type filter to the paging fields inherited from
 * PaginationRequest.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

/**
 * type defaults to the recommendation constant; question is the other value defined here.
 */
class UserPostsRequest(
    @SerializedName("type")
    val type: String? = RECOMMENDATIONS_POSTS_TYPE
) : PaginationRequest() {

    companion object {

        const val RECOMMENDATIONS_POSTS_TYPE = "recommendation"

        const val QUESTION_POSTS_TYPE = "question"
    }
}

/*
 * Content flag request; the post, comment and user ids and the reason all default to null, so
 * callers set only the ones they use.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class FlagContentRequest(@SerializedName("postId")
                         var postId: String? = null,

                         @SerializedName("commentId")
                         var commentId: String? = null,

                         @SerializedName("userId")
                         var userId: String? = null,

                         @SerializedName("reason")
                         var reason: String? = null
)

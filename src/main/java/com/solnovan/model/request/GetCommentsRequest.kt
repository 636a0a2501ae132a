/*
 * Comments request for one target id and CommentType; because this is a data class, its equality
 * ignores the inherited pagination state.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName
import com.solnovan.model.CommentType

data class GetCommentsRequest(@SerializedName("id")
                              val id: String?,
                              @SerializedName("type")
                              val type: CommentType?) : PaginationRequest()

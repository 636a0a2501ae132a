package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

/**
 * A paged feed request of one type, e.g. "socialfeed" or "me".
 */
open class GetTypedFeedRequest(
    @SerializedName("type")
    var type: String? = null
) : PaginationRequest()

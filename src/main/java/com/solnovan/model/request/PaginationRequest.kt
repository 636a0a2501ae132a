/*
 * Open base for paged requests, with a null cursor and a default limit of 20.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

open class PaginationRequest(
    @SerializedName("cursor")
    var cursor: String? = null,
    @SerializedName("limit")
    var limit: Int = 20
)

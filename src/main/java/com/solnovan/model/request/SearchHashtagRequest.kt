/*
 * Searches by hashTag with optional limit and cursor; it does not extend PaginationRequest, so
 * limit defaults to null, not 20.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class SearchHashtagRequest(
    @SerializedName("hashTag")
    val hashTag: String? = null,
    @SerializedName("limit")
    var limit: Int? = null,
    @SerializedName("cursor")
    val cursor: String? = null,
)

/*
 * Carries a user search term, a sort option string, and a paging cursor and limit for Gson, with
 * the cursor defaulting to empty.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class SearchUsersRequest (
    @SerializedName("searchTerm")
    val searchTerm: String? = null,
    @SerializedName("sortOption")
    val sortOption: String? = null,
    @SerializedName("cursor")
    val cursor: String = "",
    @SerializedName("limit")
    var limit: Int? = null
)

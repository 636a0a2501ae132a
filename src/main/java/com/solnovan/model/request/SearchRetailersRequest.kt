/*
 * Carries a retailer search term with a paging cursor and limit for Gson, and the cursor defaults
 * to an empty string.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class SearchRetailersRequest (
    @SerializedName("searchTerm")
    val searchTerm: String? = null,
    @SerializedName("cursor")
    val cursor: String = "",
    @SerializedName("limit")
    var limit: Int? = null
)

/*
 * Carries a prefix and an optional list of facet names for a suggestions query, serialized by
 * Gson.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SearchSuggestionsRequest (
    @SerializedName("prefix")
    var prefix: String? = null,
    @SerializedName("facets")
    var facets: ArrayList<String>? = null
)

/*
 * Base class for search results whose payload is a list of strings under the JSON key "values".
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName

abstract class StringValueSearchResult : BaseSearchResult() {
    @SerializedName("values")
    var values: ArrayList<String> = ArrayList()

    override var resultsCount = values.size
}

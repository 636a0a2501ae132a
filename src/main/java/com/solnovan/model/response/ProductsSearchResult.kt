/*
 * Search result whose entries come from the JSON key "values".
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName

class ProductsSearchResult : BaseSearchResult() {
    @SerializedName("values")
    var values = ArrayList<SearchValue>()

    /**
     * Set once from values.size at construction, while the list is still empty.
     */
    override var resultsCount : Int = values.size
}

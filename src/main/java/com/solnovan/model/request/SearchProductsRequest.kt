/*
 * Holds product search parameters that Gson serializes under the annotated keys. The defaults are
 * an empty cursor, a limit of 20 and hideEbay set to true. hasFilters tells whether any merchant,
 * category, brand or price filter is set.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

data class SearchProductsRequest (
    @SerializedName("searchTerm")
    val searchTerm: String? = null,
    @SerializedName("minPrice")
    val minPrice: Int? = null,
    @SerializedName("maxPrice")
    val maxPrice: Int? = null,
    @SerializedName("brands")
    val brands: List<String>? = null,
    @SerializedName("categories")
    val categories: List<String>? = null,
    @SerializedName("merchantIds")
    val merchantIds: List<String>? = null,
    @SerializedName("cursor")
    val cursor: String = "",
    @SerializedName("limit")
    var limit: Int? = 20,
    @SerializedName("hideEbay")
    var hideEbay: Boolean? = true,
    @SerializedName("sort")
    val sort: Sort? = null
) {
    /**
     * Returns true at the first non-empty list or non-null price bound. An empty list counts as
     * unset, and searchTerm, sort, cursor, limit and hideEbay are ignored, so a request with only
     * a term gives false.
     */
    fun hasFilters(): Boolean {
        if (merchantIds.isNullOrEmpty().not()) {
            return true
        }
        if (categories.isNullOrEmpty().not()) {
            return true
        }
        if (brands.isNullOrEmpty().not()) {
            return true
        }
        if (maxPrice != null) {
            return true
        }
        if (minPrice != null) {
            return true
        }
        return false
    }
}

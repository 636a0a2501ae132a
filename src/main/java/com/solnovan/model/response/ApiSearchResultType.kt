/*
 * Lists search result kinds, each tied to the string the API uses for it.
 */
package com.solnovan.model.response

enum class ApiSearchResultType (var typeString: String) {
    USERS("users"),
    HASHTAGS("hashtags"),
    PRODUCTS("products"),
    SEARCH_TERMS("searchTerms"),
    BRANDS("brands"),
    MERCHANTS("merchants"),
    CATEGORIES("categories");

    /**
     * Returns the API string, so SEARCH_TERMS prints as searchTerms.
     */
    override fun toString(): String {
        return typeString
    }
}

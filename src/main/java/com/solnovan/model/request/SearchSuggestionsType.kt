/*
 * Maps each suggestion type to the string used on the wire and to a short display label.
 */
package com.solnovan.model.request

enum class SearchSuggestionsType(val serverString: String, val readableName: String) {
    USERS("users", "Users"),
    HASHTAGS("hashtags", "Hashtags"),
    SEARCH_TERMS("searchTerms", "Terms"),
    MERCHANTS("merchants", "Merchants"),
    BRANDS("brands", "Brands"),
    CATEGORIES("categories", "Categories"),
    PRODUCT_SEARCH_COMPLETIONS("productSearchCompletions", "Products");

    companion object {
        /**
         * Scans the values in declaration order and returns the first whose serverString equals
         * the argument, so an unknown or null argument yields null.
         */
        fun getByServerString(serverString: String?): SearchSuggestionsType? {
            for (enum in values()) {
                if (enum.serverString == serverString) {
                    return enum
                }
            }
            return null
        }
    }
}

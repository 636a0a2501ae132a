/*
 * Turns product search API responses into observer callbacks, choosing between a fresh result set
 * and an appended page. The base presenter runs the request and calls onProductsReceived or
 * onSearchFailed. This class only unpacks the responses through PresentingUtils and forwards them
 * to the Observer held as callback.
 */
package com.solnovan

import com.solnovan.model.SearchProduct
import com.solnovan.model.request.SearchProductsRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.Suggestion
import com.solnovan.presenter.BaseSearchProductsPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.WeShopUICallback
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.util.PresentingUtils

public class ContentAddProductSearchPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
    BaseSearchProductsPresenter<ContentAddProductSearchPresenter.Observer>(observer, progressPolicy) {

    /**
     * Receives either a full first-page result, an appended page or an empty-results signal,
     * depending on the request cursor and on failure.
     */
    interface Observer : WeShopUICallback {
        fun onEmptyResults()

        /**
         * Dispatched when the results are loaded
         * @param results
         * @param otherResults
         * @param pagination
         * @param hits
         * @param searchfilters
         */
        fun onSearchResultsLoaded(
            results: List<SearchProduct>?,
            otherResults: List<SearchProduct>?,
            pagination: String?,
            hits: Int,
            searchfilters: ArrayList<FilterState.Filter>?,
            spellCheckedSuggestions: List<Suggestion>?,
        )

        /**
         * Dispatched when more products are loaded via pagination offset.
         */
        fun onMoreProductsLoaded(
            results: List<SearchProduct>?,
            pagination: String?,
            searchfilters: ArrayList<FilterState.Filter>,
        )
    }

    /**
     * A null callback skips delivery silently.
     */
    override fun onProductsReceived(
        searchResponse: ApiResponse?,
        otherProductsResponse: ApiResponse?, request: SearchProductsRequest, isNewSearch: Boolean
    ) {
        // An empty cursor marks the first page, and the observer gets both result lists, the hit
        // count and suggestions. A non-empty cursor means a following page, which carries only the
        // primary results, the offset and the filters.
        if (request.cursor.isEmpty()) {
            // The hit count falls back to 0 when the response, its results or its pagination is
            // null.
            val hits = searchResponse?.results?.pagination?.hits ?: 0
            callback?.onSearchResultsLoaded(
                PresentingUtils.getProductsSearchResultsFromResponse(searchResponse),
                PresentingUtils.getProductsSearchResultsFromResponse(otherProductsResponse),
                PresentingUtils.getPaginationOffsetFromResponse(searchResponse),
                hits,
                PresentingUtils.getSearchFilters(searchResponse),
                searchResponse?.results?.suggestions
            )
        } else {
            callback?.onMoreProductsLoaded(
                PresentingUtils.getProductsSearchResultsFromResponse(searchResponse),
                PresentingUtils.getPaginationOffsetFromResponse(searchResponse),
                PresentingUtils.getSearchFilters(searchResponse)
            )
        }
    }

    /**
     * A failed search is reported the same way as an empty one.
     */
    override fun onSearchFailed() {
        callback?.onEmptyResults()
    }
}

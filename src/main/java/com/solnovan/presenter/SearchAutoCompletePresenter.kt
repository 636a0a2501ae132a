/*
 * Turns a typed search prefix into autocomplete hints. Suggestions are fetched through the base
 * presenter, converted to SearchAutoCompleteItem objects and passed to the observer.
 */
package com.solnovan.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.SearchAutoCompleteItem
import com.solnovan.model.response.ApiResponse
import com.solnovan.util.PresentingUtils

@StabilityInferred(parameters = 1)
class SearchAutoCompletePresenter(observer: Observer, policy: ProgressPolicy) :
    UIPresenter<SearchAutoCompletePresenter.Observer>(observer,policy) {

    fun getHintsForQuery(prefix: String) {
        // The prefix travels with the response so the observer can tell which query produced these
        // hints.
        getSearchSuggestions(prefix) {
            showHints(it, prefix)
        }
    }

    private fun showHints(response: ApiResponse?, query: String?) {
        val hints: ArrayList<SearchAutoCompleteItem> =
            PresentingUtils.populateSearchAutoCompleteItems(response)
        callback?.onHintsLoaded(hints, query)
    }

    interface Observer : WeShopUICallback {
        fun onHintsLoaded(items: ArrayList<SearchAutoCompleteItem>, query: String?)
    }
}

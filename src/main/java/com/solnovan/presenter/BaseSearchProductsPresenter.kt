/*
 * Builds product search requests and sends the results to abstract hooks that subclasses
 * implement. getFullProductSearchRequestInfo sets hideEbay on the caller's request body and picks
 * the general or eBay search endpoint. When the cursor is empty, it also zips in a separate eBay
 * search whose response is attached and persisted. searchProducts runs the combined Single and
 * passes the main response, the eBay response and the body to onProductsReceived. It calls
 * onSearchFailed on pre-error.
 */
package com.solnovan.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.request.SearchProductsRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.persister.ResponsePersister
import com.solnovan.realm.utils.ApiResponseUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction

@StabilityInferred(parameters = 2)
abstract class BaseSearchProductsPresenter<T : WeShopUICallback>(
    observer: T,
    progressPolicy: ProgressPolicy
) :
        UIPresenter<T>(observer, progressPolicy) {

    companion object

    /**
     * Keeps the Single together with the body it was built from, so the success handler can report
     * the body with hideEbay already set.
     */
    protected class FullProductSearchInfo(
        private val request: Single<ApiResponse>,
        private val body: SearchProductsRequest
    ) {
        fun getRequest(): Single<ApiResponse> {
            return this.request
        }

        fun getBody(): SearchProductsRequest {
            return this.body
        }
    }

    /**
     * The passed body is modified in place, so callers see the hideEbay value chosen here.
     */
    protected fun getFullProductSearchRequestInfo(defaultSearchRequestBody: SearchProductsRequest, isEbayOnly: Boolean): FullProductSearchInfo {
        val api = WeShopBasePresenter.getCommonV3Api()
        var productsObservable = if (isEbayOnly) {
            defaultSearchRequestBody.hideEbay = null
            api.searchEbayProducts(defaultSearchRequestBody)
        } else {
            defaultSearchRequestBody.hideEbay = true
            api.searchProducts(defaultSearchRequestBody)
        }

        // On first load fetch and augment with ebay results
        if (defaultSearchRequestBody.cursor.isEmpty()) {
            // The copy gets its own hideEbay, so clearing it does not touch the body used by the
            // main request. With isEbayOnly on a first page, two eBay searches run.
            val ebayProductSearchRequestBody = defaultSearchRequestBody.copy()
            ebayProductSearchRequestBody.hideEbay = null

            val ebayProductsObservable =
                    api.searchEbayProducts(ebayProductSearchRequestBody)

            // zip emits only after both searches succeed, and an error from either one fails the
            // combined Single.
            productsObservable = Single.zip(
                    productsObservable, ebayProductsObservable,
                    BiFunction { defaultProductResults, ebayResults ->
                        defaultProductResults.ebayResponse = ApiResponseUtils.attachAllEntities(ebayResults)
                        // Only a non-null attached eBay response is persisted.
                        defaultProductResults.ebayResponse?.let { ebayResponse ->
                            ResponsePersister.persistResponse(ebayResponse)
                        }

                        // The main response is returned with the eBay response stored on it.
                        defaultProductResults
                    })
        }

        return FullProductSearchInfo(productsObservable, defaultSearchRequestBody)
    }

    abstract fun onProductsReceived(searchReponse: ApiResponse?, ebayResponse: ApiResponse?, body: SearchProductsRequest, isEbayOnly: Boolean = false)

    abstract fun onSearchFailed()

    fun searchProducts(body: SearchProductsRequest, isEbayOnly: Boolean = false) {
        val searchInfo = getFullProductSearchRequestInfo(body, isEbayOnly)

        // eBay results are dropped when isEbayOnly is set. onProductsReceived is called without
        // isEbayOnly, so it receives the default false.
        executeAndSubscribeUI(
            searchInfo.getRequest(),
            actionOnSuccess = {
                val ebayResponse = if (!isEbayOnly) it?.ebayResponse else null

                onProductsReceived(it, ebayResponse, searchInfo.getBody())
            },
            actionOnPreError = { onSearchFailed() }
        )
    }
}

/*
 * Runs a single eBay product search and hands the observer the products plus the pagination cursor
 * for the next page.
 */
package com.solnovan.presenter

import com.solnovan.model.request.SearchProductsRequest
import com.solnovan.model.response.Product

class EbayListPresenter(observer: Observer, progressPolicy: ProgressPolicy) : UIPresenter<EbayListPresenter.Observer>(observer, progressPolicy) {

    fun fetchEbayProducts(body: SearchProductsRequest) {
        // A missing product list becomes an empty list, while the cursor is passed through as is,
        // null when the response carries no pagination.
        executeAndSubscribeUI(getCommonV3Api().searchEbayProducts(body), actionOnSuccess = {
            callback?.onProductsLoaded(it?.entities?.products.orEmpty(),
                    it?.results?.pagination?.cursor)
        })
    }

    interface Observer : WeShopUICallback {
        fun onProductsLoaded(products: List<Product>, nextPageId: String?)
    }
}

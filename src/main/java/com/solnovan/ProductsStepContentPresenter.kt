/*
 * Loads a page of the user's recent purchases from the common v3 API and reports the outcome to an
 * Observer. fetchMoreRecentPurchases subscribes to the request through executeAndSubscribeUI; on
 * success it pulls the pagination cursor and the product list out of the response and hands both
 * to onRecentPurchasesLoaded, and on error it calls onPurchasesFailed. When callback is null,
 * neither result is delivered.
 */
package com.solnovan

import com.solnovan.model.TaggableProductModel
import com.solnovan.model.request.PurchasesRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.presenter.WeShopUICallback
import com.solnovan.util.PresentingUtils

class ProductsStepContentPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
    UIPresenter<ProductsStepContentPresenter.Observer>(observer, progressPolicy) {

    interface Observer : WeShopUICallback {
        fun onPurchasesFailed()
        fun onRecentPurchasesLoaded(products: List<TaggableProductModel?>?, cursor: String?)
    }

    fun fetchMoreRecentPurchases(body: PurchasesRequest) {
        executeAndSubscribeUI(
            WeShopBasePresenter.getCommonV3Api().getUserPurchases(body),
            { buyerSearchResult: ApiResponse? ->
                val cursor =
                    buyerSearchResult?.results?.pagination?.cursor
                val products =
                    PresentingUtils.getRecentlyPurchasedProducts(buyerSearchResult)
                callback?.onRecentPurchasesLoaded(
                    products,
                    cursor
                )
            },
            null,
            { throwable: Throwable ->
                callback?.onPurchasesFailed()
            }
        )
    }
}

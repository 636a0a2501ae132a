/*
 * Loads the merchant's clicks or transactions, chosen by claim type, and runs the same
 * duplicate-claim check as the photo step. Transactions are enriched with product data from the
 * local store before they reach the observer. Both lists are rebuilt, so the observer gets an
 * empty list rather than null when the response or its nested lists are missing.
 */
package com.solnovan.presenter

import com.solnovan.model.claim.ClaimType
import com.solnovan.model.response.ClaimClick
import com.solnovan.model.response.ClaimResourceResponse
import com.solnovan.model.response.ClaimTransaction
import com.solnovan.model.response.ClaimsResourcesResponse
import com.solnovan.realm.RealmProductHelper
import com.solnovan.ui.fragment.claim.IDuplicateClaimListener

class ClaimStepThreePresenter(observer: Observer, silent: ProgressPolicy) : UIPresenter<ClaimStepThreePresenter.Observer>(observer, silent) {

    interface Observer : WeShopUICallback, IDuplicateClaimListener {

        fun onTransactionsLoaded(transactions: List<ClaimTransaction>?)

        fun onClicksLoaded(clicks: List<ClaimClick>?)

    }

    fun checkForDuplicateClaims(type: ClaimType?, transactionId: String? = null, productId: String? = null, ean: String? = null) {
        // A null type or missing request path ends the call without notifying the listener.
        val pathString = type?.requestString ?: return
        executeAndSubscribeUI(WeShopBasePresenter.getPlatformJsApi().checkClaimForDuplicates(pathString, transactionId, productId, ean), actionOnSuccess = {
            callback?.onDuplicatesFound(it?.resource)
        }, actionOnError = {
            callback?.onDuplicatesFound(null)
        })
    }

    /*
    Get clicks (missing purchase) or transactions associated with claim type and merchant id
     */
    fun getClicks(type: ClaimType?, merchantId: String?) {
        val requestString = type?.requestString ?: return
        // Both the request path and the merchant id are required, and no request is made if either
        // is missing.
        merchantId ?: return
        executeAndSubscribeUI(WeShopBasePresenter.getPlatformJsApi().getMerchantClicksByClaimType(requestString, merchantId), actionOnSuccess = {
            if (type == ClaimType.MISSING_PURCHASE) {
                val list = ArrayList<ClaimClick>()
                if (it != null) {
                    with(it.resources) {
                        this?.clicks?.let { clicks ->
                            for (click: ClaimClick in clicks) {
                                list.add(click)
                            }
                        }
                    }
                }
                callback?.onClicksLoaded(list)
            }
            else {
                val list = ArrayList<ClaimTransaction>()
                if (it != null) {
                    with(it.resources) {
                        this?.transaction?.let { transactions ->
                            for (transaction: ClaimTransaction in transactions) {
                                // A transaction with a product id is replaced by a copy whose
                                // products hold the locally stored product, or an empty list if
                                // the lookup finds none. Because add returns a non-null Boolean,
                                // the elvis branch runs only when the product id is null, and then
                                // the transaction is kept as is.
                                transaction.productId?.let {
                                    list.add(transaction.copy(products = listOfNotNull(RealmProductHelper.getProduct(it))))
                                } ?: list.add(transaction)
                            }
                        }
                    }
                }
                callback?.onTransactionsLoaded(list)
            }
        })
    }

}

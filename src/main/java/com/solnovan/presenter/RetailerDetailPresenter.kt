/*
 * Loads one merchant by id and hands it to the observer, routing both a null id and a failed
 * request to onLoadError.
 */
package com.solnovan.presenter

import com.solnovan.model.response.Merchant
import com.solnovan.ui.fragment.retailerslist.base.BaseRetailerPresenter

class RetailerDetailPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
        BaseRetailerPresenter<RetailerDetailPresenter.Observer>(observer, progressPolicy) {

    interface Observer : BaseRetailerObserver {
        fun onRetailerLoaded(merchant: Merchant)
    }

    fun getRetailerById(retailerId: String?) {
        // Checked before any request, so getMerchant never receives null.
        if (retailerId == null) {
            callback?.onLoadError()
            return
        }
        // A successful reply without a merchant entity calls neither onRetailerLoaded nor
        // onLoadError.
        executeAndSubscribeUI(
                retailerApis.getMerchant(retailerId),
                actionOnSuccess = {
                    it?.entities?.merchant?.let { merchant ->
                        callback?.onRetailerLoaded(merchant)
                    }
                },
                actionOnError = {
                    callback?.onLoadError()
                }
        )
    }
}

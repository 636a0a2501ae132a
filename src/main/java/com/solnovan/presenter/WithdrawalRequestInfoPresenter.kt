/*
 * Looks up addresses for a postcode through the withdrawal API and passes them to the observer,
 * turning a missing address list into an empty list. Errors are split: an HTTP 429 response goes
 * to onRateLimited, and any other error, including ones that are not HttpException, goes to
 * onLookupFailed.
 */
package com.solnovan.presenter

import com.solnovan.model.response.ApiResponse
import retrofit2.HttpException

class WithdrawalRequestInfoPresenter(observer: Observer, silent: ProgressPolicy) :
    UIPresenter<WithdrawalRequestInfoPresenter.Observer>(observer, silent) {
    fun lookupAddress(postCode: String) {
        executeAndSubscribeUI(
            getWithdrawalApi().lookupAddress(postCode),
            actionOnSuccess = { response: ApiResponse? ->
                callback?.onAddressesLoaded(
                    response?.addresses ?: emptyList<String>()
                )
            },
            actionOnError = { error ->
                if (error is HttpException && error.code() == 429) {
                    callback?.onRateLimited()
                } else {
                    callback?.onLookupFailed()
                }
            }
        )
    }

    interface Observer : WeShopUICallback {
        fun onRateLimited()

        fun onAddressesLoaded(addresses: List<String>)

        fun onLookupFailed()
    }

}

/*
 * Asks the withdrawal API to calculate a withdrawal for a whole-number amount and passes the fee,
 * share amount, adjusted amount and rounding difference from the response to the observer. It also
 * forwards load start and load end, so the screen can drive its own loading state, and it reports
 * errors through onCalculationFailed.
 */
package com.solnovan.presenter

import com.solnovan.model.response.ApiResponse

class WithdrawalRequestReviewPresenter(observer: Observer, silent: ProgressPolicy) :
    UIPresenter<WithdrawalRequestReviewPresenter.Observer>(observer, silent) {
    fun calculateWithdrawal(amount: Int?) {
        // A null amount returns before any request, so neither the loading callbacks nor the
        // result callbacks fire.
        if (amount == null) {
            return
        }
        executeAndSubscribeUI(
            getWithdrawalApi().calculateWithdrawal(amount),
            actionOnSuccess = { response: ApiResponse? ->
                callback?.onWithdrawalCalculated(
                    response?.entities?.withdrawalFee,
                    response?.entities?.shareAmount,
                    response?.entities?.adjustedAmount,
                    response?.entities?.roundingDifference
                )
            },
            actionOnError = { callback?.onCalculationFailed() },
            actionOnLoadStart = { callback?.onLoadingStarted() },
            actionOnLoadEnd = { callback?.onLoadingFinished() }
        )
    }

    interface Observer : WeShopUICallback {
        /**
         * Empty default, so observers of this presenter need not implement onCalculationFailed.
         */
        fun onCalculationFailed() {

        }

        fun onWithdrawalCalculated(
            withdrawalFee: Double?,
            shareAmount: Double?,
            adjustedAmount: Double?,
            roundingDifference: Double?
        )

        fun onLoadingStarted()

        fun onLoadingFinished()
    }

}

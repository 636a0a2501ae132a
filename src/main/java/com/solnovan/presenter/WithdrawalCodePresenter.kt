/*
 * Drives a PIN-protected withdrawal: it asks the withdrawal API to send a PIN code, checks a PIN
 * the user enters, and submits the withdrawal, reporting each outcome to the observer. The three
 * calls keep no state between them, so the caller must pass the PIN and verification token into
 * submitWithdrawal itself. Each success callback fires only when the response is non-null and its
 * success flag is true.
 */
package com.solnovan.presenter

import com.solnovan.model.request.PinCodeValidateRequest
import com.solnovan.model.request.UserData
import com.solnovan.model.request.WithdrawalRequest
import com.solnovan.model.response.ApiResponse

class WithdrawalCodePresenter(observer: Observer, silent: ProgressPolicy) :
    UIPresenter<WithdrawalCodePresenter.Observer>(observer, silent) {
    fun submitWithdrawal(
        withdrawalAmount: Double, feeAmount: Double, shareAmount: Double, nameValue: String?,
        addressValue: String?, cityValue: String?, stateValue: String?, postcodeValue: String?, countryValue: String?,
        customFieldValue1: String?, customFieldValue2: String?, customFieldValue3: String?,
        customFieldValue4: String?, customFieldValue5: String?, customFieldValue6: String?,
        verificationType: String?, currentDate: String?, lastVoucherNumber: String?,
        verificationToken: String?, pinCode: String?
    ) {
        // withdrawalAmount is sent as shareAmount and the shareAmount argument as sharePrice, so
        // callers must pass their values with that mapping in mind.
        val withdrawalRequest = WithdrawalRequest()
        withdrawalRequest.shareAmount = withdrawalAmount
        withdrawalRequest.fee = feeAmount
        withdrawalRequest.sharePrice = shareAmount
        // Null text fields become empty strings, but verificationType and lastVoucherNumber are
        // passed through unchanged and may stay null.
        val userData = UserData(
            nameValue ?: "",
            addressValue ?: "",
            cityValue ?: "",
            stateValue ?: "",
            postcodeValue ?: "",
            countryValue ?: "",
            customFieldValue1 ?: "",
            customFieldValue2 ?: "",
            customFieldValue3 ?: "",
            customFieldValue4 ?: "",
            customFieldValue5 ?: "",
            customFieldValue6 ?: "",
            verificationType,
            currentDate ?: "",
            lastVoucherNumber
        )
        withdrawalRequest.userData = userData
        withdrawalRequest.verificationToken = verificationToken
        withdrawalRequest.pinCode = pinCode
        // An error reaches onWithdrawalFailed, but a response whose success flag is false or null
        // triggers neither callback.
        executeAndSubscribeUI(
            getWithdrawalApi().request(withdrawalRequest),
            actionOnSuccess = { response: ApiResponse? ->
                if (response != null && true == response.success) {
                    callback?.onWithdrawalSucceeded()
                }
            },
            actionOnError = {
                callback?.onWithdrawalFailed()
            }
        )
    }

    /**
     * Unlike the other two calls, no error action is passed here, so onPinCodeRequested is the
     * only callback this method can trigger.
     */
    fun requestPinCode() {
        executeAndSubscribeUI(
            getWithdrawalApi().requestPinCode(),
            actionOnSuccess = { response: ApiResponse? ->
                if (response != null && true == response.success) {
                    callback?.onPinCodeRequested()
                }
            }
        )
    }

    fun validatePinCode(pinCode: String?) {
        // A null PIN returns before any request is made, so the observer gets no callback at all.
        if (pinCode == null) {
            return
        }
        val pinCodeValidateRequest = PinCodeValidateRequest()
        pinCodeValidateRequest.pinCode = pinCode
        executeAndSubscribeUI(
            getWithdrawalApi().validatePinCode(pinCodeValidateRequest),
            actionOnSuccess = { response: ApiResponse? ->
                if (response != null && true == response.success) {
                    callback?.onPinCodeValidated()
                }
            },
            actionOnError = {
                callback?.onPinCodeValidationFailed()
            }
        )
    }

    interface Observer : WeShopUICallback {
        /**
         * Empty default, so observers of this presenter need not implement onPinCodeRequested.
         */
        fun onPinCodeRequested() {

        }

        fun onPinCodeValidated()
        fun onPinCodeValidationFailed()
        fun onWithdrawalSucceeded()

        fun onWithdrawalFailed()
    }
}

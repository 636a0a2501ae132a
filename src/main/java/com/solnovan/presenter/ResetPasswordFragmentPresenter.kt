/*
 * Validates a reset pin against an email through the platform API. It reuses
 * ForgotPasswordFragmentPresenter's observer to report success as onResetFinished and any error as
 * onResetFailed.
 */
package com.solnovan.presenter

import com.solnovan.model.request.PinCodeValidateRequest

class ResetPasswordFragmentPresenter(observer: ForgotPasswordFragmentPresenter.Observer, silent: ProgressPolicy) :
    ForgotPasswordFragmentPresenter(observer, silent) {

    fun resetPassword(
        pin: String?,
        email: String?
    ) {

        // A missing pin or email ends the call quietly: no request is sent and neither callback
        // fires.
        if (pin == null) {
            return
        }

        if (email == null) {
            return
        }
        val pinCodeValidateRequest = PinCodeValidateRequest()
        pinCodeValidateRequest.emailAddress = email
        pinCodeValidateRequest.pinCode = pin
        executeAndSubscribeUI(
            getPlatformJsApi().pinValidate(pinCodeValidateRequest),
            actionOnSuccess = {
                callback?.onResetFinished()
            },
            actionOnError = {
                callback?.onResetFailed()
            },
            overrideProgressPolicy = ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR,
            isAuthenticatedRequest = false)
    }
}

/*
 * Sends a password-change confirmation built from a pin code, an email address and a new password,
 * and calls the observer's onPasswordChanged once the request succeeds.
 */
package com.solnovan.presenter

import com.solnovan.model.request.NewPasswordRequest

class NewPasswordFragmentPresenter(observer: Observer, silent: ProgressPolicy) :
    UIPresenter<NewPasswordFragmentPresenter.Observer>(observer, silent) {
    interface Observer : WeShopUICallback {
        fun onPasswordChanged()
    }

    fun setNewPassword(
        pinCode: String?,
        emailAddress: String?,
        newPassword: String?
    ) {
        // A null pin code or email ends the call silently, but a null new password is still sent.
        if (pinCode == null) {
            return
        }
        if (emailAddress == null) {
            return
        }

        val body = NewPasswordRequest()
        body.emailAddress = emailAddress
        body.pinCode = pinCode
        body.newPassword = newPassword

        // The request is sent without authentication and shows a dialog progress indicator.
        executeAndSubscribeUI(
            getPlatformJsApi().confirmPasswordChange(body),
            actionOnSuccess = { _ -> callback?.onPasswordChanged() },
            forceProgressBarType = ProgressBarType.DIALOG,
            isAuthenticatedRequest = false
        )
    }
}

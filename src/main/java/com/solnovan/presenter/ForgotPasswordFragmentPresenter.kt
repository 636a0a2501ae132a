/*
 * Requests a password-reset email through the platform API and tells the observer once the server
 * reports success.
 */
package com.solnovan.presenter

import com.solnovan.model.request.ForgotPasswordRequest

open class ForgotPasswordFragmentPresenter(observer: Observer, silent: ProgressPolicy) : UIPresenter<ForgotPasswordFragmentPresenter.Observer>(observer, silent) {

    fun forgotPassword(email: String?) {
        // A null email returns before any request is made, so the observer hears nothing.
        email ?: return

        executeAndSubscribeUI(getPlatformJsApi().forgotPassword(ForgotPasswordRequest(email)),
            actionOnSuccess = {
                if (it?.success == true) {
                    // Reached only when success is exactly true; a false or null flag, or a null
                    // response, gives no callback.
                    callback?.onPasswordResetSent()
                }
            },
            forceProgressBarType = ProgressBarType.DIALOG,
            isAuthenticatedRequest = false)
    }

    interface Observer : WeShopUICallback {
        /**
         * Every method has an empty default body, so an observer overrides only the events it
         * handles.
         */
        fun onBackToLogin() {}

        fun onPasswordResetSent() {}

        fun onResetFinished() {}

        fun onResetFailed() {}
    }
}

/*
 * Runs credential and social-network authentication for subclasses and reports results through a
 * SocialsUICallback. authVerify and login both build a LoginRequest with the email lowercased and
 * the client id fixed to "android". Social tokens are first exchanged through socialExchange.
 * authVerifySocial feeds the returned temporary token into authVerify. getAuthCodeFromSocial
 * either logs in with that token or, when no userId comes back, passes the result to
 * handleSocialLogin. handleSocialLogin asks the callback to collect an email or start signup.
 */
package com.solnovan.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.request.LoginRequest
import com.solnovan.model.request.SocialExchangeRequest
import com.solnovan.model.response.OauthNetworkUser
import com.solnovan.model.response.SocialLogin
import java.util.Locale

@StabilityInferred(parameters = 2)
open class BaseAuthPresenter<T : BaseAuthPresenter.SocialsUICallback>(
    callback: T,
    silent: ProgressPolicy
) : UIPresenter<T>(callback, silent) {

    interface SocialsUICallback : WeShopUICallback {
        /**
         * The two verification hooks have empty defaults, so implementers only override them when
         * they use authVerify.
         */
        fun onAuthVerified(verificationToken: String) {}
        fun onAuthVerifyFailed() {}
        fun onSocialEmailRequired(token: String, socialNetwork: String?, email: String?)
        fun onSocialSignupRequired(token: String?, user: OauthNetworkUser?)
    }

    /**
     * A null login is dropped without notifying the callback.
     */
    private fun handleSocialLogin(login: SocialLogin?, socialNetwork: String?) {
        login ?: return
        // emailExists is matched against true, so both false and null take the signup branch.
        when (login.emailExists) {
            true -> {
                // When the email exists but no temporary token came back, the method returns and
                // the callback hears nothing.
                val token = login.oauthTempToken ?: return
                callback?.onSocialEmailRequired(
                    token, socialNetwork, login.oauthNetworkUser?.email
                )
            }
            else -> {
                callback?.onSocialSignupRequired(login.oauthTempToken, login.oauthNetworkUser)
            }
        }
    }

    fun authVerify(
        username: String? = null,
        email: String? = null,
        password: String? = null,
        token: String? = null
    ) {
        // The email is lowercased with Locale.ROOT so the result does not depend on the device
        // language. On success a missing verificationToken reaches the callback as an empty
        // string. On error the callback gets onAuthVerifyFailed.
        executeAndSubscribeUI(
            WeShopBasePresenter.getCommonV3Api().authVerify(
                LoginRequest(
                    username = username,
                    email = email?.lowercase(Locale.ROOT),
                    password = password,
                    oauthTempToken = token,
                    clientId = "android"
                )
            ),
            actionOnSuccess = { response ->
                callback?.onAuthVerified(response?.results?.verificationToken ?: "")
            },
            actionOnError = {
                callback?.onAuthVerifyFailed()
            },
            forceProgressBarType = ProgressBarType.DIALOG
        )
    }

    /**
     * The oauthTempToken from the exchange may be null. It becomes authVerify's token, and every
     * other credential stays null.
     */
    fun authVerifySocial(socialNetwork:String, token: String) {
        executeAndSubscribeUI(
            WeShopBasePresenter.getCommonV3Api().socialExchange(
                SocialExchangeRequest(token, socialNetwork)
            ),

            actionOnSuccess = { response ->
                val oauthToken = response?.results?.socialLogin?.oauthTempToken
                authVerify(token = oauthToken)
            },
            forceProgressBarType = ProgressBarType.DIALOG,
            actionOnPreError = {}
        )
    }


    fun getAuthCodeFromSocial(socialNetwork: String, token: String) {

        // The exchange is sent with isAuthenticatedRequest = false, and its pre-error step does
        // nothing.
        executeAndSubscribeUI(
            WeShopBasePresenter.getCommonV3Api().socialExchange(
                SocialExchangeRequest(
                    token,
                    socialNetwork
                )
            ),
            actionOnSuccess = { response ->

                if (response?.results?.entities?.userId.isNullOrEmpty()) {
                    // When the exchange gives a null or empty userId, the social login payload
                    // decides between the email and signup callbacks.
                    handleSocialLogin(response?.results?.socialLogin, socialNetwork)
                } else {
                    // When a userId is present, the temporary token goes straight to login.
                    login(token = response?.results?.socialLogin?.oauthTempToken)
                }
            },
            forceProgressBarType = ProgressBarType.DIALOG,
            actionOnPreError = {},
            isAuthenticatedRequest = false
        )


    }

    fun login(
        username: String? = null,
        email: String? = null,
        password: String? = null,
        token: String? = null
    ) {

        // Unlike the other calls here, this one goes through wrapAndExecuteAsOauth2Request. Its
        // success and error handling is therefore not set in this class.
        wrapAndExecuteAsOauth2Request(
            WeShopBasePresenter.getCommonV3Api().login(
                LoginRequest(
                    username = username,
                    email = email?.lowercase(Locale.ROOT),
                    password = password,
                    oauthTempToken = token,
                    clientId = "android"
                )
            ),
            ProgressBarType.DIALOG
        )
    }
}

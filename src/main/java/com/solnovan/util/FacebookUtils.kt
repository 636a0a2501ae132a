/*
 * Holds the read permissions requested at Facebook login and builds the login result callback. On
 * success, the access token goes to an optional caller action. On error, a Facebook connection
 * failure goes to the UI callback. On cancel, nothing happens, so neither the action nor the UI
 * callback is called.
 */
package com.solnovan.util

import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.solnovan.model.response.SocialAccountType

object FacebookUtils {
    val facebookReadPermissions = arrayListOf("email", "public_profile")

    fun getFacebookRetrieveTokenCallback(callbackUI: SocialConnectionsCallbackUI, actionOnConnectionChecked: ((token: AccessToken) -> Unit)? = null): FacebookCallback<LoginResult> {
        return object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                actionOnConnectionChecked?.invoke(loginResult.accessToken)
            }

            override fun onCancel() { }

            override fun onError(error: FacebookException) {
                callbackUI.onSocialConnectionError(SocialAccountType.FACEBOOK)
            }
        }
    }
}

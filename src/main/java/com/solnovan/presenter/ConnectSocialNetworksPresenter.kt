/*
 * Links a Facebook or Google account by posting a SocialLinkRequest with that provider's server
 * name and token through the common v3 API, showing a dialog progress bar. The response goes to
 * the matching abstract hook that subclasses implement.
 */
package com.solnovan.presenter

import com.solnovan.model.request.SocialLinkRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.SocialAccountType

abstract class ConnectSocialNetworksPresenter<T : WeShopUICallback>(
    view: T,
    progressPolicy: ProgressPolicy
) : UIPresenter<T>(view, progressPolicy) {

    fun connectFacebook(token: String) {
        executeAndSubscribeUI(
            getCommonV3Api().postSocialLink(
                SocialLinkRequest(SocialAccountType.FACEBOOK.serverName, token)
            ), actionOnSuccess = { onFacebookConnected(it) }, forceProgressBarType = ProgressBarType.DIALOG
        )
    }

    /**
     * Runs only on success, and the response may be null.
     */
    protected abstract fun onFacebookConnected(apiResponse: ApiResponse?)

    fun connectGoogle(token: String) {
        executeAndSubscribeUI(
            getCommonV3Api().postSocialLink(
                SocialLinkRequest(SocialAccountType.GOOGLE.serverName, token)
            ), actionOnSuccess = { onGoogleConnected(it) }, forceProgressBarType = ProgressBarType.DIALOG
        )
    }

    protected abstract fun onGoogleConnected(apiResponse: ApiResponse?)
}

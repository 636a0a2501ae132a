package com.solnovan.oauth2

import com.solnovan.presenter.WeShopBasePresenter
import de.rensavo.heimdall2.grants.OAuth2AuthorizationCodeGrant
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Extension of [OAuth2AuthorizationCodeGrant] that describes the transfer of an authorization code
 * in order to retrieve an access token.
 *
 * @property authCode The authorization code that should be used to retrieve the token.
 * @property redirectUri The redirect URI of the authorization request.
 */
open class WeShopAuthCodeGrant(private val authCode: String?,
                               private val redirectUri: String?) : OAuth2AuthorizationCodeGrant<WeShopOauth2AccessToken>() {

    /**
     * Set at construction so the client id sent to getAuthCodeToken is always "android".
     */
    init {
        clientId = "android"
    }

    open fun requestTokenForCode(code: String?): Observable<WeShopOauth2AccessToken> =
            buildTokenRequest()

    // The fourth request parameter is left at its default value.
    private fun buildTokenRequest(): Observable<WeShopOauth2AccessToken> =
            WeShopBasePresenter.getCommonV3Api().getAuthCodeToken(authCode, clientId, "secret", redirectUri = redirectUri)

    /**
     * singleOrError turns an empty request stream, or one with more than one token, into an error
     * instead of a token.
     */
    override fun grantNewAccessToken(): Single<WeShopOauth2AccessToken> =
            requestTokenForCode(authCode).singleOrError()
}

package com.solnovan.oauth2

import com.solnovan.exception.AuthException
import com.solnovan.presenter.WeShopBasePresenter
import de.rensavo.heimdall2.grants.OAuth2RefreshAccessTokenGrant
import io.reactivex.Single

/**
 * Extension of [OAuth2RefreshAccessTokenGrant] that describes the refreshing of an access token.
 *
 * @property redirectUri Sent along with the stored refresh token in the refresh request.
 */
open class WeShopRefreshTokenGrant(private val redirectUri: String?) : OAuth2RefreshAccessTokenGrant<WeShopOauth2AccessToken>() {

    /**
     * Fails without a network call when the inherited refreshToken is null or blank. redirectUri
     * is never checked and goes out as redirectUri.
     */
    override fun grantNewAccessToken(): Single<WeShopOauth2AccessToken> =
            if(refreshToken.isNullOrBlank())
                Single.error(AuthException("Refresh token was null/empty"))
            else
                WeShopBasePresenter.getCommonV3Api().getRefreshedToken(refreshToken, "android", "secret", redirectUri = redirectUri)
}

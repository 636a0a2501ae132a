package com.solnovan.oauth2

import com.google.gson.annotations.SerializedName
import de.rensavo.heimdall2.OAuth2AccessToken

/**
 * The app's access token: the OAuth2 fields plus the user it belongs to and an optional deeplink
 * to open after login.
 */
class WeShopOauth2AccessToken : OAuth2AccessToken() {

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("deeplink")
    var deeplink: String? = null

    /**
     * The value of the Authorization header, e.g. "Bearer <access token>"; empty without an
     * access token.
     */
    fun getAuthorizationHeader(): String =
            if (accessToken.isNullOrBlank()) "" else "$tokenType $accessToken"
}

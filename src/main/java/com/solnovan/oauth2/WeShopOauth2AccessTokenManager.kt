/*
 * Connects a WeShopAuthCodeTokenStorageManager to the library's token manager and adds entry
 * points for code exchange, refresh and logout. getInstance creates a new storage and manager on
 * every call, so separate instances share state only through the stored preferences.
 */
package com.solnovan.oauth2

import android.content.Context
import com.solnovan.util.CommonsSharedPrefsManager
import de.rensavo.heimdall2.OAuth2AccessTokenManager
import io.reactivex.Single

class WeShopOauth2AccessTokenManager(storage: WeShopAuthCodeTokenStorageManager) : OAuth2AccessTokenManager<WeShopOauth2AccessToken>(storage) {

    companion object {
        fun getInstance(context: Context): WeShopOauth2AccessTokenManager {
            val storage = WeShopAuthCodeTokenStorageManager(context)
            return WeShopOauth2AccessTokenManager(storage)
        }
    }

    fun authorizeWithCode(authCode: String?, redirectUri: String?): Single<WeShopOauth2AccessToken> =
            super.grantNewAccessToken(WeShopAuthCodeGrant(authCode, redirectUri))

    fun refreshAccessToken(refreshToken: String?): Single<WeShopOauth2AccessToken> =
            super.getValidAccessToken(WeShopRefreshTokenGrant(refreshToken))

    /**
     * Removes the stored token first, then clears the logged-in user record.
     */
    fun logout() {
        getStorage().removeAccessToken()
        CommonsSharedPrefsManager.clearLoggedInUser()
    }
}

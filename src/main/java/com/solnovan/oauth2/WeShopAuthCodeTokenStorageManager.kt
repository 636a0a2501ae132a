/*
 * Persists one access token in the app's private shared preferences under a single fixed key, so
 * each store overwrites the previous token and remove deletes it. Reads through the storage
 * interface always emit a value: when nothing is stored, the token from
 * AuthUtils.generateExpiredToken is emitted instead, while loadToken reports that case as null.
 * getAccessTokenString builds on loadToken.
 */
package com.solnovan.oauth2

import android.content.Context
import com.solnovan.util.AuthUtils
import com.solnovan.util.BaseSharedPrefsManager
import de.rensavo.heimdall2.OAuth2AccessTokenStorage
import io.reactivex.Single

/**
 * A [OAuth2AccessTokenStorage] that uses app shared prefs to persist the access token and data.
 */
class WeShopAuthCodeTokenStorageManager(private val context: Context) : OAuth2AccessTokenStorage<WeShopOauth2AccessToken> {

    companion object {
        /**
         * Every read, write and removal uses this key, so changing it leaves tokens saved under
         * the old key unread.
         */
        private const val OAUTH_ACCESS_TOKEN = "OAuth2AccessToken"
    }

    override fun removeAccessToken() {
        BaseSharedPrefsManager.removeKey(OAUTH_ACCESS_TOKEN, BaseSharedPrefsManager.getPrivatePrefs(context))
    }

    override fun getStoredAccessToken(): Single<WeShopOauth2AccessToken> {
        val authCodeToken = BaseSharedPrefsManager.getObject(OAUTH_ACCESS_TOKEN, WeShopOauth2AccessToken::class.java, BaseSharedPrefsManager.getPrivatePrefs(context))
        // A null from getObject is replaced here, so this Single emits a token rather than an
        // error when nothing is stored.
        return Single.just(authCodeToken ?: AuthUtils.generateExpiredToken())
    }

    override fun storeAccessToken(token: WeShopOauth2AccessToken) {
        BaseSharedPrefsManager.putObject(OAUTH_ACCESS_TOKEN, token, BaseSharedPrefsManager.getPrivatePrefs(context))
    }

    /**
     * Unlike getStoredAccessToken(), this returns null when nothing is stored rather than an expired token.
     */
    fun loadToken(): WeShopOauth2AccessToken? =
            BaseSharedPrefsManager.getObject(OAUTH_ACCESS_TOKEN, WeShopOauth2AccessToken::class.java, BaseSharedPrefsManager.getPrivatePrefs(context))

    /**
     * Gives the token's authorization header, or an empty string when loadToken finds nothing.
     */
    fun getAccessTokenString(): String =
            loadToken()?.getAuthorizationHeader() ?: ""
}

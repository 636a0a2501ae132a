/*
 * Builds the HTTPS base URLs for the mobile API and the platform JS API, with one enum entry per
 * backend environment. Each entry gives a name, a beta flag that puts that name in front of the
 * host, and its own platform JS host label. The host suffix comes from the top-level domain value.
 * A custom host stored in CommonsSharedPrefsManager replaces the computed one, but only when the
 * caller passes isCacheable as true.
 */
package com.solnovan.enums

import android.net.Uri
import com.solnovan.util.CommonsSharedPrefsManager

val domain: CurrentDomain = CurrentDomain.INTERNATIONAL
/**
 * Shared mobile API host: "mobile-api." followed by the domain suffix.
 */
val apiHost: String = "mobile-api" + '.' + domain.suffix

/**
 * Make sure if adding an [EnvironmentConfig] to create a new [getPlatformJsBaseUrl]
 */
enum class EnvironmentConfig(val configurationName: String, val isBeta: Boolean, val overrideDomain: String? = null) {
    WE_DOT_SHOP("we.shop", false, apiHost) {
        override fun getPlatformJsBaseUrl(): String = "platform-js-prd"
    },
    INT("int", true, apiHost) {
        override fun getPlatformJsBaseUrl(): String = "platform-js-int"
    },
    UAT("uat", true, apiHost) {
        override fun getPlatformJsBaseUrl(): String = "platform-js-uat"
    };

    /**
     * Each entry returns the host label that getPlatformApiUrl places before the domain suffix.
     */
    abstract fun getPlatformJsBaseUrl(): String

    val readableName: String
        get() = configurationName

    private fun hasCustomMobileApiUrlStored(): Boolean = !CommonsSharedPrefsManager.customMobileApiBaseUrl.isNullOrBlank()
    private fun hasCustomPlatformJSApiUrlStored(): Boolean = !CommonsSharedPrefsManager.customPlatformApiBaseUrl.isNullOrBlank()

    val outageApiUrl: String
        get() = getStringUrlBuilderForGenericApi("d19ii0lsnjjhlx.cloudfront.net")

    fun getBaseMobileApiUrl(apiVersion: ApiVersion?, isCacheable: Boolean): String {
        return getUriBuilderForMobileApi(apiVersion, isCacheable = isCacheable).build().toString() + "/"
    }

    fun getUriBuilderForMobileApi(apiVersion: ApiVersion?,
                                  apiSuffix: String = overrideDomain ?: apiHost,
                                  isCacheable: Boolean): Uri.Builder {
        val uriBuilder = createUriBuilder()

        // A custom host is used only if one is stored and isCacheable is true. Otherwise beta
        // entries prefix apiSuffix with "int-" or "uat-", and WE_DOT_SHOP uses apiSuffix
        // unchanged.
        if (hasCustomMobileApiUrlStored() && isCacheable) {
            uriBuilder.authority(CommonsSharedPrefsManager.customMobileApiBaseUrl)
        } else {
            uriBuilder.authority((if (isBeta) "$configurationName-" else "") + apiSuffix)
        }

        // A null apiVersion appends an empty segment.
        uriBuilder.appendPath(apiVersion?.versionNameString.orEmpty())
        return uriBuilder
    }

    private fun getStringUrlBuilderForGenericApi(apiSuffix: String?): String {
        return createUriBuilder().toString() + apiSuffix.orEmpty() + "/"
    }

    fun getPlatformApiUrl(isCacheable: Boolean): String {
        return if (hasCustomPlatformJSApiUrlStored() && isCacheable) {
            getStringUrlBuilderForGenericApi(CommonsSharedPrefsManager.customPlatformApiBaseUrl)
        } else {
            // Without a custom host, INT, for example, yields platform-js-int, then a dot and the
            // domain suffix.
            getStringUrlBuilderForGenericApi("${getPlatformJsBaseUrl()}.${domain.suffix}")
        }
    }

    companion object {
        private const val SECURE_PROTOCOL = "https"

        fun defaultConfig(): EnvironmentConfig {
            return WE_DOT_SHOP
        }

        private fun createUriBuilder(): Uri.Builder {
            return newUriBuilderWithScheme(SECURE_PROTOCOL)
        }

        private fun newUriBuilderWithScheme(scheme: String): Uri.Builder {
            val uriBuilder = Uri.Builder()
            uriBuilder.scheme(scheme)
            return uriBuilder
        }
    }
}

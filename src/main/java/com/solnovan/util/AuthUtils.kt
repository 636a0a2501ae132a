/*
 * Builds the authorize URLs for Instagram login and connect, a support error message, and a token
 * that is already expired. Both URL builders call buildUrlForV3Auth, which takes a builder from
 * the current environment config. It then appends path segments from string resources, request
 * headers as query parameters, and finally the client, response-type and state parameters. Login
 * and connect differ only in which headers are left out of the query.
 */
package com.solnovan.util

import android.content.Context
import android.net.Uri
import com.solnovan.BuildTypes
import com.solnovan.R
import com.solnovan.enums.ApiVersion
import com.solnovan.enums.EnvironmentConfig
import com.solnovan.navigation.AbstractBaseNavigator
import com.solnovan.oauth2.WeShopOauth2AccessToken
import com.solnovan.rest.enums.ApiRequestHeader
import com.solnovan.ui.activity.AuthType
import java.util.Calendar
import java.util.Date

/**
 * Additional utilities for Auth-related actions
 */

object AuthUtils : BaseSharedPrefsManager() {
    /**
     * These headers are left out of login URLs. AUTH_HEADER is among them, whereas the connect
     * list below omits only ACCEPT.
     */
    private val excludeHeadersFromAuthRendering = arrayOf(
        ApiRequestHeader.AUTH_HEADER,
        ApiRequestHeader.ACCEPT,
    )

    private val excludeHeadersFromConnectRendering = arrayOf(
        ApiRequestHeader.ACCEPT
    )

    const val INSTAGRAM_HOME_PATH = "https://www.instagram.com"

    /**
     * Walks every ApiRequestHeader in declaration order and appends name=value for each header
     * where shouldBeAdded() is true and the header is not filtered. A null builder gets nothing
     * appended and null is returned.
     */
    private fun appendRequestHeadersQueryParams(
        uriBuilder: Uri.Builder?,
        excludeFilter: Array<ApiRequestHeader> = excludeHeadersFromAuthRendering,
    ): Uri.Builder? {
        val headersIterator = ApiRequestHeader.entries.iterator()
        var header: ApiRequestHeader
        var headerName: String
        var value: String

        while (headersIterator.hasNext()) {
            header = headersIterator.next()
            if (header.shouldBeAdded() && !excludeFilter.contains(header) && uriBuilder != null) {
                headerName = header.headerName
                value = header.value
                uriBuilder.appendQueryParameter(headerName, value)
            }
        }

        return uriBuilder
    }

    /**
     * The first parameter is the Context of the calling method.
     * The second one is the auth type for which the request is intended.
     */
    private fun buildUrlForV3Auth(
        context: Context?,
        authType: AuthType = AuthType.AUTH,
        paths: Array<Int> = arrayOf(R.string.oauth_path, R.string.authorize_path),
    ): Uri.Builder? {
        val apiConfig = getCurrentApiConfig()

        val uriBuilder = apiConfig.getUriBuilderForMobileApi(ApiVersion.V3,
            isCacheable = BuildTypes.isDebugOrQa())
        // Each resource id becomes one path segment in array order. For login, that is the
        // auth_path, instagram_path and authorize_path strings in turn.
        paths.forEach { path -> uriBuilder?.appendPath(ResourcesUtils.getString(context, path)) }

        // CONNECT picks the shorter exclusion list; any other auth type uses the login list.
        var parameterisedUriBuilder = appendRequestHeadersQueryParams(uriBuilder,
            if(authType == AuthType.CONNECT) excludeHeadersFromConnectRendering else excludeHeadersFromAuthRendering)
        // These fixed parameters come after the header parameters and are skipped if the builder
        // is null.
        parameterisedUriBuilder?.appendQueryParameter(ResourcesUtils.getString(context, R.string.client_id_query_key),
            ResourcesUtils.getString(context, R.string.client_id_query_value))
        parameterisedUriBuilder?.appendQueryParameter(ResourcesUtils.getString(context, R.string.response_type_query_key),
            ResourcesUtils.getString(context, R.string.response_type_query_value))
        parameterisedUriBuilder?.appendQueryParameter(ResourcesUtils.getString(context, R.string.state_query_key),
            ResourcesUtils.getString(context, R.string.state_query_key))
        return parameterisedUriBuilder
    }

    private fun getCurrentApiConfig(): EnvironmentConfig {
        return WeShopEnvironmentConfigUtils.getApiConfig()
    }

    /**
     * Instagram connect request needs headers
     */
    fun buildUrlForInstagramConnect(context: Context?): Uri.Builder? {
        return buildUrlForV3Auth(context, AuthType.CONNECT, arrayOf(R.string.users,
            R.string.me_path,R.string.settings_path,R.string.social_path,
            R.string.instagram_path,R.string.connect_path))
    }

    /**
     * Instagram login request needs just headers
     */
    fun buildUrlForInstagramLogin(context: Context?): Uri.Builder? {
        return buildUrlForV3Auth(context, AuthType.AUTH, arrayOf(R.string.auth_path,
            R.string.instagram_path,R.string.authorize_path))
    }

    /**
     * Creates an error message based on the specified type, with a clickable link to customer support.
     */
    fun createSignInOrSupportMessage(
        type: SignInOrSupportMessageType,
        navigator: AbstractBaseNavigator?,
        context: Context?,
    ): CharSequence {
        // The when is exhaustive, so any new message type needs its own string resource here.
        val resId = when (type) {
            SignInOrSupportMessageType.USERNAME -> R.string.error_generic_username_not_available_error_new
            SignInOrSupportMessageType.EMAIL -> R.string.error_generic_email_not_available_error_new
        }
        // Tapping the span cancels pending input events on the clicked view, then opens the
        // customer support link. With a null navigator, the tap only cancels the events.
        return SpannableUtil.applySpannableTransformation(
            context, resId, R.color.registration_text_clickable, true, onClickListener = {
                it.cancelPendingInputEvents()
                navigator?.goToUrlSimple(
                    context,
                    ResourcesUtils.getString(context, R.string.customer_support_link)
                )
            }
        )
    }

    /**
     * expiresIn is 0, and the expiration Calendar is set to Date(0), the Unix epoch start, so any
     * current time is past it.
     */
    fun generateExpiredToken(): WeShopOauth2AccessToken {
        val oneHourBackTime = Calendar.getInstance().apply {
            time = Date(0)
        }
        return WeShopOauth2AccessToken().apply {
            expiresIn = 0
            expirationDate = oneHourBackTime
        }
    }

    enum class SignInOrSupportMessageType {
        USERNAME,
        EMAIL,
    }
}

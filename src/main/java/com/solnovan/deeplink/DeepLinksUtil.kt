/*
 * Recognises app-scheme and web links, strips their scheme and host to get a route string, and
 * launches VIEW intents for URLs. isWeShopDeepLink widens what it accepts in debug builds and
 * isWeShopWebLink in UAT builds, while cleanAndGetDeepLinkRoute strips every known prefix whatever
 * the build type. isDeepLinkIntent combines both checks with an intent extra. The internal helpers
 * decode route text, put a path parameter placeholder into a route and match register, login and
 * post routes.
 */
package com.solnovan.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.net.toUri

import com.solnovan.BuildTypes
import com.solnovan.ui.activity.AuthWebViewActivity
import com.solnovan.util.UriUtils

import java.net.URLDecoder
import java.util.regex.Pattern

object DeepLinksUtil {

    private const val SCHEME_SFX = "://"

    private const val WE_SCHEME = "weshop"
    private const val WE_SCHEME_DEBUG = "weshopdebug"
    const val WE_SCHEME_FULL = "$WE_SCHEME$SCHEME_SFX"
    const val WE_SCHEME_DEBUG_FULL = "$WE_SCHEME_DEBUG$SCHEME_SFX"

    /**
     * The trailing slash makes every web prefix below end in "/", so a stripped route such as
     * "display/login" has no leading slash.
     */
    private const val INTERNATIONAL_WESHOP_WEB_HOST = "linkhost.example/"
    const val WESHOP_WEB_SCHEME_FULL = "http://$INTERNATIONAL_WESHOP_WEB_HOST"
    const val WESHOP_WEB_SCHEME_SECURE_FULL = "https://$INTERNATIONAL_WESHOP_WEB_HOST"

    private const val INT_WESHOP_WEB_HOST = "int.$INTERNATIONAL_WESHOP_WEB_HOST"
    const val INT_WEB_SCHEME_FULL = "http://$INT_WESHOP_WEB_HOST"
    const val INT_WEB_SCHEME_SECURE_FULL = "https://$INT_WESHOP_WEB_HOST"

    private const val UAT_WESHOP_WEB_HOST = "uat.$INTERNATIONAL_WESHOP_WEB_HOST"
    const val UAT_WEB_SCHEME_FULL = "http://$UAT_WESHOP_WEB_HOST"
    const val UAT_WEB_SCHEME_SECURE_FULL = "https://$UAT_WESHOP_WEB_HOST"
    const val OAUTH_SUCCESS_PATH = "oauth/authorize"
    const val CALLBACK_SUCCESS_PATH = "callback/success"
    const val CALLBACK_ERROR_PATH = "callback/error"

    fun isWeShopDeepLink(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        // Debug builds also accept the debug scheme. Release builds accept only "weshop". The
        // comparison is case-sensitive, and a null scheme never matches.
        return if (BuildTypes.isDebug()) {
            uri.scheme.equals(WE_SCHEME_DEBUG) || uri.scheme.equals(WE_SCHEME)
        } else {
            uri.scheme.equals(WE_SCHEME)
        }
    }

    /**
     * Null gives false; otherwise the string is parsed with toUri and checked by its scheme.
     */
    fun isWeShopDeepLink(url: String?) = url?.let { isWeShopDeepLink(it.toUri()) } ?: false

    fun isWeShopWebLink(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // contains matches anywhere in the string, so a prefix inside a query parameter also
        // counts; int and uat hosts are accepted only in UAT builds.
        return if (BuildTypes.isUat()) {
            url.contains(WESHOP_WEB_SCHEME_FULL) ||
                url.contains(WESHOP_WEB_SCHEME_SECURE_FULL) ||
                url.contains(INT_WEB_SCHEME_FULL) ||
                url.contains(INT_WEB_SCHEME_SECURE_FULL) ||
                url.contains(UAT_WEB_SCHEME_FULL) ||
                url.contains(UAT_WEB_SCHEME_SECURE_FULL)
        } else {
            url.contains(WESHOP_WEB_SCHEME_FULL) ||
                url.contains(WESHOP_WEB_SCHEME_SECURE_FULL)
        }
    }

    private fun buildUriIntent(url: String?, extras: Bundle?) = Intent().apply {
        action = Intent.ACTION_VIEW
        data = UriUtils.parseSafely(url)
        extras?.let {
            putExtras(it)
        }
    }

    /**
     * Drops the query string but keeps the path and fragment; a null uri gives null.
     */
    private fun clearQueryParameters(uri: Uri?) = uri?.buildUpon()?.clearQuery()?.build()

    private fun removePrefixes(url: String?, vararg prefixes: String): String? {
        if (url == null) {
            return null
        }

        var result: String? = url
        prefixes.forEach { prefix ->
            result = result?.removePrefix(prefix)
        }
        return result
    }

    fun cleanAndGetDeepLinkRoute(uri: Uri?): String {
        val uriWithNoQueryParameters = clearQueryParameters(uri)
        val deepLinkRoute = removePrefixes(
            uriWithNoQueryParameters?.toString(),
            WE_SCHEME_DEBUG_FULL,
            WE_SCHEME_FULL,
            WESHOP_WEB_SCHEME_FULL,
            WESHOP_WEB_SCHEME_SECURE_FULL,
            INT_WEB_SCHEME_FULL,
            INT_WEB_SCHEME_SECURE_FULL,
            UAT_WEB_SCHEME_FULL,
            UAT_WEB_SCHEME_SECURE_FULL
        )
        return deepLinkRoute?.trim()?.toString().orEmpty()
    }

    fun isDeepLinkIntent(intent: Intent): Boolean {
        val data = intent.data
        val isDeepLinkFlag = intent.getBooleanExtra("is_deep_link_flag", false)
        val isWeShopDeepLink = isWeShopDeepLink(data)
        // When data is null, toString gives "null", which matches no web prefix.
        val isWeShopWebLink = isWeShopWebLink(data.toString())
        // The "is_deep_link_flag" extra must be true; a matching link alone is not enough.
        return isDeepLinkFlag && (isWeShopDeepLink || isWeShopWebLink)
    }

    fun sendUriIntent(
        context: Context?,
        url: String?,
        extras: Bundle? = null
    ) {
        // A null context makes this call do nothing.
        if (context == null) return

        val uriIntent = buildUriIntent(url, extras)
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity.
        if (context !is Activity) {
            // If the context is not an activity, we add the flag new task.
            uriIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(uriIntent)
    }

    /**
     * A "+" anywhere in the route marks it as short.
     */
    fun isShortUrl(route: String) = route.contains("+")

    fun isAuthCallbackUri(uri: Uri?): Boolean {
        // The scheme check short-circuits, so the auth type match runs only on app-scheme links.
        return isWeShopDeepLink(uri) && AuthWebViewActivity.AuthUriType.matchesUri(uri)
    }

    internal fun getDeepLinkAnnotationDescription(
        deepLinkRoute: String?,
        routeAnnotationParam: String?,
        pathParamName: String
    ): String? {
        // With no parameter text, the route comes back undecoded, even when it is null.
        if (!routeAnnotationParam.isNullOrEmpty()) {
            var deepLinkRouteParsed: String? = deepLinkRoute ?: ""
            // Decoding first lets an encoded route match the raw parameter: "p/a%20b" with "a b"
            // and name "postId" gives "p/{postId}". Replacement is case-sensitive and covers every
            // occurrence.
            deepLinkRouteParsed = urlDecodeParam(deepLinkRouteParsed)
            return deepLinkRouteParsed?.replace(
                routeAnnotationParam,
                "{$pathParamName}",
                false
            )
        }
        return deepLinkRoute
    }

    /**
     * Exact string matches only, so a trailing slash or a leftover query makes these fail.
     */
    internal fun isRegisterOrLoginDeepLink(deeplinkRouteWithoutQueries: String?): Boolean =
        deeplinkRouteWithoutQueries == "display/register" ||
            deeplinkRouteWithoutQueries == "display/join" ||
            deeplinkRouteWithoutQueries == "display/login" ||
            deeplinkRouteWithoutQueries == "s/join"

    /**
     * A null value gives "", not null. Malformed percent escapes make URLDecoder throw
     * IllegalArgumentException.
     */
    internal fun urlDecodeParam(value: String?): String =
        if (value != null) URLDecoder.decode(value, "UTF-8") else ""

    internal fun validPostRoute(url: String, postId: String?): Boolean {
        val notRegisteredPostIdRegexDeepLinkPattern = Pattern.compile(".*?postId.*")
        val preRegisteredPostIdRegexDeepLinkPattern = Pattern.compile(".*&postId.*")
        // matches() must cover the whole URL, so the first pattern accepts any URL containing
        // "postId"; a null or empty postId still gives false.
        return (
            notRegisteredPostIdRegexDeepLinkPattern.matcher(url)
                .matches() || preRegisteredPostIdRegexDeepLinkPattern.matcher(url).matches()
            ) &&
            postId?.isNotEmpty() == true
    }
}

/*
 * Describes a fixed set of web routes, each with a scroll flag, an optional query key and trailing
 * path segments. Its checks decide whether a URL or location belongs to a route by substring
 * matching against the string the route builds. isFromThisRoute picks the URL check or the
 * location check based on the NavigationType passed in. Both checks build their reference string
 * with default arguments, so no location or query value takes part in the match.
 */
package com.solnovan.util

import android.net.Uri

/**
 * navigationPaths is a vararg and comes last, so every argument after the query key becomes a path
 * segment.
 */
enum class WebNavigationRoute(
    val isScrollableItem: Boolean = false,
    private val queryParamKey: String? = null,
    private vararg val navigationPaths: String
) {
    HOME(
        true,
        null,
        "",
    ),
    NEWSFEED(
        true,
        "onboarding",
        "s",
        "newsfeed",
        "feed",
    ),
    LOGIN(
        false,
        null,
        "s",
        "login",
    ),
    LOGOUT(
        false,
        null,
        "s",
        "logout",
    ),
    REGISTER(
        false,
        null,
        "s",
        "register",
    ),
    DASHBOARD(
        false,
        null,
        "s",
        "dashboard",
    );

    /**
     * Returns a new Uri.Builder; as written, none of location, isLocation or queryValue are read.
     */
    private fun getWebNavigationUriBuilder(
        location: String? = null,
        isLocation: Boolean = false,
        queryValue: String?
    ): Uri.Builder {
        return Uri.Builder()
    }

    /**
     * Null or empty input returns false before any string is built. Otherwise it tests whether the
     * input contains this route's location string.
     */
    private fun isLocationFromThisRoute(location: String?): Boolean {
        return location != null && location.length != 0 && location.contains(
            getNavigationLocation()
        )
    }

    /**
     * Checks whether the given url contains this route's web url.
     *
     * @param url
     * @return
     */
    fun isUrlFromThisRoute(url: String?): Boolean {
        return url != null && url.length != 0 && url.contains(
            getWebNavigationUrl()
        )
    }

    /**
     * Same as getWebNavigationUrl, but with isLocation forced to true.
     */
    fun getNavigationLocation(location: String? = null, queryValue: String? = null): String {
        return getWebNavigationUrl(location, true, queryValue)
    }

    fun getWebNavigationUrl(
        location: String? = null,
        isLocation: Boolean = false,
        queryValue: String? = null
    ): String {
        return getWebNavigationUriBuilder(location, isLocation, queryValue).toString()
    }

    /**
     * Returns true if the passed url or location belongs to this route, depending on [type].
     *
     * @param url
     * @param type
     * @return
     */
    fun isFromThisRoute(url: String?, type: NavigationType): Boolean {
        // LOCATION routes the value through the location check instead of the URL check, even
        // though the parameter is named url.
        return when (type) {
            NavigationType.URL -> isUrlFromThisRoute(url)
            NavigationType.LOCATION -> isLocationFromThisRoute(url)
        }
    }
}

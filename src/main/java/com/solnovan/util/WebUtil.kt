package com.solnovan.util

import com.solnovan.deeplink.DeepLinksUtil
import java.io.IOException
import java.net.URL

/**
 * Helpers for links and web content.
 */
object WebUtil {

    /**
     * A link the app opens itself: a weshop deep link or one of its web links.
     */
    fun isWeShopNavigationUrl(url: String?): Boolean =
        DeepLinksUtil.isWeShopDeepLink(url) || DeepLinksUtil.isWeShopWebLink(url)

    /**
     * True when the text holds an HTML tag, e.g. "<p>".
     */
    fun isHtml(text: String?): Boolean = text != null && Regex("<[a-zA-Z][^>]*>").containsMatchIn(text)

    /**
     * Reads the whole body as text; null when it cannot be read.
     */
    fun downloadTextFromUrl(url: String): String? = try {
        URL(url).readText()
    } catch (e: IOException) {
        null
    }
}

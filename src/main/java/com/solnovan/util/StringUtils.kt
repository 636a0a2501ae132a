/*
 * Collects stateless string helpers for URLs, list joining, quoting, capitalising, stream reading
 * and word counting, plus display text for a FormattableValue. Only fromStringListToString uses
 * the private separator and quote constants and the fallbackOrString extension.
 */
package com.solnovan.util

import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import com.solnovan.model.abstracted.FormattableValue
import java.io.InputStream
import java.util.Locale

/**
 * Only the plain space character is replaced, case-sensitively; tabs and other whitespace stay as
 * they are, so "a b\tc" becomes "a-b\tc". Null gives "".
 */
fun String?.noSpaces(): String = this?.replace(" ", "-") ?: ""

fun String?.wrapInQuotes(): String = "\"" + (this ?: "") + "\""

object StringUtils {

    const val WHITESPACE = " "
    private const val SEPARATOR_COMMA = ", "
    private const val SEPARATOR_AND = " and "
    private const val QUOTE_FORMAT = "\"%s\""

    fun isWebUrl(url: Uri?) = isWebUrl(url?.toString())

    /**
     * Null or empty input returns false before the Android web URL pattern is tried.
     */
    fun isWebUrl(url: String?) = !url.isNullOrEmpty() && Patterns.WEB_URL.matcher(url).matches()

    private fun StringBuilder.fallbackOrString(fallback: String?) =
        if (TextUtils.isEmpty(fallback)) toString() else fallback

    /**
     * Removes a leading and a trailing '/' from the url.
     */
    fun cleanUrl(url: String?) =
        url?.removePrefix("/")
            ?.removeSuffix("/")

    fun String?.firstToUpperCase() =
        this?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    fun List<String>?.fromStringListToString(
        prefix: String? = null,
        fallback: String? = null,
        surroundWithQuote: Boolean = false,
        exactSeparators: Boolean = false
    ): String? {
        val result = StringBuilder(prefix ?: "")

        // A null list returns the fallback, or the prefix when the fallback is empty; an empty
        // list skips the loop and returns just the prefix.
        this?.let {
            it.forEachIndexed { index, value ->

                if (index == 0 || index == it.lastIndex) {
                    if (index == it.lastIndex && it.size > 1) {
                        result.append(if (exactSeparators) SEPARATOR_COMMA else SEPARATOR_AND)
                    }
                } else {
                    result.append(SEPARATOR_COMMA)
                }
                result.append((if (surroundWithQuote) QUOTE_FORMAT.format(value) else value))
            }
        } ?: return result.fallbackOrString(fallback)

        return result.toString()
    }

    fun getStringFromInputStream(inputStream: InputStream?) = inputStream?.reader()?.readText()

    fun getValueString(value: FormattableValue?, locale: Locale): String {
        // A non-empty displayValue wins; otherwise a format looked up from valueFormat is tried,
        // then the raw number's text.
        if (!TextUtils.isEmpty(value?.displayValue)) return value?.displayValue ?: ""
        val format = if (!TextUtils.isEmpty(value?.valueFormat)) {
            ValueFormat.getByFormatString(value?.valueFormat)
        } else {
            null
        }

        format?.format(locale, value?.value ?: 0f)?.let {
            return it
        }
        return value?.value?.toString() ?: ""
    }

    fun stringArrayContainsIgnoreCase(
        collection: ArrayList<String>?,
        matcher: String
    ): Boolean {
        return collection?.filter {
            it.equals(matcher, true)
        }?.isNotEmpty() ?: false
    }

    /**
     * Each run of whitespace counts as one separator; empty or blank input splits into a single
     * empty piece that is dropped, which gives 0.
     */
    fun CharSequence?.wordsCount() = this
        ?.trim()
        ?.split("\\s+".toRegex())
        ?.dropLastWhile { it.isEmpty() }
        ?.toTypedArray()
        ?.size ?: 0
}

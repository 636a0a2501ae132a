package com.solnovan.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.annotation.StringRes

private const val REMOVE_URL_PREFIX_REGEX = "^(http[s]?://www\\.|http[s]?://|www\\.)"

fun Context.formatSpannable(
    @StringRes stringId: Int,
    vararg formatArgs: Pair<String?, TypefaceManager.Type?>?,
): Spannable {
    val localized = getString(stringId, *formatArgs.map { it?.first }.toTypedArray())
    val spannable = SpannableStringBuilder(localized)
    // Each search starts where the last argument was found, so arguments are matched in order of
    // appearance.
    var index = 0

    formatArgs.forEach { formatArg ->

        val arg = formatArg?.first.toString()
        index = spannable.indexOf(arg, index, ignoreCase = false)
        if (index != -1) {
            val first = formatArg?.first
            if (first != null) {
                val spannableString = SpannableString(first)
                when (formatArg?.second) {
                    TypefaceManager.Type.POPPINS_BOLD ->
                        SpannableUtil.setBold(spannableString, this, 0, formatArg.first?.length)
                    else -> {}
                }
                // The styled copy has the same text length, so the offsets of later matches stay
                // valid.
                spannable.replace(index, index + arg.length, spannableString)
            }
            index += arg.length
        }
    }
    return spannable
}

fun String.removeUrlPrefix(): String {
    return replace(REMOVE_URL_PREFIX_REGEX.toRegex(), "")
}

/*
 * Extension helpers for Context and TextView that choose a string resource by whether format
 * arguments were passed, style the first matching substring with a span, set or clear a
 * verification drawable, and recolour validation text. Each span helper copies the current text
 * into a SpannableString, finds the substring and resets the text only when a match exists.
 */
package com.solnovan.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.solnovan.R
import com.solnovan.image.util.ResourceUtils
import com.solnovan.ui.custom.RoundedBackgroundSpan
import com.solnovan.ui.fragment.BaseFragment

@Suppress("NOTHING_TO_INLINE")
inline fun Context.getTextOrDefault(
    @StringRes resId: Int? = null,
    @StringRes defaultResId: Int? = null,
    vararg argString: String,
): String {
    return when {
        // With no format arguments only the default resource is read and resId is ignored; with
        // arguments only resId is formatted; a null id gives an empty string.
        argString.isEmpty() -> defaultResId?.let { getString(it) } ?: ""
        else -> resId?.let { getString(it, *argString) } ?: ""
    }
}

inline fun TextView.colorizeWord(
    subStringToColorize: String,
    @ColorRes colorRes: Int = R.color.theme_failure,
) {
    val content: Spannable = SpannableString(text)

    // The search is case-sensitive and finds only the first occurrence; for example "Pay now" with
    // "now" gives start 4 and exclusive end 7.
    val startPoint: Int = text.indexOf(subStringToColorize, 0, false)
    val endPoint: Int = startPoint + subStringToColorize.length
    val colorInt =
        ContextCompat.getColor(context, colorRes)

    // When the substring is absent, startPoint is -1 and the text keeps its current content and
    // spans.
    if (startPoint != -1) {
        content.setSpan(
            ForegroundColorSpan(colorInt),
            startPoint,
            endPoint,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(content, TextView.BufferType.SPANNABLE)
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun TextView.setTextOrDefault(
    @StringRes resId: Int? = null,
    @StringRes defaultResId: Int? = null,
    vararg argString: String,
) {
    when {
        // With no arguments and a null default id the text stays as it is.
        argString.isEmpty() -> defaultResId?.let { setText(it) }
        // Without a resource id the text is left untouched
        else -> setText(context?.run { getString(resId ?: return, *argString) })
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun TextView.setVerificationMark() {
    // The mark goes in the right-hand slot, and passing null for the other three slots removes any
    // drawables already there.
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(context, R.drawable.ic_sign_verified_user),
        null,
    )
}

@Suppress("NOTHING_TO_INLINE")
inline fun TextView.clearVerificationMark() {
    // This removes all four compound drawables, not only the verification mark.
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        null,
        null,
    )
}

inline fun TextView.strikeWord(subStringToStrike: String) {
    val content: Spannable = SpannableString(text)

    val startPoint: Int = text.indexOf(subStringToStrike, 0, false)
    val endPoint: Int = startPoint + subStringToStrike.length

    if (startPoint != -1) {
        content.setSpan(
            StrikethroughSpan(),
            startPoint,
            endPoint,
            0,
        )
        setText(content, TextView.BufferType.SPANNABLE)
    }
}

/**
 * Highlights a word with a rounded dark-cyan background span.
 */
inline fun TextView.selectWord(subStringToStrike: String) {
    val content: Spannable = SpannableString(text)

    val startPoint: Int = text.indexOf(subStringToStrike, 0, false)
    val endPoint: Int = startPoint + subStringToStrike.length

    if (startPoint != -1) {
        // The dimension is truncated to whole pixels before being passed as padding.
        val padding = ResourceUtils.getDimensionResource(
            context = context,
            dimenResId = R.dimen.media_cell_button_width
        ).toInt()

        val drawable = RoundedBackgroundSpan(
            context.getColor(R.color.cyan_dark),
            padding = padding,
        )
        // SPAN_EXCLUSIVE_INCLUSIVE makes text typed directly after the word also take the
        // highlight.
        content.setSpan(
            drawable, startPoint, endPoint,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        setText(content, TextView.BufferType.SPANNABLE)
    }
}

/**
 * To handle the text change colors of the validation error section
 *
 * @param isValid The case valid or not
 * @param password The password itself to be verified that not null or empty
 */
fun TextView.updateValidationColor(
    fragment: BaseFragment,
    isValid: Boolean,
    password: String?
) {
    // The colour is applied inside the fragment's runActionOnUiThread block, not directly on the
    // calling thread.
    fragment.runActionOnUiThread {
        // A null or empty password always shows the theme's secondary text colour, whatever
        // isValid is; otherwise isValid picks the correct or the failure colour.
        if (password.isNullOrEmpty()) {
            setTextColor(
                ColorUtils.getColor(
                    context = context,
                    integer = android.R.attr.textColorSecondary,
                    type = ColorUtils.Type.ANDROID_ATTRIBUTE
                )
            )
        } else {
            setTextColor(
                ColorUtils.getColor(
                    context = context,
                    integer = if (isValid) R.color.text_validation_rule_correct
                    else R.color.theme_failure
                )
            )
        }
    }
}

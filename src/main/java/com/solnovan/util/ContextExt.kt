/*
 * Returns the default string when no format arguments are given; otherwise it formats resId with
 * them.
 */
package com.solnovan.util

import android.content.Context
import androidx.annotation.StringRes

fun Context.getTextOrDefault(
    @StringRes resId: Int,
    @StringRes defaultResId: Int,
    vararg argString: String
): String {
    return if (argString.isEmpty()) {
        resources.getString(defaultResId)
    } else {
        resources.getString(resId, *argString)
    }
}

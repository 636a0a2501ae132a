/*
 * Reads the resolved value of a theme attribute, giving null when it is missing or throwing an
 * exception through the OrError variant.
 */
package com.solnovan.util

import android.content.res.Resources
import android.util.TypedValue

fun Resources.Theme.resolveAttribute(attrId: Int, resolveRefs: Boolean = true): Int? {
    val typedValue = TypedValue()
    val success = resolveAttribute(attrId, typedValue, resolveRefs)
    if (!success) return null
    return typedValue.data
}

fun Resources.Theme.resolveAttributeOrError(attrId: Int, resolveRefs: Boolean = true): Int {
    return resolveAttribute(attrId, resolveRefs) ?: throw IllegalStateException("attribute $attrId value is not found")
}

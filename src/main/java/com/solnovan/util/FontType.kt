/*
 * Each style pairs a numeric font weight, 400 or 900, with an italic flag.
 */
package com.solnovan.util

enum class FontType(val weight: Long, val italic: Boolean = false) {
    NORMAL(400, false),
    BOLD(900, false),
    ITALIC(400, true),
    BOLD_ITALIC(900, true)
}

/*
 * Each token kind carries the prefix character typed before its text.
 */
package com.solnovan.ui.views

enum class TokenType(var itemPrefix: String) {
    MENTION("@"), HASHTAG("#")
}

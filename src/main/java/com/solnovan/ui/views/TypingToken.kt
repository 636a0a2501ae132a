/*
 * A typed mention or hashtag span whose end is start plus text length: start 5 with "@bob" gives
 * end 9.
 */
package com.solnovan.ui.views

import java.io.Serializable

class TypingToken(val start: Int = -1, val tokenText: String, val tokenType: TokenType) : Serializable {

    var end = -1

    init {
        end = start + tokenText.length
    }

    fun isNotEmpty(): Boolean {
        return !(start == -1 || end == -1)
    }

}

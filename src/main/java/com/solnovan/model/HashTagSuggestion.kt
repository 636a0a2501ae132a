/*
 * Adapts a plain string to HashtagModel, returning it unchanged as the name.
 */
package com.solnovan.model

import com.solnovan.model.abstracted.HashtagModel

class HashTagSuggestion(private val value: String) : HashtagModel {
    override fun getName(): String = value
}

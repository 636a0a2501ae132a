package com.solnovan.model

import com.solnovan.model.abstracted.HashtagModel

class HashTagSuggestion(value: String) : HashtagModel {
    /**
     * The name is fixed at construction and stored unchanged.
     */
    override val name: String = value
}

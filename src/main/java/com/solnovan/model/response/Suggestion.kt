package com.solnovan.model.response

import com.google.gson.annotations.SerializedName

/**
 * A spell-checked alternative to the searched text, returned in the results' suggestions.
 */
class Suggestion(
    @SerializedName("text") var text: String? = null,
)

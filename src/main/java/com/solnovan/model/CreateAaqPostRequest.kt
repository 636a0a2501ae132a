/*
 * Holds the optional caption, question, product ids, QuestionBackground and caption image
 * reference for a create request that Gson serializes.
 */
package com.solnovan.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key, so renaming a property leaves the wire format unchanged.
 */
data class CreateAaqPostRequest(
    @SerializedName("captionString")
    var captionString: String? = null,
    @SerializedName("questionString")
    var questionString: String? = null,
    @SerializedName("productIds")
    var productIds: List<String?>? = null,
    @SerializedName("questionBackground")
    val questionBackground: QuestionBackground? = null,
    @SerializedName("captionImageMediaRef")
    var captionImageMediaRef: String? = null
)

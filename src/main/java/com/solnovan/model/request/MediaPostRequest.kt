/*
 * Pairs a nullable mediaRef with an optional list of PostMediaTag entries.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

data class MediaPostRequest(
    @SerializedName("mediaRef")
    val mediaRef: String?,
    @SerializedName("tags")
    val tags: ArrayList<PostMediaTag>? = null
)

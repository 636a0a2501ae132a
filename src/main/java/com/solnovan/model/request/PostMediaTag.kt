/*
 * Links a nullable productId to a position held as a nullable list of floats.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

data class PostMediaTag(
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("position")
    val position: ArrayList<Float>?
)

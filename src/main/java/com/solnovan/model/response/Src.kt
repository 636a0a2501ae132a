/*
 * Gson-mapped image source: optional width, height and the URI from the "image-uri" key.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName

data class Src(
        @SerializedName("width") var width: Int? = null,
        @SerializedName("height") var height: Int? = null,
        @SerializedName("image-uri") var imageUri: String? = null)

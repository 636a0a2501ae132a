/*
 * Holds one logo image's width, height and address, which Gson reads from the hyphenated image-uri
 * key.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MerchantLogoLarge (
    @SerializedName("width")
    var width: Int? = null,

    @SerializedName("height")
    var height: Int? = null,

    @SerializedName("image-uri")
    var imageUri: String? = null
): Serializable

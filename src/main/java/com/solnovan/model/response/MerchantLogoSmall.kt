/*
 * Same shape as MerchantLogoLarge: Gson fills imageUri from image-uri, and any field may stay
 * null.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MerchantLogoSmall (
    @SerializedName("width")
    var width: Int? = null,

    @SerializedName("height")
    var height: Int? = null,

    @SerializedName("image-uri")
    var imageUri: String? = null
): Serializable

/*
 * Serializable image size variants read from the keys "src", "merchant-large" and
 * "merchant-small", each null when absent.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sizes(
    @SerializedName("src") var src: Src? = null,
    @SerializedName("merchant-large") var merchantLogLarge: MerchantLogoLarge? = null,
    @SerializedName("merchant-small") var merchantLogoSmall: MerchantLogoSmall? = null,
): Serializable

/*
 * Wraps the logo sizes object that Gson reads from the sizes key.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MerchantLogo (
    @SerializedName("sizes")
    var sizes: Sizes? = null
): Serializable

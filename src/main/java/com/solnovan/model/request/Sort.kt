/*
 * Wraps an optional price sort under the key price and implements java.io.Serializable.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sort (
    @SerializedName("price")
    val price: PriceSort? = null
): Serializable

/*
 * Records one click for a claim: click, device, merchant and product details, with clickedAt and
 * waitUntil kept as raw strings that nothing here parses.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because all seven properties are nullable with defaults, a no-argument constructor exists, and
 * equals, hashCode and copy cover every field.
 */
data class ClaimClick (

        @SerializedName("clickId")
    var clickId: String? = null,

        @SerializedName("waitUntil")
    var waitUntil: String? = null,

        @SerializedName("deviceType")
    var deviceType: String? = null,

        @SerializedName("merchantId")
        var merchantId: String? = null,

        @SerializedName("merchantName")
        var merchantName: String? = null,

        @SerializedName("clickedAt")
    var clickedAt: String? = null,

        @SerializedName("productId")
    var productId: String? = null
) : Serializable

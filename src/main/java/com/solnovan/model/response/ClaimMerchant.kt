/*
 * Gson-mapped merchant summary for a claim, read from camelCase JSON keys.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * recentActivity is a nullable Boolean, so an absent key gives null, which is distinct from false.
 */
data class ClaimMerchant(
    @SerializedName("merchantId") var merchantId: String? = null,
    @SerializedName("recentActivity") var recentActivity: Boolean? = null,
    @SerializedName("merchantLogo") var merchantLogo: String? = null,
    @SerializedName("merchantName") var merchantName: String? = null,
) : Serializable

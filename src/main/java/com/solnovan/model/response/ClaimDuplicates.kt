/*
 * Gson-mapped record of one claim entry, read from camelCase JSON keys.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null when its key is absent, and the purchase value and creation time
 * stay as raw strings.
 */
data class ClaimDuplicates(
    @SerializedName("claimId") var claimId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("merchantSaleId") var merchantSaleId: String? = null,
    @SerializedName("grossPurchaseValue") var grossPurchaseValue: String? = null,
    @SerializedName("createdAt") var createdAt: String? = null,
) : Serializable

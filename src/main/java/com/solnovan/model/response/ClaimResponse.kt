/*
 * Top-level claim record that Gson parses from snake_case keys, nesting its notes and images as
 * lists of ClaimNote and ClaimPhotoUpload.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both lists stay null, not empty, when their key is absent, so callers must null-check them
 * before iterating.
 */
data class ClaimResponse(
    @SerializedName("claim_id") var claimId: String? = null,
    @SerializedName("click_id") var clickId: String? = null,
    @SerializedName("merchant_id") var merchantId: String? = null,
    @SerializedName("merchant_sale_id") var merchantSaleId: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("notes") var notes: List<ClaimNote>? = null,
    @SerializedName("images") var images: List<ClaimPhotoUpload>? = null,
) : Serializable

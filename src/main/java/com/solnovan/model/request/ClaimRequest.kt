/*
 * Gson-serialized claim payload whose snake_case JSON keys differ from the camelCase property
 * names. All of its fields are nullable and default to null.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, it compares by value and offers copy. The image ids and notes travel as
 * string lists.
 */
data class ClaimRequest(
    @SerializedName("user_id")var userId: String? = null,
    @SerializedName("type")var type: String? = null,
    @SerializedName("click_id")var clickId: String? = null,
    @SerializedName("sale_id")var saleId: String? = null,
    @SerializedName("sale_at")var saleAt: String? = null,
    @SerializedName("gross_purchase_value")var grossPurchaseValue: String? = null,
    @SerializedName("merchant_sale_id")var merchantSaleId: String? = null,
    @SerializedName("claim_image_ids")var claimImageIds: List<String>? = null,
    @SerializedName("notes")var notes: List<String>? = null
)

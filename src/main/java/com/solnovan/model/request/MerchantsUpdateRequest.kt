/*
 * Carries a list of merchant IDs, null by default, under merchantIds.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

data class MerchantsUpdateRequest(
    @SerializedName("merchantIds")
    val merchantIds: List<String>? = null,
)

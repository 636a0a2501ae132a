package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

/**
 * Passes only cursor up, so limit starts at the base default of 20.
 */
class PurchasesRequest(
    @SerializedName("hideGifts")
    var hideGifts: Boolean = false,
    @SerializedName("includeApprovedDeclines")
    var includeApprovedDeclines: Boolean = false,
    cursor: String? = null,
) : PaginationRequest(cursor = cursor)

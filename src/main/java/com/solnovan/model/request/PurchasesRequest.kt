/*
 * Adds purchase filters to PaginationRequest. hideGifts and includeApprovedDeclines default to
 * false, while unverified and deDup default to null. Only cursor is passed to the parent, so limit
 * stays at 20.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class PurchasesRequest(
    @SerializedName("hideGifts")
    var hideGifts: Boolean = false,
    @SerializedName("includeApprovedDeclines")
    var includeApprovedDeclines: Boolean = false,
    cursor: String? = null,
    @SerializedName("unverified")
    var unverified: Boolean? = null,
    @SerializedName("deDup")
    var deDup: Boolean? = null,
) : PaginationRequest(cursor = cursor)

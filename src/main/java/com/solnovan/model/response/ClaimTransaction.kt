/*
 * Carries one claim or sale record read from JSON by Gson, keeping dates, amounts and statuses as
 * raw strings and only wesharePrice as a number. The products and currentUserData fields have no
 * SerializedName, so Gson matches them by their field names.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import com.solnovan.realm.model.RealmProduct
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can then
 * build the object, and any key missing from the JSON keeps its default, such as products staying
 * an empty list.
 */
data class ClaimTransaction(
    @SerializedName("awardedAt")
    var awardedAt: String? = null,

    @SerializedName("waitUntil")
    var waitUntil: String? = null,

    @SerializedName("customTitle")
    var customTitle: String? = null,

    @SerializedName("lockIn")
    var lockIn: String? = null,

    @SerializedName("merchantId")
    var merchantId: String? = null,

    @SerializedName("productId")
    var productId: String? = null,

    @SerializedName("saleAt")
    var saleAt: String? = null,

    @SerializedName("saleId")
    var saleId: String? = null,

    @SerializedName("saleValue")
    var saleValue: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("wesharePrice")
    var wesharePrice: Double? = null,

    @SerializedName("weshares")
    var weshares: String? = null,

    @SerializedName("weshopDeclineReason")
    var weshopDeclineReason: String? = null,

    @SerializedName("display_status")
    var displayStatus: String? = null,

    @SerializedName("display_status_params")
    var displayStatusParams: DisplayStatusParams? = null,

    @SerializedName("clickId")
    var clickId: String? = null,

    @SerializedName("clickedAt")
    var clickedAt: String? = null,

    @SerializedName("merchantSaleId")
    var merchantSaleId: String? = null,

    @SerializedName("merchantName")
    var merchantName: String? = null,

    var products: List<RealmProduct> = ArrayList(),

    var currentUserData: ApiCurrentUserData? = null
) : Serializable

/*
 * Gson-serialized buy payload whose JSON keys match the property names. Every field is a mutable
 * nullable String defaulting to null, except deviceType, which is read-only and non-null.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class BuyRequest(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("productId") var productId: String? = null,
    @SerializedName("offerId") var offerId: String? = null,
    @SerializedName("postId") var postId: String? = null,
    @SerializedName("commentId") var commentId: String? = null,
    @SerializedName("wishlistId") var wishlistId: String? = null,
    @SerializedName("wishlistItemId") var wishlistItemId: String? = null,
    @SerializedName("merchantId") var merchantId: String? = null,
    @SerializedName("source") var source: String? = null,
    @SerializedName("sku") var sku: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("size") var size: String? = null,
    @SerializedName("style") var style: String? = null,
    @SerializedName("couponCode") var couponCode: String? = null,
    @SerializedName("deviceType") val deviceType: String = BuyRequest.DEVICE_TYPE
) {

    /**
     * The constructor's deviceType default reads this constant, so any request built without an
     * explicit value sends it.
     */
    companion object {
        const val DEVICE_TYPE = "android"
    }
}

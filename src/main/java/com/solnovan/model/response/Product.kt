/*
 * Serializable product model that implements FeedProductModel, where most feed fields read through
 * the attached offer and stay null until an offer is set.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.abstracted.LoadableImageModel
import java.io.Serializable

class Product: Serializable, FeedProductModel {
    var wishlistItems : ArrayList<WishListItem>? = null
    @SerializedName("productId")
    override var productId : String? = ""
    @SerializedName("merchantName")
    var merchantName : String? = null
    var offer : Offer? = null
    var merchant : Merchant? = null
    /**
     * Takes the first non-blank of merchant.name and merchantName, else offer.retailerName without
     * a blank check; for example, merchant name "" with merchantName "Shop" gives "Shop".
     */
    override val retailerName: String?
        get() = merchant?.name?.takeIf { it.isNotBlank() }?: merchantName?.takeIf { it.isNotBlank() } ?: offer?.retailerName
    @SerializedName("orderedOfferIds")
    var orderedOfferIds: List<String>? = null
    override var source: String? = null
    override var affiliateLink: String? = null
    @SerializedName("isHistorical")
    var isHistorical: Boolean? = false

    /**
     * Exact, case-sensitive match, so "eBay" or a null source gives false.
     */
    val isEbay: Boolean
        get() = source == "ebay"

    /**
     * Returns null whenever offer is null, as do the other offer-backed properties below.
     */
    override val description: String?
        get() = offer?.description

    override val feedImages: List<LoadableImageModel>?
        get() = offer?.feedImages

    override val feedProduct: FeedProductModel?
        get() = offer

    /**
     * First id in orderedOfferIds, or null when the list is null or empty.
     */
    override val mainOfferId: String?
        get() = orderedOfferIds?.firstOrNull()

    override val merchantId: String?
        get() = offer?.merchantId

    override val name: String?
        get() = offer?.title

    override val priceCurrency: String?
        get() = offer?.priceCurrency

    override val priceValue: Double?
        get() = offer?.priceValue

}

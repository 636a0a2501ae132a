/*
 * Serializable, nullable view of a feed product; only affiliateLink, productId and source can be
 * reassigned.
 */
package com.solnovan.model.abstracted

import java.io.Serializable

interface FeedProductModel : Serializable {
    /**
     * May point to a further product of this same type.
     */
    val feedProduct: FeedProductModel?
    var affiliateLink: String?
    val description: String?
    val mainOfferId: String?
    val merchantId: String?
    val name: String?
    val priceCurrency: String?
    val priceValue: Double?
    var productId: String?
    val retailerName: String?
    var source: String?
    val feedImages: List<LoadableImageModel>?
}

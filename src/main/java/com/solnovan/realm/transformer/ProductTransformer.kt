/*
 * Converts products in both directions between the API Product and the stored RealmProduct. When
 * storing, the main offer and the ordered offers are looked up in the response by id. The
 * merchant's terms become two RealmTerms, both keyed by the merchant id.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.Product
import com.solnovan.realm.model.RealmProduct
import com.solnovan.realm.utils.ApiResponseUtils
import io.realm.RealmList

class ProductTransformer: BaseTransformer<Product, RealmProduct>() {

    fun toApiProduct(realmObject: RealmProduct): Product{
        val out = Product()
        out.productId = realmObject.id
        out.offer = OfferTransformer().toApiOffer(realmObject.defaultOffer)
        // The rebuilt offer's title is overwritten with the product's stored title. That title was
        // taken from the main offer when the product was stored.
        out.offer?.title = realmObject.title
        out.source = realmObject.source
        out.isHistorical = realmObject.isHistorical
        out.affiliateLink = realmObject.affiliateLink
        return out
    }

    override fun transform(apiObject: Product, response: ApiResponse?): RealmProduct {

        val mainOffer = ApiResponseUtils.findOfferById(apiObject.mainOfferId, response)

        val out = RealmProduct()
        // A missing productId becomes an empty id. If no main offer is found, the title becomes an
        // empty string.
        out.id = apiObject.productId ?: ""
        out.title = mainOffer?.title ?: ""
        out.defaultOffer = OfferTransformer().transformIfValid(mainOffer, response)
        out.offers = OfferTransformer().transformList(
            ApiResponseUtils.findOffersByIds(apiObject.orderedOfferIds, response), response
        )
        out.source = apiObject.source
        out.isHistorical = apiObject.isHistorical == true
        out.affiliateLink = apiObject.affiliateLink
        // Each wishlist item must have a wishlistId, because !! throws on a null one. A null
        // wishlistItems list gives an empty RealmList.
        out.wishlistIds = RealmList(*(apiObject.wishlistItems?.map { it.wishlistId!! }?.toTypedArray() ?: arrayOf()))
        out.purchaseRewardRate = apiObject.merchant?.purchaseRewardRate

        // One TermsTransformer serves both term lists, so positive and negative terms get the same
        // id: the merchant id, or "0" when there is none.
        val termsTransformer = TermsTransformer(apiObject.merchant?.merchantId)
        out.positiveTerms = termsTransformer.transformIfValid(apiObject.merchant?.positiveTerms, response)
        out.negativeTerms = termsTransformer.transformIfValid(apiObject.merchant?.negativeTerms, response)
        return out
    }
}

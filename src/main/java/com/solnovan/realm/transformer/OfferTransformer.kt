/*
 * Converts offers in both directions between the API Offer and the stored RealmOffer. toApiOffer
 * rebuilds an API offer from a stored one. transform builds a stored offer from an API offer and
 * finds its merchant in the surrounding ApiResponse. Merchant and image conversion is handed to
 * MerchantTransformer and ImageTransformer.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.Offer
import com.solnovan.model.response.OfferCurrencyValue
import com.solnovan.realm.model.RealmOffer
import com.solnovan.realm.utils.ApiResponseUtils

class OfferTransformer: BaseTransformer<Offer, RealmOffer>() {

    fun toApiOffer(offer: RealmOffer?): Offer? {
        // A null stored offer gives null, so a product with no default offer converts without
        // error.
        if(offer == null) return null
        val apiOffer = Offer()
        apiOffer.offerId = offer.id
        apiOffer.title = offer.name
        apiOffer.setDescription(offer.description)
        apiOffer.merchant = MerchantTransformer().toApiMerchant(offer.merchant)
        // A null image list is converted as an empty one rather than passed on as null.
        apiOffer.offerImages = ArrayList(ImageTransformer().toApiImages(offer.images ?: ArrayList()))
        // The stored offer keeps currency, amount and earn-up-to amount as three flat fields, and
        // they are regrouped into one price object here.
        val price = OfferCurrencyValue()
        price.currency = offer.priceCurrency
        price.amount = offer.priceValue
        price.earnUpToAmount = offer.priceEarnUpToAmount
        apiOffer.price = price
        return apiOffer
    }

    override fun transform(apiObject: Offer, response: ApiResponse): RealmOffer {
        val out = RealmOffer()
        out.id = apiObject.offerId
        out.setName(apiObject.title)
        out.setDescription(apiObject.description)
        // The merchant is looked up in the response by merchantId, not read from the offer, and
        // transformIfValid receives whatever that lookup returns.
        out.merchant = MerchantTransformer().transformIfValid(
            ApiResponseUtils.findMerchantById(apiObject.merchantId, response), response
        )
        out.images = ImageTransformer().transformList(apiObject.offerImages, response)
        // When price is null, all three price fields are set to null.
        out.setPriceCurrency(apiObject.price?.currency)
        out.setPriceValue(apiObject.price?.amount)
        out.priceEarnUpToAmount = apiObject.price?.earnUpToAmount

        return out
    }
}

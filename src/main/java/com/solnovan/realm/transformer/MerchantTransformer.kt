/*
 * Converts merchants between API and Realm forms. toApiMerchant copies a stored merchant back into
 * an API Merchant, filling both name and merchantName from the single stored name. transform
 * builds a new RealmMerchant, taking name with merchantName as the fallback and keeping a
 * lowercase copy. It also reads the already-stored merchant with the same id through RealmQueryDAO
 * to decide whether to stamp favoriteAt, so its result depends on the database state at call time.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.Merchant
import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.model.RealmMerchant

import java.util.Date

class MerchantTransformer : BaseTransformer<Merchant, RealmMerchant>() {

    fun toApiMerchant(merchant: RealmMerchant?): Merchant? {
        // A null input is returned as is, so the result is null.
        merchant ?: return merchant
        return Merchant().apply {
            merchantId = merchant.id
            name = merchant.name
            merchantName = merchant.name
            coverImageWide = merchant.coverImageWide
            isFavorite = merchant.isFavorite
            available = merchant.isAvailable
            merchantImageSrc = merchant.merchantImageSrc
            merchantImageSmall = merchant.merchantImageSmall
            purchaseRewardRate = merchant.purchaseRewardRate
            shopButtonText = merchant.shopButtonText
            mobileAppAvailability = merchant.mobileAppAvailability
        }
    }

    override fun transform(apiObject: Merchant, response: ApiResponse?): RealmMerchant {
        val realmMerchant = RealmMerchant()

        realmMerchant.id = apiObject.merchantId
        realmMerchant.name = apiObject.name ?: apiObject.merchantName
        // Uses the same name chosen above, in lowercase: "Acme Store" is stored as "acme store".
        realmMerchant.nameLowerCase = (apiObject.name ?: apiObject.merchantName)?.lowercase()
        realmMerchant.purchaseRewardRate = apiObject.purchaseRewardRate
        realmMerchant.coverImageWide = apiObject.coverImageWide
        realmMerchant.coverImageSmall = apiObject.coverImageSmall
        realmMerchant.merchantImageSrc = apiObject.merchantImageSrc
        realmMerchant.merchantImageSmall = apiObject.merchantImageSmall
        realmMerchant.description = apiObject.description

        realmMerchant.inSearch = apiObject.inSearch
        realmMerchant.isVisible = apiObject.isVisible
        realmMerchant.isAvailable = apiObject.available
        realmMerchant.hasOffers = apiObject.hasOffers
        realmMerchant.mobileAppAvailability = apiObject.mobileAppAvailability
        realmMerchant.shopButtonText = apiObject.shopButtonText

        // Favorite fields are touched only when the API sends isFavorite. When it is null,
        // favoriteAt and isFavorite keep the new object's defaults.
        apiObject.isFavorite?.let { newFavoriteProperty ->
            val favoriteMerchant = RealmQueryDAO.instance.findFirst(
                RealmMerchant::class.java,
                "id",
                apiObject.merchantId
            )
            // no need to check for isFavorite value, while favorite at is already set
            if (newFavoriteProperty == true && favoriteMerchant?.isFavorite != true) {
                // The timestamp is set only when favorite true arrives for a merchant stored as
                // not favorite or not stored at all. A merchant already stored as favorite leaves
                // favoriteAt at its default on this new object.
                realmMerchant.favoriteAt = Date()
            }
            // An explicit false is stored as is, so the merchant becomes unfavorited.
            realmMerchant.isFavorite = newFavoriteProperty
        }

        return realmMerchant
    }
}

/*
 * Persists a product as a Realm object keyed by id and serves it as a FeedProductModel. Most feed
 * values are forwarded from defaultOffer, so they are all null until an offer is assigned.
 * mainOfferId is the exception: it reads the first entry of offers. The audit and primary-key
 * methods give shared persistence code the audit table index and the key column with its value.
 */
package com.solnovan.realm.model

import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.abstracted.LoadableImageModel

import io.realm.RealmList
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RealmProduct : RealmDomainModel, FeedProductModel {
    @PrimaryKey
    var id: String? = ""
        set(value) {
            field = value
        }
        get() = field


    /**
     * Reads and writes the same id field, so setting productId changes the primary key.
     */
    override var productId: String?
        get() = id
        set(value) {
            id = value
        }

    var title: String = ""
        set(value) {
            field = value
        }
        get() = field

    var positiveTerms: RealmTerms? = null
        set(value) {
            field = value
        }
        get() = field

    var negativeTerms: RealmTerms? = null
        set(value) {
            field = value
        }
        get() = field

    var offers: RealmList<RealmOffer> = RealmList<RealmOffer>()
        set(value) {
            field = value
        }
        get() = field

    var purchaseRewardRate: Double? = null
        set(value) {
            field = value
        }
        get() = field

    var wishlistIds: RealmList<String> = RealmList()
        set(value) {
            field = value
        }
        get() = field

    override var source: String? = null
        set(value) {
            field = value
        }
        get() = field

    var defaultOffer: RealmOffer? = null
        set(value) {
            field = value
        }
        get() = field


    var isHistorical: Boolean = false
        set(value) {
            field = value
        }
        get() = field


    override var affiliateLink: String? = null
        set(value) {
            field = value
        }
        get() = field

    /**
     * Assigns the defaults again through the setters, so a new instance starts with an empty id
     * and title and empty lists, not nulls.
     */
    init {
        id = ""
        title = ""
        offers = RealmList()
        wishlistIds = RealmList()
    }

    override fun getAuditIndex(): Int? {
        return AuditClassTableMapper.PRODUCT.index
    }

    override fun getPrimaryKeyName(): String {
        return "id"
    }

    override fun getPrimaryKeyValue(): String? {
        return id
    }

    /**
     * FeedProductModel implementation
     */

    override val feedProduct: FeedProductModel?
        get() = defaultOffer

    /**
     * These accessors return null when defaultOffer is null. merchantId and retailerName also
     * return null when that offer has no merchant.
     */
    override val feedImages: List<LoadableImageModel>?
        get() = defaultOffer?.images

    override val name: String?
        get() = defaultOffer?.name

    override val description: String?
        get() = defaultOffer?.description

    override val priceCurrency: String?
        get() = defaultOffer?.priceCurrency

    override val priceValue: Double?
        get() = defaultOffer?.priceValue

    override val merchantId: String?
        get() = defaultOffer?.merchant?.id

    override val retailerName: String?
        get() = defaultOffer?.merchant?.name

    /**
     * Uses offers rather than defaultOffer: it returns the first list entry's id, or null when
     * offers is empty, so it may differ from the default offer.
     */
    override val mainOfferId: String?
        get() = offers.firstOrNull()?.id

}

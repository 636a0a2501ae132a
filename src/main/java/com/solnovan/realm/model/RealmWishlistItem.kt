/*
 * A Realm record that links one product to one wishlist, with a purchased flag and creation date,
 * keyed by id and audited through WISHLIST_ITEM.
 */
package com.solnovan.realm.model

import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class RealmWishlistItem : RealmDomainModel {
    @PrimaryKey
    var id: String? = null

    var createdAt: Date? = null

    var product: RealmProduct? = null

    var wishlist: RealmWishlist? = null

    var isPurchased: Boolean? = null

    override fun getPrimaryKeyValue(): String? {
        return id
    }

    override fun getPrimaryKeyName(): String? {
        return "id"
    }

    override fun getAuditIndex(): Int? {
        return AuditClassTableMapper.WISHLIST_ITEM.getIndex()
    }

    /**
     * These hold the field names used to query items by product or by wishlist.
     */
    companion object {
        const val PRODUCT_FIELD = "product"
        const val WISHLIST_FIELD = "wishlist"
    }
}

/*
 * A wishlist record stored in Realm, holding its owner, products, image URLs, title, visibility
 * and counters for comments and likes. Its id is the primary key under the name "id", and its
 * audit index comes from AuditClassTableMapper.WISHLIST. Each counter method runs inside update,
 * and a null counter is treated as zero before it changes.
 */
package com.solnovan.realm.model

import com.solnovan.model.RealmInteractableItem
import io.realm.RealmList
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class RealmWishlist : RealmDomainModel, RealmInteractableItem {
    @PrimaryKey
    @JvmField var id: String? = null
    /**
     * Returns the same id field that serves as the primary key.
     */
    override fun getId() = id

    var userId: String? = null

    @JvmField var user: RealmUser? = null

    override fun getUser() = user

    var itemCount: Int? = null

    var imageUrls: RealmList<String>? = null

    var title: String? = null

    var visibility: String? = null

    @JvmField var products: RealmList<RealmProduct>? = null

    override fun getProducts() = products

    @JvmField var createdAt: Date? = null

    override fun getCreatedAt() = createdAt

    @JvmField var commentCount: Int? = null

    override fun getCommentCount() = commentCount

    @JvmField var likeCount: Int? = null

    override fun getLikeCount() = likeCount

    override fun getPrimaryKeyValue(): String? {
        return id
    }

    override fun getPrimaryKeyName(): String? {
        return "id"
    }

    override fun getAuditIndex(): Int? {
        return AuditClassTableMapper.WISHLIST.getIndex()
    }

    /**
     * A null count is set to 0 first, so the first increase stores 1.
     */
    override fun increaseCommentCount() = update {
        if (commentCount == null) commentCount = 0
        commentCount = commentCount?.plus(1)
    }

    /**
     * count holds the value before subtracting, so a stored 0 (or null, reset to 0) becomes -1 and
     * is then set back to 0, while 3 simply becomes 2.
     */
    override fun decreaseCommentCount() = update {
        if (commentCount == null) commentCount = 0
        commentCount?.let {
            val count = it
            commentCount = commentCount?.minus(1)
            // never let the counter drop below zero
            if (count.toInt() - 1 < 0) commentCount = 0
        }
    }

    override fun increaseLikeCount() = update {
        if (likeCount == null) likeCount = 0
        likeCount = likeCount?.plus(1)
    }

    /**
     * Applies the same clamping as decreaseCommentCount, so a likeCount of 0 stays 0.
     */
    override fun decreaseLikeCount() = update {
        if (likeCount == null) likeCount = 0
        likeCount?.let {
            val count = it
            likeCount = likeCount?.minus(1)
            // never let the counter drop below zero
            if (count.toInt() - 1 < 0) likeCount = 0
        }
    }
}

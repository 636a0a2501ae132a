/*
 * Models one newsfeed entry stored with Realm that links a post or a wishlist and copies that
 * item's interactable fields onto itself. Assigning either link reruns takeSharedFields, so the
 * getX overrides return the linked item's values. After that, the like and comment counters change
 * only on the entry, and each change happens inside a block passed to update.
 */
package com.solnovan.realm.model

import com.solnovan.model.RealmInteractableItem
import io.realm.RealmList
import io.realm.com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class RealmNewsfeedEntry : RealmDomainModel, RealmInteractableItem, com_solnovan_realm_model_RealmNewsfeedEntryRealmProxyInterface {

    var newsfeedReaderUserId: String? = null
    /**
     * Assigning either link, including through realmSet$realmPost, recopies the shared fields and
     * overwrites any user, count, date or products set earlier.
     */
    var realmPost: RealmPost? = null
        set(value) { field = value; takeSharedFields() }
    var realmWishlist: RealmWishlist? = null
        set(value) { field = value; takeSharedFields() }
    var entryAt: Date? = null
    @PrimaryKey
    @JvmField var id: String? = null
    override fun getId() = id
    @JvmField var user: RealmUser? = null
    override fun getUser() = user
    @JvmField var commentCount: Int? = null
    override fun getCommentCount() = commentCount
    @JvmField var likeCount: Int? = null
    override fun getLikeCount() = likeCount
    @JvmField var createdAt: Date? = null
    override fun getCreatedAt() = createdAt
    @JvmField var products: RealmList<RealmProduct>? = null
    override fun getProducts() = products

    override fun getPrimaryKeyName(): String = "id"
    override fun getPrimaryKeyValue(): String? = id
    override fun getAuditIndex() = AuditClassTableMapper.NEWSFEED_ITEM.index

    /**
     * Runs after the property initializers above, when both links are still null, so every shared
     * field starts as null.
     */
    init {
        takeSharedFields()
    }

    /**
     * Each field is chosen on its own: the post's value if it is non-null, otherwise the
     * wishlist's. For example, a post with a null commentCount and a wishlist with 4 gives 4.
     */
    private fun takeSharedFields() {
        user = realmPost?.user ?: realmWishlist?.user
        commentCount = realmPost?.commentCount ?: realmWishlist?.commentCount
        likeCount = realmPost?.likeCount ?: realmWishlist?.likeCount
        createdAt = realmPost?.createdAt ?: realmWishlist?.createdAt
        products = realmPost?.products ?: realmWishlist?.products
    }

    /**
     * A null count counts as zero, so null becomes 1 and 3 becomes 4. The linked post or wishlist
     * keeps its own count.
     */
    override fun increaseCommentCount() = update {
        if (commentCount == null) commentCount = 0
        commentCount = commentCount?.plus(1)
    }

    override fun increaseLikeCount() = update {
        if (likeCount == null) likeCount = 0
        likeCount = likeCount?.plus(1)
    }

    /**
     * it holds the count before the subtraction, so the floor check tests the old value. 5 gives 4
     * and 1 gives 0, while 0 first drops to -1 and is then reset to 0.
     */
    override fun decreaseCommentCount() = update {
        if (commentCount == null) commentCount = 0
        commentCount?.let {
            commentCount = commentCount?.minus(1)
            // always make sure we can't have a negative number
             if (it <= 0) commentCount = 0
        }
    }

    override fun decreaseLikeCount() = update {
        if (likeCount == null) likeCount = 0
        likeCount?.let {
            likeCount = likeCount?.minus(1)
            // always make sure we can't have a negative number
            if (it <= 0) likeCount = 0
        }
    }

    // What Realm's bytecode transformer adds to a model class: the accessors that its proxy overrides.
    override fun `realmGet$id`() = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmGet$newsfeedReaderUserId`() = newsfeedReaderUserId
    override fun `realmSet$newsfeedReaderUserId`(value: String?) { newsfeedReaderUserId = value }
    override fun `realmGet$entryAt`() = entryAt
    override fun `realmSet$entryAt`(value: Date?) { entryAt = value }
    override fun `realmGet$createdAt`() = createdAt
    override fun `realmSet$createdAt`(value: Date?) { createdAt = value }
    override fun `realmGet$user`() = user
    override fun `realmSet$user`(value: RealmUser?) { user = value }
    override fun `realmGet$realmPost`() = realmPost
    /**
     * This goes through the realmPost setter, so it also reruns takeSharedFields.
     */
    override fun `realmSet$realmPost`(value: RealmPost?) { realmPost = value }
    override fun `realmGet$realmWishlist`() = realmWishlist
    override fun `realmSet$realmWishlist`(value: RealmWishlist?) { realmWishlist = value }
    override fun `realmGet$products`() = products
    override fun `realmSet$products`(value: RealmList<RealmProduct>?) { products = value }
    override fun `realmGet$likeCount`() = likeCount
    override fun `realmSet$likeCount`(value: Int?) { likeCount = value }
    override fun `realmGet$commentCount`() = commentCount
    override fun `realmSet$commentCount`(value: Int?) { commentCount = value }
}

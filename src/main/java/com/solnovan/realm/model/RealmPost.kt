/*
 * Models a post stored with Realm: its author, dates, counters, question styling, caption parts,
 * media and linked products. The id, user, counts, creation date and products are exposed through
 * overrides required by RealmInteractableItem and RealmDomainModel. The counter methods run their
 * changes inside a block passed to update. The realm-prefixed accessors at the end read and write
 * the same backing fields with no side effects.
 */
package com.solnovan.realm.model

import com.solnovan.model.RealmInteractableItem
import io.realm.RealmList
import io.realm.com_solnovan_realm_model_RealmPostRealmProxyInterface
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class RealmPost : RealmDomainModel, RealmInteractableItem, com_solnovan_realm_model_RealmPostRealmProxyInterface {

    @PrimaryKey
    @JvmField var id: String? =  null
    override fun getId() = id
    @JvmField var createdAt: Date? = null
    override fun getCreatedAt() = createdAt
    var updatedAt: Date? = null
    @JvmField var user: RealmUser? = null
    override fun getUser() = user
    @JvmField var commentCount: Int? = null
    override fun getCommentCount() = commentCount
    @JvmField var likeCount : Int? = null
    override fun getLikeCount() = likeCount
    var postLikeSummary: RealmLikeSummary? = null
    var question: String? = null
    var questionFontColor: String? = null
    var questionFontSlug: String? = null
    var questionFontSize: Float? = null
    /**
     * This is the only non-null flag. It starts as false, and its realm setter takes a non-null
     * Boolean.
     */
    var isEdited: Boolean = false
    var media: RealmList<RealmPostMedia>? = null
    var captionBody: RealmList<RealmPostCaption>? = null
    var caption: String? = null
    var captionImage: RealmImage? = null
    var backgroundMedia: RealmBackgroundMedia? = null
    var postType: String? = null
    @JvmField var products: RealmList<RealmProduct>? = null
    override fun getProducts() = products

    override fun getPrimaryKeyName(): String = "id"
    override fun getPrimaryKeyValue(): String? = id

    override fun getAuditIndex(): Int? = AuditClassTableMapper.POST.index

    /**
     * A null count counts as zero, so null becomes 1 and 7 becomes 8.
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
     * it holds the count before the subtraction, so the floor check tests the old value. 3 gives 2
     * and 1 gives 0, while 0, null, or any negative count ends at 0.
     */
    override fun decreaseCommentCount() = update {
        if (commentCount == null) commentCount = 0
        commentCount?.let {
            commentCount = commentCount?.minus(1)
            // always make sure we can't have a negative number
            if (it <= 0) commentCount = 0
        }
    }

    /**
     * Uses the same floor as decreaseCommentCount, so a like count never goes below zero here.
     */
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
    /**
     * Setting the id here changes the value returned by getPrimaryKeyValue, because both read the
     * same field.
     */
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmGet$createdAt`() = createdAt
    override fun `realmSet$createdAt`(value: Date?) { createdAt = value }
    override fun `realmGet$updatedAt`() = updatedAt
    override fun `realmSet$updatedAt`(value: Date?) { updatedAt = value }
    override fun `realmGet$postType`() = postType
    override fun `realmSet$postType`(value: String?) { postType = value }
    override fun `realmGet$question`() = question
    override fun `realmSet$question`(value: String?) { question = value }
    override fun `realmGet$user`() = user
    override fun `realmSet$user`(value: RealmUser?) { user = value }
    override fun `realmGet$caption`() = caption
    override fun `realmSet$caption`(value: String?) { caption = value }
    override fun `realmGet$captionBody`() = captionBody
    override fun `realmSet$captionBody`(value: RealmList<RealmPostCaption>?) { captionBody = value }
    override fun `realmGet$captionImage`() = captionImage
    override fun `realmSet$captionImage`(value: RealmImage?) { captionImage = value }
    override fun `realmGet$backgroundMedia`() = backgroundMedia
    override fun `realmSet$backgroundMedia`(value: RealmBackgroundMedia?) { backgroundMedia = value }
    override fun `realmGet$isEdited`() = isEdited
    /**
     * This takes a non-null Boolean, matching isEdited, unlike the nullable types of the other
     * accessors.
     */
    override fun `realmSet$isEdited`(value: Boolean) { isEdited = value }
    override fun `realmGet$media`() = media
    override fun `realmSet$media`(value: RealmList<RealmPostMedia>?) { media = value }
    override fun `realmGet$products`() = products
    override fun `realmSet$products`(value: RealmList<RealmProduct>?) { products = value }
    override fun `realmGet$questionFontSize`() = questionFontSize
    override fun `realmSet$questionFontSize`(value: Float?) { questionFontSize = value }
    override fun `realmGet$questionFontColor`() = questionFontColor
    override fun `realmSet$questionFontColor`(value: String?) { questionFontColor = value }
    override fun `realmGet$questionFontSlug`() = questionFontSlug
    override fun `realmSet$questionFontSlug`(value: String?) { questionFontSlug = value }
    override fun `realmGet$likeCount`() = likeCount
    override fun `realmSet$likeCount`(value: Int?) { likeCount = value }
    override fun `realmGet$postLikeSummary`() = postLikeSummary
    override fun `realmSet$postLikeSummary`(value: RealmLikeSummary?) { postLikeSummary = value }
    override fun `realmGet$commentCount`() = commentCount
    /**
     * Writing the count here bypasses the zero floor that decreaseCommentCount applies.
     */
    override fun `realmSet$commentCount`(value: Int?) { commentCount = value }
}

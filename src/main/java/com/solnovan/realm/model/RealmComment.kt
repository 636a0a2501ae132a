/*
 * Realm model of a comment that holds its author, mentioned users, products and nullable comment
 * and like counters. The four counter methods change a counter inside an update block and treat a
 * null counter as zero. The decrements stop a counter from going negative. The primary key name
 * and value come from the id field, and the audit index comes from AuditClassTableMapper.COMMENT.
 */
package com.solnovan.realm.model

import com.solnovan.model.RealmInteractableItem
import io.realm.RealmList
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class RealmComment : RealmUserModel, RealmInteractableItem {

    @PrimaryKey
    private var id: String? = null

    private var createdAt: Date? = null

    private var commentCount: Int? = null

    private var likeCount: Int? = null

    private var user: RealmUser? = null

    constructor() : super()

    private var mentionedUsers: RealmList<RealmUser>? = null

    private var products: RealmList<RealmProduct>? = null

    override fun getAuditIndex(): Int? = AuditClassTableMapper.COMMENT.index

    override fun getId(): String? = id

    override fun getCreatedAt(): Date? = createdAt

    override fun getUser(): RealmUser? = user

    override fun getCommentCount(): Int? = commentCount

    override fun getLikeCount(): Int? = likeCount

    override fun getProducts(): RealmList<RealmProduct>? = products

    fun getMentionedUsers(): RealmList<RealmUser>? = mentionedUsers

    open fun setId(id: String?) {
        this.id = id
    }

    open fun setCreatedAt(createdAt: Date?) {
        this.createdAt = createdAt
    }

    open fun setUser(user: RealmUser?) {
        this.user = user
    }

    open fun setCommentCount(commentCount: Int?) {
        this.commentCount = commentCount
    }

    open fun setLikeCount(likeCount: Int?) {
        this.likeCount = likeCount
    }

    open fun setProducts(products: RealmList<RealmProduct>?) {
        this.products = products
    }

    fun setMentionedUsers(mentionedUsers: RealmList<RealmUser>?) {
        this.mentionedUsers = mentionedUsers
    }

    override fun getPrimaryKeyName(): String = RealmComment::id.name

    /**
     * This goes through getId rather than the field, so the key value follows whatever getId
     * returns.
     */
    override fun getPrimaryKeyValue(): String? = getId()

    override fun increaseCommentCount() {
        update {
            // A null count is set to 0 first, so null becomes 1 and 3 becomes 4.
            if (getCommentCount() == null) {
                setCommentCount(0)
            }
            setCommentCount(getCommentCount()?.plus(1))
        }
    }

    override fun increaseLikeCount() {
        // Works the same way as increaseCommentCount, but for the like counter.
        update {
            if (getLikeCount() == null) {
                setLikeCount(0)
            }
            setLikeCount(getLikeCount()?.plus(1))
        }
    }

    override fun decreaseCommentCount() {
        update {
            if (getCommentCount() == null) {
                setCommentCount(0)
            }
            // originalCount is read before the subtraction, so 1 becomes 0, while 0 (or a null
            // count set to 0) becomes -1 and is then reset to 0.
            getCommentCount()?.let { originalCount ->
                setCommentCount(getCommentCount()?.minus(1))
                // Never let the count drop below zero
                if (originalCount <= 0) {
                    setCommentCount(0)
                }
            }
        }
    }

    override fun decreaseLikeCount() {
        update {
            if (getLikeCount() == null) {
                setLikeCount(0)
            }
            // Clamps the same way as the comment counter: 5 becomes 4 and 0 stays 0.
            getLikeCount()?.let { originalCount ->
                setLikeCount(getLikeCount()?.minus(1))
                // Never let the count drop below zero
                if (originalCount <= 0) {
                    setLikeCount(0)
                }
            }
        }
    }

}

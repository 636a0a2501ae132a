/*
 * Records comment ids under the "comment" prefix through the base repository's save and
 * deleteCount, and separately adjusts the comment counter kept on a post, wishlist or comment
 * object. Each counter method looks up the first Realm model whose "id" field equals the given id
 * through RealmUIBinderHelper and calls its increase or decrease method on it. The record methods
 * and the counter methods are separate calls, so callers pair them as needed.
 */
package com.solnovan.count.repositories

import com.solnovan.count.model.CountModel
import com.solnovan.realm.RealmUIBinderHelper
import com.solnovan.realm.base.BaseRealmRepository
import com.solnovan.realm.model.RealmComment
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.model.RealmWishlist

class RealmCommentRepository : BaseRealmRepository() {
    /**
     * Value returned by getPrefix; the sibling repositories return "blocked" and "follow" from the
     * same override.
     */
    private val type: String = "comment"
    override fun getPrefix(): String {
        return type
    }


    fun addComment(commentId: String) {
        save(
            CountModel(
                commentId
            )
        )
    }

    fun removeComment(commentId: String) {
        deleteCount(
            CountModel(
                commentId
            )
        )
    }


    fun increaseCommentCountForPost(postId: String) {
        // A missing post gives null, and the ?.let then skips the update without any error.
        RealmUIBinderHelper.queryFirstModel(RealmPost::class.java, "id", postId)?.let {
            it.increaseCommentCount()
        }
    }

    fun decreaseCommentCountForPost(postId: String) {
        RealmUIBinderHelper.queryFirstModel(RealmPost::class.java, "id", postId)?.let {
            it.decreaseCommentCount()
        }
    }

    fun increaseCommentCountForWishlist(wishlistId: String) {
        RealmUIBinderHelper.queryFirstModel(RealmWishlist::class.java, "id", wishlistId)
            ?.let {
                it.increaseCommentCount()
            }
    }

    fun decreaseCommentCountForWishlist(wishlistId: String) {
        RealmUIBinderHelper.queryFirstModel(RealmWishlist::class.java, "id", wishlistId)
            ?.let {
                it.decreaseCommentCount()
            }
    }

    /**
     * Counts replies to a comment, looked up the same way as posts and wishlists.
     */
    fun increaseCommentCountForComment(commentId: String) {
        RealmUIBinderHelper.queryFirstModel(RealmComment::class.java, "id", commentId)
            ?.let {
                it.increaseCommentCount()
            }
    }

    fun decreaseCommentCountForComment(commentId: String) {
        RealmUIBinderHelper.queryFirstModel(RealmComment::class.java, "id", commentId)
            ?.let {
                it.decreaseCommentCount()
            }
    }
}

/*
 * Turns comment events into Realm repository updates and reports the outcome through optional
 * callbacks. Every method follows one pattern. A null id goes straight to onError without touching
 * the repository. Otherwise one repository call runs and the id is passed to onSuccess. Any
 * Exception, including one thrown by onSuccess itself, is routed to onError with the same id. Sent
 * and deleted events form matching pairs for replies, posts and wishlists, and created pairs with
 * markCommentDeleted.
 */
package com.solnovan.count.interactors

import com.solnovan.count.repositories.RealmCommentRepository

class CommentInteractor(private val repository: RealmCommentRepository) :
    BaseInteractor(repository) {

    /**
     * This is the counterpart of onReplySent; both adjust the count through the ForComment
     * repository methods.
     */
    fun onReplyDeleted(
        commentId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        // onError receives null here, so error handlers must accept a null id.
        if (commentId == null) {
            onError?.invoke(commentId)
            return
        }
        try {
            repository.decreaseCommentCountForComment(commentId)
            onSuccess?.invoke(commentId)
        } catch (exception: Exception) {
            onError?.invoke(commentId)
        }
    }

    /**
     * This is the counterpart of onPostCommentSent and works on the post count.
     */
    fun onPostCommentDeleted(
        commentId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        if (commentId == null) {
            onError?.invoke(commentId)
            return
        }
        try {
            repository.decreaseCommentCountForPost(commentId)
            onSuccess?.invoke(commentId)
        } catch (exception: Exception) {
            onError?.invoke(commentId)
        }
    }

    /**
     * This is the counterpart of onWishlistCommentSent and works on the wishlist count.
     */
    fun onWishlistCommentDeleted(
        commentId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        if (commentId == null) {
            onError?.invoke(commentId)
            return
        }
        try {
            repository.decreaseCommentCountForWishlist(commentId)
            onSuccess?.invoke(commentId)
        } catch (exception: Exception) {
            onError?.invoke(commentId)
        }
    }

    /**
     * Pairs with onCommentCreated: this calls removeComment, and that calls addComment.
     */
    fun markCommentDeleted(
        commentId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        if (commentId == null) {
            onError?.invoke(commentId)
            return
        }
        try {
            repository.removeComment(commentId)
            onSuccess?.invoke(commentId)
        } catch (exception: Exception) {
            onError?.invoke(commentId)
        }
    }

    /**
     * The same id goes into increaseCommentCountForComment and comes back out to onSuccess
     * unchanged.
     */
    fun onReplySent(
        commentId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        if (commentId == null) {
            onError?.invoke(commentId)
            return
        }
        try {
            repository.increaseCommentCountForComment(commentId)
            onSuccess?.invoke(commentId)
        } catch (exception: Exception) {
            onError?.invoke(commentId)
        }
    }

    fun onPostCommentSent(
        commentId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        if (commentId == null) {
            onError?.invoke(commentId)
            return
        }
        try {
            repository.increaseCommentCountForPost(commentId)
            onSuccess?.invoke(commentId)
        } catch (exception: Exception) {
            onError?.invoke(commentId)
        }
    }

    fun onWishlistCommentSent(
        commentId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        if (commentId == null) {
            onError?.invoke(commentId)
            return
        }
        try {
            repository.increaseCommentCountForWishlist(commentId)
            onSuccess?.invoke(commentId)
        } catch (exception: Exception) {
            onError?.invoke(commentId)
        }
    }

    fun onCommentCreated(
        commentId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        if (commentId == null) {
            onError?.invoke(commentId)
            return
        }
        try {
            repository.addComment(commentId)
            onSuccess?.invoke(commentId)
        } catch (exception: Exception) {
            onError?.invoke(commentId)
        }
    }
}

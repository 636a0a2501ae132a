package com.solnovan.count.interactors

import com.solnovan.count.repositories.RealmCommentRepository

/**
 * Every method follows one pattern. A null id goes to onError with null and skips the repository.
 * A repository exception goes to onError with the id.
 */
class CommentInteractor(private val repository: RealmCommentRepository) :
    BaseInteractor(repository) {

    fun reportComment(
        commentId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        if (commentId == null) {
            onError?.invoke(commentId)
            return
        }
        try {
            repository.decreaseCommentCountForComment(commentId)
            // onSuccess runs inside the try, so an exception it throws also triggers onError for
            // the same id.
            onSuccess?.invoke(commentId)
        } catch (exception: Exception) {
            onError?.invoke(commentId)
        }
    }

    fun likeComment(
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

    fun unlikeComment(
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

    fun pinComment(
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

    fun unpinComment(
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

    fun flagComment(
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

    fun deleteComment(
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

    fun hideComment(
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

/*
 * Converts API comment data into Comment models, arranges them into newest-first parent and child
 * lists, and builds product and web links. Both buildCommentTree and getNewestComment map every
 * API comment through toComment and then sort with the shared lazy comparator. toComment looks up
 * each comment's product and author by id in the same response's entity lists.
 */
package com.solnovan.utils

import com.solnovan.deeplink.DeepLinksUtil
import com.solnovan.model.Comment
import com.solnovan.model.response.ApiComment
import com.solnovan.model.response.ApiResponse
import java.util.Calendar
import java.util.Comparator

object CommentsUtils {

    // Newest comments first
    private val commentsComparator by lazy {
        Comparator<Comment> { comment1, comment2 ->
            val cm1 = comment1.createdAt?.time ?: 0L
            val cm2 = comment2.createdAt?.time ?: 0L
            // The arguments are reversed to sort newest first: times of 2000 and 1000 give
            // 1000.compareTo(2000), which is negative, so the comment at 2000 comes first.
            return@Comparator cm2.compareTo(cm1)
        }
    }

    private fun toComment(response: ApiResponse?, comment: ApiComment): Comment {
        // Product and author are null when the response is null or no entity has a matching id.
        val product = response?.entities?.products?.firstOrNull { it.productId == comment.productId }
        val author = response?.entities?.users?.firstOrNull { it.id == comment.userId }
        val image = comment.media?.firstOrNull()
        // Any nonzero count, negative included, marks the comment as replied.
        val replied = (comment.commentCount ?: 0) != 0
        // A missing commentedAt falls back to the current time, so such comments sort as the
        // newest.
        val createdAt = comment.commentedAt ?: Calendar.getInstance().time
        // numberOfPreviousReplies is commentCount minus one: a count of 3 gives 2 replies, and a null
        // count gives 0.
        return Comment(
            id = comment.commentId,
            commentText = comment.commentString,
            product = product,
            media = image,
            replied = replied,
            createdAt = createdAt,
            author = author,
            numberOfLikes = comment.likeCount ?: 0,
            numberOfPreviousReplies = (comment.commentCount?.minus(1)) ?: 0,
            editedAt = comment.lastEditedAt,
            parentCommentId = comment.parentCommentId,
            canBeDeleted = comment.canBeDeleted == true,
            commentBody = comment.commentBody,
        )
    }

    fun canEditComment(comment: Comment): Boolean {
        // A comment is editable only when author.isMe() is true, createdAt is set and the comment
        // is under one hour old.
        if (comment.author?.isMe() == true && comment.createdAt != null) {
            Calendar.getInstance().also { commentDate ->
                commentDate.time = comment.createdAt
                Calendar.getInstance().also { currentDate ->
                    currentDate.add(Calendar.HOUR_OF_DAY, -1)
                    currentDate.timeZone = commentDate.timeZone
                    return commentDate.after(currentDate)
                }
            }
        }
        return false
    }

    /**
     * @return List of the comments not flagged as child, each with its [Comment.childComments] filled,
     * or the comments flagged as child when [withChild] is true; sorted newest first.
     * */
    fun buildCommentTree(response: ApiResponse?, withChild: Boolean): List<Comment>? {
        val allComments = response?.entities?.comments?.map { toComment(response, it) }
        val children = allComments?.filter { it.isChild() }
        val parents = allComments?.filter { !it.isChild() }
        // This sets childComments on each parent in place. A child whose parentCommentId matches
        // no parent appears in no parent's list.
        parents?.onEach { parent ->
            parent.childComments = children?.filter { it.parentCommentId == parent.id }
                ?.sortedWith(commentsComparator) ?: listOf()
        }
        // When withChild is true, this returns the flat list of children rather than the tree.
        return (if (withChild) children else parents)?.sortedWith(commentsComparator)
    }

    fun getNewestComment(response: ApiResponse?): Comment? {
        val allComments = response?.entities?.comments?.map { toComment(response, it) }
        // This returns null when the response or its comments are null, or when the list is empty.
        return allComments?.sortedWith(commentsComparator)?.firstOrNull()
    }

    /**
     * The productId is appended as is, after the scheme and the display/product/ path.
     */
    fun buildProductLink(productId: String): String =
        DeepLinksUtil.WE_SCHEME_FULL + "display/product/" + productId

    fun normalizeUrl(url: String): String {
        // The https prefix is added only when the url has no http or https scheme and is not a
        // deep link. Only that branch trims the url.
        return if (!url.startsWith("http://") && !url.startsWith("https://") && !DeepLinksUtil.isWeShopDeepLink(url)) {
            "https://" + url.trim()
        } else {
            url
        }
    }

}

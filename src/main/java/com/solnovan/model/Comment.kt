package com.solnovan.model

import com.solnovan.model.abstracted.FeedMediaModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.abstracted.UserModel
import com.solnovan.model.response.CommentBodyItem

import java.io.Serializable
import java.util.Date

/*
 * Comment model
 * @property id Comment id,
 * @property commentText Description of comment,
 * @property product product details,
 * @property replied whether comment replied or not,
 * @property createdAt Created date of comment
 * @property author comment owner details
 * @property numberOfLikes number of likes of a comment
 * @property numberOfPreviousReplies number of previous replies to a comment
 *
 */

data class Comment(
    val id: String?,
    var commentText: String?,
    var product: FeedProductModel? = null,
    val media: FeedMediaModel? = null,
    val replied: Boolean,
    val createdAt: Date?,
    var author: UserModel?,
    var numberOfLikes: Int,
    val numberOfPreviousReplies: Int,
    var editedAt: Date? = null,
    val parentCommentId: String? = null,
    var childComments: List<Comment> = listOf(),
    val canBeDeleted: Boolean = false,
    var commentBody: List<CommentBodyItem>? = null
) : Serializable
{

    // A top-level comment has no parent id.
    fun isChild(): Boolean {
        return parentCommentId != null
    }

    // Equality uses only id, so copies with different text, likes or replies count as equal, and
    // two comments with null ids are equal.
    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is Comment) false
        else this.id == other.id
    }

    // Must stay consistent with equals by hashing only id; a null id hashes to 0.
    override fun hashCode(): Int {
        return this.id.hashCode()
    }
}

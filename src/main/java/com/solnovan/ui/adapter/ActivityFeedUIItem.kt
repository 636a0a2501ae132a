/*
 * Holds one feed entry together with its resolved users, posts, wishlists and comment for display.
 * It is Serializable, and items are compared only by their underlying NewsfeedEntry.
 */
package com.solnovan.ui.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.NewsfeedEntry
import com.solnovan.model.Post
import com.solnovan.model.response.ApiComment
import com.solnovan.model.response.User
import com.solnovan.model.response.WishList
import java.io.Serializable
import java.util.Date

@StabilityInferred(parameters = 0)
data class ActivityFeedUIItem(
    val newsfeedEntry: NewsfeedEntry?,
    val date: Date?,
    val elapsedTime: String?,
    var feedUser: User?,
    private val entryUser: User?,
    val dataUser: User?,
    val posts: ArrayList<Pair<Post, User>>?,
    val singlePost: Pair<Post, User>?,
    private val wishlists: ArrayList<Pair<WishList, User>>?,
    val commentsUsers: ArrayList<User>?,
    val likingUsers: ArrayList<User>?,
    val followersUsers: ArrayList<User>?,
    val followeeUsers: ArrayList<User>?,
    val dataComment: ApiComment?
) : Serializable {
    /**
     * Two items count as equal whenever their newsfeedEntry values are equal, even if users, posts
     * or date differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ActivityFeedUIItem

        if (newsfeedEntry != other.newsfeedEntry) return false

        return true
    }

    /**
     * Hashes only newsfeedEntry to stay consistent with equals; a null entry hashes to 0.
     */
    override fun hashCode(): Int {
        return newsfeedEntry?.hashCode() ?: 0
    }
}

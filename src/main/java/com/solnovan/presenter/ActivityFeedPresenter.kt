/*
 * Loads pages of the activity feed from the v3 API and turns each raw newsfeed entry into a UI
 * item. It does this by resolving the entry's user, post, wishlist and comment ids against the
 * entity lists in the same response. Both loaders build a request with the given cursor and run it
 * through executeAndSubscribeUI. On success they sort entries newest first, map each one with
 * createFeedItem, and pass the list and the next cursor to the Observer. A null incoming cursor
 * means a first page, so forceUpdate is true only then.
 */
package com.solnovan.presenter

import com.solnovan.model.NewsfeedEntry
import com.solnovan.model.Post
import com.solnovan.model.request.GetActivityFeedRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.User
import com.solnovan.model.response.WishList
import com.solnovan.ui.adapter.ActivityFeedAdapter
import com.solnovan.ui.adapter.ActivityFeedUIItem
import com.solnovan.util.ActivityFeedUtils
import com.solnovan.util.PresentingUtils
import com.solnovan.util.TimeUtils

class ActivityFeedPresenter(
    observer: Observer,
    progressPolicy: ProgressPolicy,
) : UIPresenter<ActivityFeedPresenter.Observer>(observer, progressPolicy) {
    companion object

    /**
     * Requests pages of 20 of the current user's own entries; pass null for the first page and the
     * cursor from the previous callback for later pages.
     */
    fun getMyActivity(cursor: String?) {
        val request = GetActivityFeedRequest.ofMyFeed()
        request.cursor = cursor
        request.limit = 20

        // Entries with a null date sort after all dated ones, because nulls compare lowest. After
        // mapping, each item's feedUser is replaced by its first resolved follower user when that
        // list is non-empty, overriding the value createFeedItem set.
        executeAndSubscribeUI(
            getCommonV3Api().execute(request),
            actionOnSuccess = { response: ApiResponse? ->
                val modelCursor = response?.results?.pagination?.cursor

                val rawEntries = response?.currentUserData?.newsfeedEntries
                val modelFeedData = rawEntries
                    ?.sortedByDescending { it.date?.time }
                    ?.mapNotNull { rawEntry -> createFeedItem(rawEntry, response) }
                modelFeedData?.forEach { modelData -> modelData.followersUsers?.firstOrNull()?.let { modelData.feedUser = it } }

                callback?.onMyActivityLoaded(
                    modelData = modelFeedData,
                    cursor = modelCursor,
                    forceUpdate = (cursor == null),
                )
            },
        )
    }

    /**
     * Same flow as getMyActivity except that no limit is set, so the page size is whatever the
     * request carries by default, and feedUser is left as createFeedItem resolved it.
     */
    fun getMyFollowingsActivity(cursor: String?) {
        val request = GetActivityFeedRequest.ofMyFollowings()
        request.cursor = cursor

        executeAndSubscribeUI(
            getCommonV3Api().execute(request),
            actionOnSuccess = { response: ApiResponse? ->
                val modelCursor = response?.results?.pagination?.cursor

                val rawEntries = response?.currentUserData?.newsfeedEntries
                val modelFeedData = rawEntries
                    ?.sortedByDescending { it.date?.time }
                    ?.mapNotNull { rawEntry -> createFeedItem(rawEntry, response) }
                callback?.onMyFollowingsLoaded(
                    modelData = modelFeedData,
                    cursor = modelCursor,
                    forceUpdate = (cursor == null),
                )
            },
        )
    }

    /**
     * Returns null when the response is null or when ActivityFeedUtils rejects the built item.
     * Every lookup is a linear search of the response's entity lists.
     */
    fun createFeedItem(rawEntry: NewsfeedEntry, response: ApiResponse?): ActivityFeedUIItem? {
        response ?: return null

        val rawData = rawEntry.data
        // The elapsed-time text is computed from the entry date at the moment of mapping, so it is
        // not refreshed later.
        val lapseText = TimeUtils.getLapseString(rawEntry.date, true, ago = true)
        val entriesUser = response.entities?.users?.firstOrNull { it.id == rawEntry.feedUserId }
        val entryUser = response.entities?.users?.firstOrNull { it.id == rawEntry.entryUserId }
        // Falls back to the first commenting, liking, follower or followee user
        val activeUser = response.entities?.users?.firstOrNull { it.id == rawData?.userId }
            ?: response.entities?.users?.firstOrNull { it.id == rawData?.commentingUserIds?.firstOrNull() }
            ?: response.entities?.users?.firstOrNull { it.id == rawData?.likingUserIds?.firstOrNull() }
            ?: response.entities?.users?.firstOrNull { it.id == rawData?.followerUserIds?.firstOrNull() }
            ?: response.entities?.users?.firstOrNull { it.id == rawData?.followeeUserIds?.firstOrNull() }

        val comment = response.entities?.comments?.firstOrNull { it.commentId == rawData?.commentId }

        // Each user list keeps the order of its id list; ids with no matching user in the response
        // are skipped, so a list can be shorter than its ids or empty.
        val commentingUsers = ArrayList(rawData?.commentingUserIds?.mapNotNull { userId -> response.entities?.users?.firstOrNull { it.id == userId } } ?: emptyList())
        val likingUsers = ArrayList(rawData?.likingUserIds?.mapNotNull { userId -> response.entities?.users?.firstOrNull { it.id == userId } } ?: emptyList())
        val followerUsers = ArrayList(rawData?.followerUserIds?.mapNotNull { userId -> response.entities?.users?.firstOrNull { it.id == userId } } ?: emptyList())
        val followeeUsers = ArrayList(rawData?.followeeUserIds?.mapNotNull { userId -> response.entities?.users?.firstOrNull { it.id == userId } } ?: emptyList())

        val modelTaggedPostData = ArrayList<Pair<Post, User>>()
        // A tagged post is kept only when both the post and its owner are present in the response;
        // otherwise it is silently left out.
        rawData?.postIds?.forEach { postId ->
            val taggedPost = response.entities?.posts?.firstOrNull { it.postId == postId }
            val taggedPostUser = response.entities?.users?.firstOrNull { it.id == taggedPost?.userId }
            if (taggedPost != null && taggedPostUser != null) {
                modelTaggedPostData.add(taggedPost to taggedPostUser)
            }
        }

        val modelPost = response.entities?.posts?.firstOrNull { it.postId == rawData?.postId }
        val modelPostUser = response.entities?.users?.firstOrNull { user -> user.id == modelPost?.userId }
        // singlePost stays null unless both the post and its author resolve.
        val modelPostData = if (modelPost != null && modelPostUser != null) modelPost to modelPostUser else null

        val modelWishlistData = ArrayList<Pair<WishList, User>>()
        rawData?.wishlistIds?.forEach { wishlistId ->
            val wishlist = response.entities?.wishlists?.firstOrNull { it.id == wishlistId } ?: PresentingUtils.getApiWishlistById(wishlistId)
            val wishlistUser = response.entities?.users?.firstOrNull { user -> user.id == wishlist?.userId }
            if (wishlist != null && wishlistUser != null) {
                modelWishlistData.add(wishlist to wishlistUser)
            }
        }

        val item =
            ActivityFeedUIItem(
                newsfeedEntry = rawEntry,
                date = rawEntry.date,
                elapsedTime = lapseText,
                feedUser = entriesUser,
                entryUser = entryUser,
                dataUser = activeUser,
                posts = modelTaggedPostData,
                singlePost = modelPostData,
                wishlists = modelWishlistData,
                commentsUsers = commentingUsers,
                likingUsers = likingUsers,
                followersUsers = followerUsers,
                followeeUsers = followeeUsers,
                dataComment = comment,
            )

        // The callback is handed over as an ActivityFeedAdapter.Callback only if the observer
        // implements it; otherwise null is passed.
        return item.takeIf {
            ActivityFeedUtils.isSupportedNewsfeedEntry(
                entry = it,
                context = context,
                callback = callback as? ActivityFeedAdapter.Callback,
            )
        }
    }

    /**
     * Receives each loaded page. modelData is null when the response or its entries were missing,
     * and cursor is the value to pass back for the next page.
     */
    interface Observer : WeShopUICallback {
        fun onMyActivityLoaded(
            modelData: List<ActivityFeedUIItem>?,
            cursor: String?,
            forceUpdate: Boolean,
        )

        fun onMyFollowingsLoaded(
            modelData: List<ActivityFeedUIItem>?,
            cursor: String?,
            forceUpdate: Boolean,
        )
    }
}

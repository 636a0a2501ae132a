/*
 * Loads, page by page, the users who liked a post, comment or wishlist. requestLikes picks the API
 * call from the owner's type. getLikes runs it and turns the response's like list into user ids.
 * It looks each id up among the response's users and passes the found users, next cursor and
 * first-page flag to the observer.
 */
package com.solnovan.presenter

import com.solnovan.api.CommonV3Api
import com.solnovan.model.request.GetCommentLikesRequest
import com.solnovan.model.request.GetPostLikesRequest
import com.solnovan.model.request.GetWishlistLikesRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.User
import com.solnovan.ui.activity.LikesOwner
import io.reactivex.Single

class LikesPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
    UIPresenter<LikesPresenter.Observer>(observer, progressPolicy = progressPolicy) {

    interface Observer : WeShopUICallback {
        fun onLikesLoaded(likes: List<User>?, cursor: String?, isFirstPage: Boolean)
    }

    private fun getCommonApi(): CommonV3Api = getCommonV3Api()

    /**
     * Returns null for a null owner or an unlisted type, so no request is built.
     */
    private fun requestLikes(owner: LikesOwner?, cursor: String?): Single<ApiResponse>? {
        return when (owner?.ownerType) {
            LikesOwner.Type.POST ->
                getCommonApi().getPostLikes(
                    GetPostLikesRequest(
                        postId = owner.ownerId,
                        cursor = cursor
                    )
                )
            LikesOwner.Type.COMMENT ->
                getCommonApi().getCommentsLikes(
                    GetCommentLikesRequest(
                        commentId = owner.ownerId,
                        cursor = cursor
                    )
                )
            LikesOwner.Type.WISHLIST ->
                getCommonApi().getWishlistLikes(
                    GetWishlistLikesRequest(
                        wishlistId = owner.ownerId,
                        cursor = cursor
                    )
                )
            else -> null
        }
    }

    fun getLikes(likesOwner: LikesOwner?, cursor: String?) {
        executeAndSubscribeUI(
            requestLikes(likesOwner, cursor),
            actionOnSuccess = { response ->
                val nextCursor = response?.results?.pagination?.cursor
                val result = arrayListOf<User>()
                val users = response?.entities?.users
                val likes = when (likesOwner?.ownerType) {
                    // For comments and, in the else branch, posts, likes come from the entity
                    // whose id matches the owner, while wishlist likes are all users in the
                    // response. A missing list becomes empty, so the observer then gets an empty
                    // list.
                    LikesOwner.Type.COMMENT -> response?.entities?.comments?.firstOrNull { it.commentId == likesOwner.ownerId }?.likes?.map { it.userId }
                    LikesOwner.Type.WISHLIST -> response?.entities?.users?.map { it.id }
                    else -> response?.entities?.posts?.firstOrNull { it.postId == likesOwner?.ownerId }?.likes?.map { it.userId }
                } ?: emptyList()
                likes.forEach {
                    // Ids with no matching user are skipped, so the result keeps like order but
                    // may be shorter than the like list.
                    val like = users?.firstOrNull { user -> user.id == it } ?: return@forEach
                    result.add(like)
                }
                callback?.onLikesLoaded(result, nextCursor, cursor == null)
            }
        )
    }

}

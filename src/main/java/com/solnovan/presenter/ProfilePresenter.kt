package com.solnovan.presenter

import com.solnovan.api.CommonV3Api
import com.solnovan.model.request.PaginationRequest
import com.solnovan.model.request.ShareRequest
import com.solnovan.model.request.ShareRequestType
import com.solnovan.model.request.UserPostsRequest
import com.solnovan.model.response.User
import com.solnovan.model.response.WishList
import com.solnovan.realm.RealmUserFirstPurchaseHelper
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmPost
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.PresentingUtils

class ProfilePresenter(observer: Observer, silent: ProgressPolicy) : PostDetailBasePresenter<ProfilePresenter.Observer>(observer, silent) {

    /**
     * Calls getCommonV3Api() on every access; no instance is kept.
     */
    private val commonApi: CommonV3Api
        get() = getCommonV3Api()

    interface Observer : PostDetailBasePresenter.PostDetailObserver {

        /**
         * Responds to the results for {@link #getPostList(String, String, Boolean)} when recommendations were requested
         * @param posts
         * @param cursor
         */
        fun onPostsLoaded(posts: List<RealmPost>?, cursor: String?, firstPage: Boolean) {}

        /**
         * Responds to the results for {@link #getPostList(String, String, Boolean)} when questions were requested
         * @param questions
         * @param cursor
         */
        fun onQuestionsLoaded(questions: List<RealmPost>?, cursor: String?, firstPage: Boolean) {}

        fun onWishlistsLoaded(wishlists: List<WishList>?, cursor: String?, firstPage: Boolean) {}
    }

    /** ---------------------------------------------- API SECTION 2 ------------------------------------------------  */

    /**
     * Retrieves the posts of a user, either questions or recommendations,
     * keeping only the posts written by that user
     * @param userId
     * @param paginationCursor
     * @param question
     */
    fun getPostList(userId: String?, paginationCursor: String?, question: Boolean) {
        // The category string sent to the server selects questions or recommendations.
        val category = if (question) "question" else "recommendation"
        val request = UserPostsRequest(category).apply {
            this.cursor = paginationCursor
        }
        executeAndSubscribeUI(
            commonApi.getPostsByUserId(userId, request),
            actionOnSuccess = {
                if (question) {
                    // Server posts are kept only if written by userId, then swapped for their
                    // local RealmPost. Posts with no local match are dropped. The cursor is passed
                    // on unfiltered, so a page can come back short or empty while more pages
                    // remain.
                    callback?.onQuestionsLoaded(it?.entities?.posts?.filter { post ->
                        post.userId == userId
                    }?.mapNotNull { PresentingUtils.getPostById(it.postId) }, it?.results?.pagination?.cursor, paginationCursor == null)
                } else {
                    callback?.onPostsLoaded(it?.entities?.posts?.filter { post ->
                        post.userId == userId
                    }?.mapNotNull { PresentingUtils.getPostById(it.postId) }, it?.results?.pagination?.cursor, paginationCursor == null)
                }
            })
    }

    /**
     * Retrieves a user by ID; suspended or blocked users are passed on as null
     * @param id
     */
    fun getUserById(id: String, callback: ((User?) -> Unit)?) {
        // A null passed to callback can mean a missing, suspended or blocked user, or a failed
        // request. Only a missing user is recorded locally through RealmUserHelper.blockUser.
        executeAndSubscribeUI(commonApi.getUserById(id),
            actionOnSuccess = {
                val user = it?.entities?.users?.firstOrNull()
                if(user == null) {
                    RealmUserHelper.blockUser(id)
                }
                if(user?.suspended == true || user?.isBlocked == true) {
                    callback?.invoke(null)
                } else {
                    callback?.invoke(user)
                }
            },
            actionOnError = { callback?.invoke(null) }
        )
    }

    /**
     * Finds a user by their username
     * @param username
     */
    fun getUserByName(username: String, callback: ((User?) -> Unit)?) {
        // Unlike getUserById, a missing user here is not recorded as blocked. Suspended or
        // blocked users and failures still yield null.
        executeAndSubscribeUI(commonApi.getUserByName(username),
            actionOnSuccess = {
                val user = it?.entities?.users?.firstOrNull()
                if(user?.suspended == true || user?.isBlocked == true) {
                    callback?.invoke(null)
                } else {
                    callback?.invoke(user)
                }
            },
            actionOnError = { callback?.invoke(null) }
        )
    }

    /**
     * Loads the current user
     */
    fun getCurrentUser() {
        // Errors are not shown for this call. The username is saved only when present.
        // First-purchase data is stored before the observer is notified.
        executeAndSubscribeUI(commonApi.getUsersMe(), actionOnSuccess = {
            it?.entities?.users?.first()?.username?.let { username ->
                CommonsSharedPrefsManager.loggedInUsername = username
            }
            RealmUserFirstPurchaseHelper.saveFromUser(it?.entities?.users?.first())
            callback?.onUserLoaded(it?.entities?.users?.first())
        }, actionOnPreError = {})
    }

    /**
     * firstPage is true exactly when no cursor was passed in.
     */
    fun getWishlists(userId: String?, paginationCursor: String?) {
        executeAndSubscribeUI(commonApi.getWishlistsByUserId(userId, PaginationRequest(cursor = paginationCursor)),
            actionOnSuccess = {
                callback?.onWishlistsLoaded(
                    it?.entities?.wishlists, it?.results?.pagination?.cursor, paginationCursor == null
                )
            }
        )
    }

    /**
     * Makes a call to the API to share a user
     * @param userId
     */
    fun shareUser(userId: String?) {
        // userId is sent as given, with no id resolution step as in shareProduct.
        executeAndSubscribeUI(
            commonApi.shareContent(ShareRequest.ofType(ShareRequestType.USER, userId)), actionOnSuccess = {
                callback?.onResultsLoaded(it?.results)
            })
    }
}

/*
 * Fetches posts for the post detail screen, either one post by id or a user's posts page by page,
 * and reports them to the observer. Shown posts are always read back from local storage through
 * PresentingUtils.getPostById rather than taken from the response. Paged requests also signal page
 * loaded or failed.
 */
package com.solnovan.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.request.UserPostsRequest
import com.solnovan.realm.model.RealmPost
import com.solnovan.util.PresentingUtils

@StabilityInferred(parameters = 1)
class PostDetailFragmentPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
    PostDetailBasePresenter<PostDetailFragmentPresenter.Observer>(observer, progressPolicy) {

    interface Observer : PostDetailObserver,
        RealmPaginationObserver<RealmPost> {
        fun onPostsLoaded(posts: List<RealmPost>?, cursor: String?, isFirstPage: Boolean, count: Int?)
    }

    fun getPostByPostId(postId: String?) {
        executeAndSubscribeUI(api.getPostById(postId), actionOnSuccess = {
            val post = it?.entities?.posts?.find { it.postId == postId }
            if (post == null) {
                PresentingUtils.removePostById(postId)
            }
            val realmPost = PresentingUtils.getPostById(postId)
            if (realmPost != null) {
                callback?.onPostsLoaded(listOf(realmPost), cursor = null, isFirstPage = true, count = null)
            } else {
                callback?.showProgress(false, progressPolicy)
            }
        })
    }

    fun getPostsByUserId(userId: String?, paginationCursor: String?) {
        val body = UserPostsRequest()
        body.cursor = paginationCursor
        executeAndSubscribeUI(api.getPostsByUserId(userId, body), actionOnSuccess = {
            val posts = it?.entities?.posts?.filter { it.userId == userId }
                ?.mapNotNull { PresentingUtils.getPostById(it.postId) }
            callback?.onPostsLoaded(posts, cursor = it?.results?.pagination?.cursor, isFirstPage = paginationCursor == null, count = posts?.size)
        },
            actionOnError = {
                if (!paginationCursor.isNullOrEmpty()) {
                    callback?.onPageFailed()
                }
            },
            actionOnPreSuccess = {
                if (!paginationCursor.isNullOrEmpty()) {
                    callback?.onPageLoaded()
                }
            }
        )
    }
}

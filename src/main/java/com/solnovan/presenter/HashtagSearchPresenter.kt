/*
 * Searches posts by hashtag one page at a time. getPosts sends the query and cursor to the common
 * API and resolves the returned post ids to locally stored posts. It passes those posts, the next
 * cursor and a first-page flag to the observer.
 */
package com.solnovan.presenter

import com.solnovan.api.CommonV3Api
import com.solnovan.model.request.SearchHashtagRequest
import com.solnovan.realm.model.RealmPost
import com.solnovan.util.PresentingUtils

class HashtagSearchPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
    PostDetailBasePresenter<HashtagSearchPresenter.Observer>(observer, progressPolicy) {

    private fun getCommonApi(): CommonV3Api = getCommonV3Api()

    interface Observer : PostDetailObserver {
        fun onPostsLoaded(posts: List<RealmPost>?, cursor: String?, isFirstPage: Boolean)
    }

    /**
     * The query's first character is dropped before sending, so "#sale" is searched as "sale". A
     * null cursor marks the first page.
     */
    fun getPosts(query: String?, cursor: String?) {
        executeAndSubscribeUI(
            getCommonApi().searchHashtag(SearchHashtagRequest(query?.substring(1), cursor = cursor)),
            actionOnSuccess = { response ->
                val baseResult = response?.results?.pagination
                val ids = response?.entities?.posts?.map { it.postId }?.mapNotNull { id ->
                    PresentingUtils.getPostById(id)
                }
                callback?.onPostsLoaded(ids, cursor = baseResult?.cursor, isFirstPage = cursor == null)
            }
        )
    }

}

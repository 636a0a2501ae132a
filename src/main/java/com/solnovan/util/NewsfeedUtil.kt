package com.solnovan.util

import com.solnovan.api.CommonV3Api
import com.solnovan.model.NewsfeedEntry
import com.solnovan.model.request.GetNewsfeedRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.presenter.WeShopBasePresenter

import io.reactivex.Single

import java.util.concurrent.TimeUnit

object NewsfeedUtil {

    private const val NEWSFEED_POLL_LIMIT = 5
    private const val NEWSFEED_POLL_TIMEOUT_SECONDS = 5L

    private fun getNewsfeedRequestInternal(page: String?, limit: Int): Single<ApiResponse> {
        val type =
            GetNewsfeedRequest.Type.SOCIAL_FEED
        val request: GetNewsfeedRequest = GetNewsfeedRequest.of(type)
        request.cursor = page
        request.limit = limit
        return getApi().getNewsfeed(request)
    }

    fun getApi(): CommonV3Api {
        return WeShopBasePresenter.getApiForClass(
            CommonV3Api::class.java
        ) as CommonV3Api
    }

    private fun createPollNewsfeedRequestUntilReady(postId: String): Single<ApiResponse> {
        // Each poll fetches the first page (null cursor, 5 entries) and checks it for the post;
        // the whole poll is limited to 5 seconds.
        return ObservableHelper.createPollingRequest(
            getNewsfeedRequestInternal(null, NEWSFEED_POLL_LIMIT),
            { value -> isNewsfeedHasPost(postId, value.currentUserData?.newsfeedEntries) }
        ).timeout(NEWSFEED_POLL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

    /**
     * Returns false for a null or empty list.
     */
    internal fun isNewsfeedHasPost(postId: String?, entities: List<NewsfeedEntry>?): Boolean {
        if (!entities.isNullOrEmpty()) {
            for (entry in entities) {
                if (entry.data?.postId == postId) return true
            }
        }
        return false
    }

    /**
     * Request a newsfeed as usual when there is no `readyPostId` or when the
     * newsfeed has loaded post with given id [readyPostId]. This method does a polling
     * with limited retries when the post is not loaded on first try.
     *
     * @param page the page
     * @param readyPostId the post id which must be exists in the result.
     * @return an observable for [ApiResponse]
     */
    fun getDefaultNewsfeedRequest(page: String?, readyPostId: String?): Single<ApiResponse> {
        // Normal page size; the readiness poll uses the smaller NEWSFEED_POLL_LIMIT instead.
        val defaultRequest = getNewsfeedRequestInternal(page, 20)
        var request = defaultRequest

        if (!readyPostId.isNullOrEmpty()) {
            // A poll error or timeout becomes an empty ApiResponse, so the real page request still
            // runs, and its result replaces the poll's.
            request = createPollNewsfeedRequestUntilReady(readyPostId)
                .onErrorReturn { ApiResponse() }
                .flatMap {
                    defaultRequest
                }
        }

        return request
    }
}

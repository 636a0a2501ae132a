/*
 * Loads one page of the newsfeed, optionally joined with the home slides, and hands the mapped
 * entries to the observer with the next cursor. getMyFeed starts from the default feed request,
 * may wrap it in a slides-first chain, then subscribes with a swipe-refresh indicator.
 */
package com.solnovan.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.model.response.HomeSlidesResponse
import com.solnovan.util.NewsfeedUtil
import com.solnovan.util.PresentingUtils
import io.reactivex.Single

@StabilityInferred(parameters = 1)
class NewsfeedPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
    PostDetailBasePresenter<NewsfeedPresenter.Observer>(observer, progressPolicy) {

    interface Observer : PostDetailObserver {
        fun onNewsfeedLoaded(
            list: List<SocialfeedItemPresentation>,
            cursor: String?,
            isFirstPage: Boolean
        )
    }

    fun getMyFeed(
        cursor: String?,
        subreddit: String?,
        loadSlidesIfFirstPage: Boolean
    ) {
        var request = NewsfeedUtil.getDefaultNewsfeedRequest(cursor, subreddit)
        // Slides are fetched only for a first page, meaning a null, empty or whitespace cursor.
        if (loadSlidesIfFirstPage && (cursor == null || cursor.isBlank())) {
            val slidesRequest: Single<HomeSlidesResponse> = getHomeFeedSlidesApi().getHomeFeedSlides()
            // The feed request is captured here because request is reassigned to the chained one
            // just below.
            val baseFeedRequest = request
            // Load the slides first, then attach them to the feed response
            request = slidesRequest.flatMap { slidesResponse ->
                baseFeedRequest.map {
                    it.slidesResponse = slidesResponse
                    it
                }
            }
        }

        executeAndSubscribeUI(
            request,
            actionOnSuccess = {
                val isFirstPage = cursor == null
                val list = PresentingUtils.mapNewsfeedEntries(it, isFirstPage)
                callback?.onNewsfeedLoaded(list, cursor = it?.results?.pagination?.cursor, isFirstPage = isFirstPage)
            },
            forceProgressBarType = ProgressBarType.SWIPE_REFRESH
        )
    }

}

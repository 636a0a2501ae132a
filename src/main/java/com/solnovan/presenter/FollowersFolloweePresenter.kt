/*
 * Loads one page of a user's followees or followers and hands it to the observer, tagged with the
 * tab it belongs to. Both methods send the caller's cursor and return the response's next cursor,
 * so the caller pages by feeding that value back in.
 */
package com.solnovan.presenter

import com.solnovan.api.CommonV3Api
import com.solnovan.model.request.PaginationRequest
import com.solnovan.model.response.User
import com.solnovan.ui.fragment.follow.content.FollowContentTab

class FollowersFolloweePresenter(observer: Observer, silent: ProgressPolicy) :
    PostDetailBasePresenter<FollowersFolloweePresenter.Observer>(observer, silent) {

    /**
     * hasPagination is true only for the first page, when nextPageId is null; any call with a
     * cursor reports false. Results are tagged FOLLOWINGS.
     */
    fun getFollowees(userId: String?, nextPageId: String?) {
        executeAndSubscribeUI(commonApi.getFollowees(userId, PaginationRequest(cursor = nextPageId)),
            actionOnSuccess = {
                callback?.onFollowListLoaded(it?.entities?.users, it?.results?.pagination?.cursor,
                    nextPageId == null, FollowContentTab.FOLLOWINGS)
            })
    }

    /**
     * Same paging rule as getFollowees, but the results are tagged FOLLOWERS.
     */
    fun getFollowers(userId: String?, nextPageId: String?) {
        executeAndSubscribeUI(commonApi.getFollowers(userId, PaginationRequest(cursor = nextPageId)), actionOnSuccess = {
            callback?.onFollowListLoaded(it?.entities?.users, it?.results?.pagination?.cursor,
                    nextPageId == null, FollowContentTab.FOLLOWERS)
        })
    }

    private val commonApi: CommonV3Api
        get() = getCommonV3Api()

    interface Observer : PostDetailBasePresenter.PostDetailObserver {
        // users is null when the response or its entities are null; nextPageId is the cursor for
        // the following call.
        fun onFollowListLoaded(users: List<User>?, nextPageId: String?,
                               hasPagination: Boolean, tab: FollowContentTab)
    }
}

/*
 * Loads one page of a user's wishlists through the common API and passes the list, the next-page
 * cursor and a first-page flag to the observer. It extends PostDetailBasePresenter, so its
 * observer must also meet that base's observer contract.
 */
package com.solnovan.presenter

import com.solnovan.api.CommonV3Api
import com.solnovan.model.request.PaginationRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.WishList

class WishlistPresenter(observer: Observer, silent: ProgressPolicy) :
    PostDetailBasePresenter<WishlistPresenter.Observer>(observer, silent) {
    fun loadWishlists(username: String?, cursor: String?) {
        // isFirstPage is true only when no cursor was given: loadWishlists("a", null) reports
        // true, while passing back a cursor from an earlier response reports false.
        executeAndSubscribeUI(
            commonApi.getWishlistsByUserId(username, PaginationRequest(cursor)),
            actionOnSuccess = { response: ApiResponse? ->
                callback?.onWishlistsLoaded(
                    response?.entities?.wishlists,
                    response?.results?.pagination?.cursor,
                    cursor == null
                )
            }
        )
    }

    interface Observer : PostDetailBasePresenter.PostDetailObserver {
        fun onWishlistsLoaded(wishlists: List<WishList>?, cursor: String?, isFirstPage: Boolean)
    }

    /**
     * getCommonV3Api() is called on every access, not cached.
     */
    private val commonApi: CommonV3Api
        get() = getCommonV3Api()
}

/*
 * Finds the parent of a comment by fetching the comment and reading its first root comment. The
 * parent can be a post or a wishlist. Results reach callers as NetworkRequest states through
 * RequestParentCallback. observeParentComment is a simpler form that takes separate loading and
 * success handlers.
 */
package com.solnovan.presenter.requester

import com.solnovan.navigation.helper.CommentNavigationHelper.Parent
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.presenter.WeShopUICallback
import com.solnovan.rest.CommentApis
import com.solnovan.util.functional.NetworkRequest

/**
 * As a value class, it only wraps the presenter and keeps no state of its own.
 */
@JvmInline
value class ParentCommentRequester<Callback : WeShopUICallback>(private val presenter: WeShopBasePresenter<Callback>) {

    class UnableLoadParentException : Exception()

    fun interface RequestParentCallback {
        fun onResult(networkRequest: NetworkRequest<*>)
    }

    fun requestParentComment(commentId: String?,
                             callback: RequestParentCallback)
    {
        // When commentId is null, no request is made and the callback is never called.
        if(commentId != null){
            presenter.executeAndSubscribeUI(WeShopBasePresenter.getApiForClass(CommentApis::class.java).getCommentsByCommentId(commentId), actionOnSuccess = { response ->
                val parentObject =
                        when(val parentNode = response?.entities?.rootComments?.firstOrNull())
                        {
                            null -> NetworkRequest.Failure(UnableLoadParentException())
                            else -> {
                                // When a node has both IDs, the post wins over the wishlist.
                                if(parentNode.postId != null)
                                    NetworkRequest.Success(Parent.Post(parentNode.postId!!))
                                else if(parentNode.wishlistId != null)
                                    NetworkRequest.Success(Parent.WishList(parentNode.wishlistId!!))
                                else
                                    NetworkRequest.Failure(UnableLoadParentException())
                            }
                        }
                callback.onResult(parentObject)
            }, actionOnLoadStart = {
                callback.onResult(NetworkRequest.Loading(false))
            }, actionOnLoadEnd = {
                callback.onResult(NetworkRequest.Loading(true))
            })
        }
    }

    fun observeParentComment(commentId: String?,
                             onLoading: (NetworkRequest<*>) -> Unit,
                             onSuccess: (NetworkRequest<*>) -> Unit)
    =
            requestParentComment(commentId, callback = RequestParentCallback {
                // Wraps the two lambdas in a RequestParentCallback that handleRequest routes by
                // state.
                networkRequest -> handleRequest(onLoading, onSuccess, networkRequest) })

    private fun handleRequest( onLoading: (NetworkRequest<*>) -> Unit,
                               onSuccess: (NetworkRequest<*>) -> Unit,
                               networkRequest: NetworkRequest<*>)
    {
        // Failures are dropped here, so observeParentComment callers never see them. onLoading
        // gets both loading states.
        when(networkRequest){
            is NetworkRequest.Loading ->{
                onLoading.invoke(networkRequest)
            }
            is NetworkRequest.Failure ->{
                //ignore.
            }
            is NetworkRequest.Success -> {
                onSuccess.invoke(networkRequest)
            }
        }

    }
}

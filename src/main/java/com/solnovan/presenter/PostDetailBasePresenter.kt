/*
 * Provides post actions shared by presenters whose observers extend PostDetailObserver: opening a
 * post for editing, liking or unliking, sharing and removing. Each action sends one call through
 * api, which resolves to defaultV3Api, via executeAndSubscribeUI and reports the result through
 * the callback or navigation.
 */
package com.solnovan.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.api.CommonV3Api
import com.solnovan.model.request.ShareRequest
import com.solnovan.model.request.ShareRequestType
import com.solnovan.navigation.BaseNavigationProvider
import com.solnovan.realm.model.RealmPost
import com.solnovan.ui.applyBottomUpTransition
import com.solnovan.util.PresentingUtils
import com.solnovan.ui.applyBottomUpTransition

@StabilityInferred(parameters = 2)
abstract class PostDetailBasePresenter<T : PostDetailBasePresenter.PostDetailObserver>(
    callback: T,
    progressPolicy: ProgressPolicy
) : UIPresenter<T>(callback, progressPolicy) {

    interface PostDetailObserver: WeShopUICallback {
        /**
         * Has an empty default body, so observers need not handle removals.
         */
        fun onPostRemoved(realmPost: RealmPost) {}
    }

    override val api: CommonV3Api
        get() = defaultV3Api

    /**
     * Load post and then, if found, open it for editing; otherwise remove it locally
     */
    fun getPostForEditMode(postId: String, isRefresh: Boolean) {
        executeAndSubscribeUI(api.getPostById(postId), actionOnSuccess = {
            val post = it?.entities?.posts?.find { it.postId == postId }
            if (post != null) {
                // Navigation and the bottom-up transition are run on the UI thread.
                runOnUiThread {
                    BaseNavigationProvider.resolveNavigator(context)?.goToPostEdit(context, post, 2032)
                    applyBottomUpTransition(getActivity())
                }
            } else {
                // With no match the local copy is dropped and progress hidden, since no screen
                // opens.
                PresentingUtils.removePostById(postId)
                callback?.showProgress(false, progressPolicy)
            }
        },
            forceProgressBarType = if (isRefresh) ProgressBarType.SWIPE_REFRESH else ProgressBarType.DIALOG
        )
    }

    fun likePost(
        postId: String?,
        isLiked: Boolean?,
        successAction: (Any?) -> Unit = {}
    ) {
        if (postId == null) {
            return
        }
        // isLiked is the current state: true sends unlike, while false or null sends like.
        val request = if (isLiked == true)
            api.unlikePost(postId)
        else
            api.likePost(postId)
        executeAndSubscribeUI(request, actionOnSuccess = successAction)
    }


    fun onSharePost(postId: String?) {
        if (postId == null) {
            return
        }
        val body = ShareRequest
            .ofType(ShareRequestType.POST, postId)
        executeAndSubscribeUI(
            api.shareContent(body),
            actionOnSuccess = { callback?.onResultsLoaded(it?.results) })
    }


    fun removePost(postItem: RealmPost) {
        // A post without an id is ignored; otherwise onPostRemoved receives this same local object
        // after the server confirms.
        postItem.id?.let {
            executeAndSubscribeUI(
                api.removePostById(it),
                actionOnSuccess = {
                    callback?.onPostRemoved(postItem)

                }
            )
        }
    }


}

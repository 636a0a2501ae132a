/*
 * Deletes the temporary files for a post's media, then tells the observer the post is ready,
 * passing newPost and postId through unchanged.
 */
package com.solnovan.presenter

import com.solnovan.model.MediaViewModel
import com.solnovan.util.PostMediaUtils

class CreateEditPostActivityPresenter(observer: Observer, policy: ProgressPolicy) :
    UIPresenter<CreateEditPostActivityPresenter.Observer>(observer, policy) {
    interface Observer : WeShopUICallback {
        fun onPostReady(newPost: Boolean?, postId: String?)
    }

    fun deleteTempFiles(mediaList: ArrayList<MediaViewModel>, newPost: Boolean?, postId: String?) {
        val deleteTempFileRequest = PostMediaUtils.getDeleteTempFileRequest(context, mediaList)
        // An empty pre-error action is passed. On failure, onPostReady is not called.
        executeAndSubscribeUI(
            deleteTempFileRequest,
            actionOnSuccess = { callback?.onPostReady(newPost, postId) },
            forceProgressBarType = ProgressBarType.DIALOG,
            actionOnPreError = {},
        )
    }
}

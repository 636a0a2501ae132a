/*
 * Fetches question backgrounds through the PostEditorApis service and passes the list to the
 * observer, which receives null when the response or its results are missing.
 */
package com.solnovan.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.response.Image
import com.solnovan.rest.PostEditorApis

@StabilityInferred(parameters = 1)
class AlbumPresenter(
    observer:  Observer,
    silent: ProgressPolicy,
) : UIPresenter<AlbumPresenter.Observer>(
    observer, silent
) {

    interface Observer : WeShopUICallback {
        fun onBackgroundsLoaded(backgrounds: ArrayList<Image>?)
    }

    fun fetchQuestionBackgrounds() {
        // Asks for a dialog progress bar on this call, whatever ProgressPolicy the presenter was
        // built with.
        executeAndSubscribeUI(
            WeShopBasePresenter.getApiForClass(PostEditorApis::class.java).getQuestionBackgrounds(),
            actionOnSuccess = { response ->
                callback?.onBackgroundsLoaded(response?.results?.backgrounds)
            },
            forceProgressBarType = ProgressBarType.DIALOG
        )
    }
}

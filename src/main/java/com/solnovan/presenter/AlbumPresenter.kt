package com.solnovan.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.response.Image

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
        // No onError is passed, so only a response reaches the callback. A null response or
        // missing backgrounds arrive as null.
        execute(
            WeShopBasePresenter.api().getQuestionBackgrounds(),
            onResponse = { response ->
                callback?.onBackgroundsLoaded(response?.results?.backgrounds)
            },
            progressBarType = ProgressBarType.DIALOG
        )
    }
}

/*
 * Loads question background data from the post editor API, then narrows its font list to the fonts
 * that the availability check reports as usable, and passes font colors and fonts to the observer.
 * The background request is chained into the FontsProvider availability request, so the observer
 * hears back only after both have finished.
 */
package com.solnovan.presenter

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.FontResponse
import com.solnovan.rest.PostEditorApis
import com.solnovan.util.FontsProvider

import io.reactivex.Single

class CustomizeQuestionFragmentPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
    UIPresenter<CustomizeQuestionFragmentPresenter.Observer>(observer, progressPolicy) {

    /**
     * Get question backgrounds and the available fonts
     */
    fun fetchQuestionBackgroundsAndFonts() {
        val api = getApiForClass(PostEditorApis::class.java)
        // Replaces results.fonts with only the available fonts; if results is null, the response
        // passes through unchanged.
        val request: Single<ApiResponse> = api.questionBackgrounds
                .flatMap { apiResponse ->
                    return@flatMap FontsProvider.getFontsAvailabilityRequest(context, apiResponse.results?.fonts).flatMap { availableFontsResponses ->

                        // Keep only the fonts that are available
                        apiResponse.results?.let { results ->
                            results.fonts = ArrayList(availableFontsResponses.filter { it.available }.map { it.font }.filterIsInstance(FontResponse::class.java))
                        }

                        // Emits the same response object, now holding the filtered font list.
                        return@flatMap Single.just(apiResponse)
                    }
                }

        // Forces no progress bar for this fetch, whatever the policy; a failed chain calls
        // showError.
        executeAndSubscribeUI(request, actionOnSuccess = {
            callback?.showFonts(it?.results?.fontColors, it?.results?.fonts)
        }, actionOnError = {
            callback?.showError()
        }, forceProgressBarType = ProgressBarType.NONE)
    }

    interface Observer : WeShopUICallback {
        fun showFonts(
            fontColors: ArrayList<String>?,
            fontTypes: ArrayList<FontResponse>?
        )

        fun showError()
    }

}

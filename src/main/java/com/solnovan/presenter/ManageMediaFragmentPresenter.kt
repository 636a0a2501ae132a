/*
 * Square-crops a locally stored image and reports the result to the observer. The request from
 * MediaUtil yields file info, which SquareCropMediaRequest turns into an image model.
 */
package com.solnovan.presenter

import android.net.Uri
import com.solnovan.CommonsApplication
import com.solnovan.model.ImageMediaModel
import com.solnovan.util.MediaUtil

class ManageMediaFragmentPresenter(
    view: Observer,
    progressPolicy: ProgressPolicy
): UIPresenter<ManageMediaFragmentPresenter.Observer>(view, progressPolicy) {

    interface Observer : WeShopUICallback {
        fun onMediaCropped(model: ImageMediaModel)
        fun onCropError(error: Throwable)
    }

    /**
     * The URL string is parsed as a Uri and theMax is passed through unchanged. Progress stays
     * silent for this call while errors are still notified.
     */
    fun squareCropMedia(mediaLocalStorageUrl: String, theMax: Int?) {
        val context = CommonsApplication.context
        val uri = Uri.parse(mediaLocalStorageUrl)
        executeAndSubscribeUI(
            MediaUtil.getSquareCropImageAndGetUriRequest(
                context,
                uri,
                theMax
            ).map(SquareCropMediaRequest),
            actionOnSuccess = {
                if (it != null) {
                    callback?.onMediaCropped(it)
                } else {
                    // A null model from the conversion is not forwarded to the observer, and the
                    // base failure display runs instead.
                    displayFailure()
                }
            },
            actionOnError = { callback?.onCropError(it) },
            overrideProgressPolicy = ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR)
    }

}

/*
 * Uploads one image from a content uri as a multipart form part, and asks the platform API whether
 * a claim would duplicate an existing one. The observer gets the upload result together with the
 * original uri. Duplicate checks notify the listener on both success and error, passing null on
 * error.
 */
package com.solnovan.presenter

import android.net.Uri
import com.solnovan.model.MimeType
import com.solnovan.model.claim.ClaimType
import com.solnovan.model.response.ClaimPhotoUpload
import com.solnovan.model.response.ClaimResourceResponse
import com.solnovan.ui.fragment.claim.IDuplicateClaimListener
import com.solnovan.util.FileUtils
import io.reactivex.Single
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ClaimStepFourPresenter(observer: Observer, silent: ProgressPolicy) : UIPresenter<ClaimStepFourPresenter.Observer>(observer, silent) {

    interface Observer : WeShopUICallback, IDuplicateClaimListener {

        fun onPhotoUploaded(upload: ClaimPhotoUpload?, uri: Uri)

    }

    /*
    Upload single image to platformJs for use in a claim
     */
    private fun uploadImage(uri: Uri): Single<ClaimResourceResponse<ClaimPhotoUpload>>? {
        // A uri that cannot be turned into a local file yields null instead of a request.
        val file: File = FileUtils.uriToFile(context, uri) ?: return null
        val mimeType = MimeType.byUri(uri.toString()).toString()
        val fileBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("image", file.name, fileBody)
        return WeShopBasePresenter.getPlatformJsApi().onUploadImage(part)
    }


    fun checkForDuplicateClaims(type: ClaimType?, transactionId: String? = null, merchantId: String? = null, clickId: String? = null) {
        // Without a type or its request path, nothing is sent and the listener is not called.
        val path = type?.requestString ?: return
        executeAndSubscribeUI(WeShopBasePresenter.getPlatformJsApi().checkClaimForDuplicates(path, transactionId, merchantId, clickId), actionOnSuccess = {
            callback?.onDuplicatesFound(it?.resource)
        }, actionOnError = {
            callback?.onDuplicatesFound(null)
        })
    }

    fun onSendClaim(uri: Uri?) {
        uri ?: return
        // The source uri is passed back with the result so the observer can tie the upload to the
        // image that was picked.
        executeAndSubscribeUI(uploadImage(uri), actionOnSuccess = {
            callback?.onPhotoUploaded(it?.resource, uri)
        }, actionOnError = {})
    }

}

/*
 * Turns the claim form's fields and already uploaded photo records into a claim request, posts it
 * to the platform API and hands the created claim to the observer. A null transaction id ends the
 * call before anything is built. Failures go to an empty error handler, so the observer only hears
 * about success.
 */
package com.solnovan.presenter

import com.solnovan.model.request.ClaimRequest
import com.solnovan.model.response.ClaimPhotoUpload
import com.solnovan.model.response.ClaimResourceResponse
import com.solnovan.model.response.ClaimResponse

class ClaimPostPresenter(observer: Observer, silent: ProgressPolicy) : UIPresenter<ClaimPostPresenter.Observer>(observer, silent) {

    interface Observer : WeShopUICallback {

        fun onClaimCreated(response: ClaimResponse?)

    }

    fun onPrepareNewClaim(transactionId: String?,
                     orderNumber: String?,
                     name: String?,
                     email: String?,
                     phone: String?,
                     address: String?,
                     comments: String?,
                     photos: ArrayList<ClaimPhotoUpload>?,
                     merchantId: String?) {
        transactionId ?: return

        // Each photo adds its image id, or an empty string when it has none, so the list has one
        // entry per photo. Null photos give a null list.
        val photoIds = photos?.map { it.claimImageId.orEmpty() } as ArrayList<String>?

        val merchantIds = if (merchantId != null)
        listOf(merchantId)
                       else
        null

        val request = ClaimRequest(transactionId, orderNumber, name, email, phone, address, comments, photoIds, merchantIds)
        executeAndSubscribeUI(WeShopBasePresenter.getPlatformJsApi().onCreateClaim(request), actionOnSuccess = { response ->
            callback?.onClaimCreated(response?.resource)
        }, actionOnError = {})
    }

}

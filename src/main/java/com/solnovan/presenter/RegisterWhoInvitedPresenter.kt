/*
 * Checks whether a typed username belongs to a founder, sending it lowercased on an
 * unauthenticated request that shows errors but no progress.
 */
package com.solnovan.presenter

import com.solnovan.model.request.IsFounderRequest

class RegisterWhoInvitedPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
    UIPresenter<RegisterWhoInvitedPresenter.Observer>(observer, progressPolicy) {

    interface Observer : WeShopUICallback {
        fun onFounderExistsChecked(username: String, founderExists: Boolean)
    }

    fun validateFounderUsername(username: String) = executeAndSubscribeUI(
        getCommonV3Api().isFounder(
            IsFounderRequest(
                username = username.lowercase())
        ),
        actionOnSuccess = { response ->
            val founderExists = response?.founderExists
            founderExists?.let {
                // The callback gets the lowercased name, so "Anna" is reported as "anna"; a null
                // founderExists skips the callback entirely.
                callback?.onFounderExistsChecked(username.lowercase(), it)
            }
        },
        overrideProgressPolicy = ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR,
        isAuthenticatedRequest = false)
}

package com.solnovan.presenter

import com.solnovan.model.request.IsFounderRequest

class RegisterWhoInvitedPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
    UIPresenter<RegisterWhoInvitedPresenter.Observer>(observer, progressPolicy) {

    interface Observer : WeShopUICallback {
        fun onFounderExistsChecked(username: String, founderExists: Boolean)
    }

    fun validateFounderUsername(username: String) = executeRequest(
        call = getCommonV3Api().isFounder(
            IsFounderRequest(
                founder_user_name = username.lowercase())
        ),
        onSuccess = { response ->
            val founderExists = response?.founderExists
            founderExists?.let {
                // The observer hears nothing when the reply lacks founderExists. The username is
                // reported lowercased, matching what was sent.
                callback?.onFounderExistsChecked(username.lowercase(), it)
            }
        },
        showProgress = false
    )
}

/*
 * Completes a light registration by sending the given token, together with the platform string
 * "android", to the auth API.
 */
package com.solnovan.presenter

import com.solnovan.model.FinishLightRegistrationRequest
import com.solnovan.rest.AuthApi

class FinishLightRegistrationPresenter(observer: Observer, silent: ProgressPolicy) :
    UIPresenter<FinishLightRegistrationPresenter.Observer>(observer, silent) {

    fun finishRegistration(token: String) {
        // The call is handed to wrapAndExecuteAsOauth2Request with no success action of its own.
        wrapAndExecuteAsOauth2Request(getApiForClass(AuthApi::class.java).finishLightRegistration(
            FinishLightRegistrationRequest(token, "android")))
    }

    interface Observer : WeShopUICallback
}

/*
 * Finishes a light registration using the token query parameter of the launching link. When no
 * user is logged in and a token is present, it shows progress and asks the presenter to finish
 * registration. Otherwise it opens main and finishes. A token refresh first flags a pending
 * pre-register action; an auth failure forces the base dialog and sends the user to the launcher.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.oauth2.WeShopOauth2AccessToken
import com.solnovan.presenter.FinishLightRegistrationPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.SessionUtil

class LightRegisterHandleActivity :
    BaseContentActivity<FinishLightRegistrationPresenter>(),
    FinishLightRegistrationPresenter.Observer {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing intent data or a missing token parameter yields null, which leads to the
        // main-screen branch.
        handleRegistrationToken(intent?.data?.getQueryParameter("token"))
    }

    override fun onTokenRefreshed(accessToken: WeShopOauth2AccessToken?) {
        // Stored before super runs, so the flag is already set when the base handling continues.
        CommonsSharedPrefsManager.updatePreRegisterAction {
            needToPerformAction = true
        }
        super.onTokenRefreshed(accessToken)
    }

    override fun onAuthFailure(
        throwable: Throwable?,
        showDialog: Boolean,
        canRetry: Boolean,
        isSessionInvalid: Boolean
    ) {
        // showDialog is always passed as true whatever the caller sent. The qualified super picks
        // BaseContentActivity's implementation among the supertypes.
        super<BaseContentActivity>.onAuthFailure(throwable, true, canRetry, isSessionInvalid)
        getActivityNavigator()?.goToLauncher(this)
    }

    private fun handleRegistrationToken(token: String?) {
        if (!SessionUtil.userIsLoggedIn() && token != null) {
            showProgress(true, ProgressPolicy.NOTIFY_PROGRESS)
            getPresenter().finishRegistration(token)
        } else {
            getActivityNavigator()
                ?.goToMain(this)
            finish()
        }
    }

    override fun buildPresenterInstance(
        progressPolicy: ProgressPolicy
    ): FinishLightRegistrationPresenter {
        return FinishLightRegistrationPresenter(this, progressPolicy)
    }

    companion object
}

/*
 * Changes the user's email or password, each through its own endpoint. On success it notifies the
 * observer, and both calls force a dialog progress indicator.
 */
package com.solnovan.presenter

import com.solnovan.model.request.UpdateUserRequest
import com.solnovan.rest.SettingsApi

class SettingsLoginDetailsFragmentPresenter(observer: Observer, silent: ProgressPolicy):
		UIPresenter<SettingsLoginDetailsFragmentPresenter.Observer>(observer, silent) {

	//*********** Change Email API ***********//
	fun changeEmail(email: String) {
		// Only email is set, so the other request fields keep their constructor defaults.
		val updateEmailRequest = UpdateUserRequest(email = email)
		val request = getApiForClass(SettingsApi::class.java).putUpdateUserEmail(updateEmailRequest)
		executeAndSubscribeUI(request, actionOnSuccess = {
			callback?.onEmailChanged()
			},
			forceProgressBarType = ProgressBarType.DIALOG
		)
	}

	//*********** Change Password API ***********//
	fun changePassword(password: String) {
		val updatePasswordRequest = UpdateUserRequest(password = password)
		// Unlike changeEmail, the password change goes through the common V3 API rather than
		// SettingsApi.
		val request = getCommonV3Api().putChangePassword(updatePasswordRequest)
		executeAndSubscribeUI(request, actionOnSuccess = {
				callback?.onPasswordChanged()
			},
			forceProgressBarType = ProgressBarType.DIALOG
		)
	}

	//*********** Observer Interface ***********//
	interface Observer: WeShopUICallback {
		fun onEmailChanged()
		fun onPasswordChanged()
	}
}

/*
 * Sends an account deactivation request through the settings API and, only after it succeeds,
 * calls the observer's onAccountDeactivated, forcing a dialog-style progress indicator.
 */
package com.solnovan.presenter

import com.solnovan.rest.SettingsApi

class SettingsDeleteAccountPresenter(observer: Observer, silent: ProgressPolicy): UIPresenter<SettingsDeleteAccountPresenter.Observer>(observer, silent) {
	/**
	 * This is a getter, not a stored field, so each access calls getApiForClass again.
	 */
	private val settingsApi: SettingsApi get() = getApiForClass(SettingsApi::class.java)

	//*********** Delete Account ***********//
	fun deactivateAccount() {
		val request = this.settingsApi.deactivateAccount()
		executeAndSubscribeUI(request, actionOnSuccess = {
				callback?.onAccountDeactivated()
			},
			forceProgressBarType = ProgressBarType.DIALOG
		)
	}

	//*********** Observer Interface ***********//
	interface Observer: WeShopUICallback {
		fun onAccountDeactivated()
	}
}

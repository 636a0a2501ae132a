/*
 * Loads and saves a user's email notification settings through the platform JS API and reports
 * each success to the update listener. The two calls are independent, and neither passes a
 * progress type or an error action.
 */
package com.solnovan.presenter

import com.solnovan.model.request.NotificationSettingsUpdateRequest
import com.solnovan.model.response.NotificationsSettingsWrapper

class SettingsEmailNotificationsPresenter(updateListener: UpdateListener, silent: ProgressPolicy):
		UIPresenter<SettingsEmailNotificationsPresenter.UpdateListener>(updateListener, silent) {

	//*********** Email Notifications API ***********//
    fun getEmailNotificationsSettings(userID: String) {
	    val request = getPlatformJsApi().getEmailNotificationsSettings(userID)
	    executeAndSubscribeUI(request, actionOnSuccess = {
			    callback?.onEmailNotificationsSettingsLoaded(it)
		    }
	    )
    }

	fun updateEmailNotificationsSettings(userID: String, newPushNotificationSettings: NotificationSettingsUpdateRequest) {
		val request = getPlatformJsApi().updateEmailNotificationsSettings(userID, newPushNotificationSettings)
		// The listener gets no data on success, so callers must reload with
		// getEmailNotificationsSettings to see the saved state.
		executeAndSubscribeUI(request, actionOnSuccess = {
				callback?.onEmailNotificationsUpdated()
			}
		)
	}

	//*********** Update Listener ***********//
	interface UpdateListener : WeShopUICallback {
		fun onEmailNotificationsUpdated()
		/**
		 * The payload is passed straight from the load response and is nullable, so
		 * implementations must handle null.
		 */
		fun onEmailNotificationsSettingsLoaded(payload: NotificationsSettingsWrapper.NotificationsSettingsResponse?)
	}
}

/*
 * Loads and saves a user's push notification settings through the platform JS API, passing each
 * success to the update listener. Neither call passes a progress type or an error action, and the
 * load and update requests are independent of each other.
 */
package com.solnovan.presenter

import com.solnovan.model.request.NotificationSettingsUpdateRequest
import com.solnovan.model.response.NotificationsSettingsWrapper

class SettingsPushNotificationsPresenter(updateListener: UpdateListener, silent: ProgressPolicy):
		UIPresenter<SettingsPushNotificationsPresenter.UpdateListener>(updateListener, silent) {

	//*********** Push Notifications API ***********//
    fun getPushNotificationsSettings(userID: String) {
	    val request = getPlatformJsApi().getPushNotificationsSettings(userID)
	    executeAndSubscribeUI(request, actionOnSuccess = {
			    callback?.onPushNotificationsSettingsLoaded(it)
		    }
	    )
    }

	fun updatePushNotificationsSettings(userID: String, newPushNotificationSettings: NotificationSettingsUpdateRequest) {
		val request = getPlatformJsApi().updatePushNotificationsSettings(userID, newPushNotificationSettings)
		// On success the listener gets no data, so getPushNotificationsSettings must be called
		// again to see the saved settings.
		executeAndSubscribeUI(request, actionOnSuccess = {
				callback?.onPushNotificationsUpdated()
			}
		)
	}

	//*********** Update Listener ***********//
	interface UpdateListener : WeShopUICallback {
		fun onPushNotificationsUpdated()
		fun onPushNotificationsSettingsLoaded(payload: NotificationsSettingsWrapper.NotificationsSettingsResponse?)
	}
}

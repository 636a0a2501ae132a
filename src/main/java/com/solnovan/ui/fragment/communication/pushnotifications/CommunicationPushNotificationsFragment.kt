/*
 * Does the same for push notifications as the email settings screen does for email. It fetches the
 * logged-in user's settings with a loading dialog and builds the adapter once a settings map
 * exists. Each header or sub-category toggle is recorded in the shared request and submitted when
 * the request is non-empty. A reported update empties the request again. Unlike the email screen,
 * onSettingsSaved moves to the notification settings screen.
 */
package com.solnovan.ui.fragment.communication.pushnotifications

import com.solnovan.model.response.NotificationsSettingsWrapper
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.SettingsPushNotificationsPresenter
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.communication.CommunicationSettingsBaseFragment
import com.solnovan.util.CommonsSharedPrefsManager

class CommunicationPushNotificationsFragment : CommunicationSettingsBaseFragment(),
    SettingsPushNotificationsPresenter.UpdateListener {

    /**
     * Created on first access via buildPresenter, so this fragment becomes the presenter's
     * listener; later casts assume that presenter type.
     */
    private val presenter: UIPresenter<*> by lazy {
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS)
    }

    private fun submitSettings() {
        // The dialog opens before the update call; onPushNotificationsUpdated closes it.
        if (request.settings.isNotEmpty()) {
            showLoadingDialog()
            (presenter as SettingsPushNotificationsPresenter).updatePushNotificationsSettings(
                userID = CommonsSharedPrefsManager.loggedInUserId,
                newPushNotificationSettings = request
            )
        }
    }

    override fun fetchDataFromServer(policy: ProgressPolicy) {
        showLoadingDialog()
        (presenter as SettingsPushNotificationsPresenter).getPushNotificationsSettings(CommonsSharedPrefsManager.loggedInUserId)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return SettingsPushNotificationsPresenter(updateListener = this, silent = progressPolicy)
    }

    override fun onCategoryHeaderClicked(categoryName: String?, isChecked: Boolean, headerLabel: String?) {
        // Base handling runs first so request already holds the header change when submitSettings
        // checks it.
        super.onCategoryHeaderClicked(categoryName, isChecked, headerLabel)
        submitSettings()
    }

    override fun onSubCategoryToggled(categoryName: String?, isChecked: Boolean, settingsSubCategory: NotificationsSettingsWrapper.NotificationSettingsSubCategory) {
        categoryName?.let {
            // The value for a category is replaced, not added, so only the newest state per
            // category is sent.
            request.settings[it] = isChecked
            updateSubCategory(settingsSubCategory, it, isChecked)
            submitSettings()
        }
    }

    override fun onPushNotificationsSettingsLoaded(response: NotificationsSettingsWrapper.NotificationsSettingsResponse?) {
        dismissLoadingDialog()
        settingsMap = buildSettingsMap(response)
        // When no map is built, the dialog is still closed but no adapter is set up.
        if (settingsMap != null) {
            setupAdapter()
        }
    }

    override fun onPushNotificationsUpdated() {
        // Clearing after the update keeps already-sent entries out of the next submit.
        request.settings.clear()
        dismissLoadingDialog()
    }

    override fun onSettingsSaved() {
        // Does nothing when no fragment navigator is available.
        getFragmentNavigator()?.goToNotificationSettings(activity)
    }

    companion object {
        fun newInstance(): CommunicationPushNotificationsFragment {
            return CommunicationPushNotificationsFragment()
        }
    }
}

/*
 * Loads the logged-in user's email notification settings through a presenter and sends each toggle
 * change back as an update. fetchDataFromServer opens a loading dialog and asks the presenter for
 * the settings. onEmailNotificationsSettingsLoaded closes the dialog and builds the adapter only
 * when a settings map comes out of the response. Header and sub-category callbacks write into the
 * shared request, and submitSettings sends it. onEmailNotificationsUpdated empties the request so
 * that later changes start from nothing.
 */
package com.solnovan.ui.fragment.communication.emailnotifications

import com.solnovan.model.response.NotificationsSettingsWrapper
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.SettingsEmailNotificationsPresenter
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.communication.CommunicationSettingsBaseFragment
import com.solnovan.util.CommonsSharedPrefsManager

class CommunicationEmailNotificationsFragment : CommunicationSettingsBaseFragment(),
    SettingsEmailNotificationsPresenter.UpdateListener {

    /**
     * Built lazily through buildPresenter, which registers this fragment as the update listener;
     * the casts below rely on buildPresenter returning a SettingsEmailNotificationsPresenter.
     */
    private val presenter: UIPresenter<*> by lazy {
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS)
    }

    private fun submitSettings() {

        // An empty request sends nothing and opens no loading dialog.
        if (request.settings.isNotEmpty()) {
            (presenter as SettingsEmailNotificationsPresenter).updateEmailNotificationsSettings(
                userID = CommonsSharedPrefsManager.loggedInUserId,
                newPushNotificationSettings = request
            )
            // Here the dialog opens after the update call is issued; onEmailNotificationsUpdated
            // closes it.
            showLoadingDialog()
        }
    }

    override fun fetchDataFromServer(policy: ProgressPolicy) {
        showLoadingDialog()
        (presenter as SettingsEmailNotificationsPresenter).getEmailNotificationsSettings(CommonsSharedPrefsManager.loggedInUserId)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return SettingsEmailNotificationsPresenter(updateListener = this, silent = progressPolicy)
    }

    override fun onCategoryHeaderClicked(categoryName: String?, isChecked: Boolean, headerLabel: String?) {
        // The base handling runs first, so its changes are in place before submitSettings checks
        // request.
        super.onCategoryHeaderClicked(categoryName, isChecked, headerLabel)
        submitSettings()
    }

    override fun onSubCategoryToggled(categoryName: String?, isChecked: Boolean, settingsSubCategory: NotificationsSettingsWrapper.NotificationSettingsSubCategory) {
        // A null category name is ignored, so nothing is recorded or sent.
        categoryName?.let {
            // Keyed by category name, so toggling the same category twice before the update
            // returns keeps only the latest value.
            request.settings[it] = isChecked
            updateSubCategory(settingsSubCategory, it, isChecked)
            submitSettings()
        }
    }

    override fun onEmailNotificationsSettingsLoaded(response: NotificationsSettingsWrapper.NotificationsSettingsResponse?) {
        dismissLoadingDialog()
        // The map is rebuilt from each response; for a null result the adapter is left untouched,
        // but the dialog has already been closed.
        settingsMap = buildSettingsMap(response)
        if (settingsMap != null) {
            setupAdapter()
        }
    }

    override fun onEmailNotificationsUpdated() {
        // Entries pile up across toggles until the presenter reports the update. After that, only
        // later changes go into the next request.
        request.settings.clear()
        dismissLoadingDialog()
    }

    override fun onSettingsSaved() {
        /**
         * Intentionally empty
         */
    }

    companion object {
        fun newInstance(): CommunicationEmailNotificationsFragment {
            return CommunicationEmailNotificationsFragment()
        }
    }
}

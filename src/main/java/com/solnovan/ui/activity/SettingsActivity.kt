/*
 * Hosts the settings screens in one activity, swapping a fragment into a single container for each
 * chosen item. onCreate picks the first item from an intent extra, or lets the link dispatcher
 * route a deep or web link through the goTo methods, and all of these funnel into
 * onSettingsItemClicked. currentFragment is shared state: it is set there, read by the back
 * callback to give the claim flow step-by-step back handling, and cleared by popOrFinish when it
 * pops.
 */
package com.solnovan.ui.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import com.solnovan.R
import com.solnovan.deeplink.DeepLinksUtil
import com.solnovan.deeplink.INavigableLinksDispatcher
import com.solnovan.deeplink.ISettingsNavigableUI
import com.solnovan.deeplink.WeShopDeepLink
import com.solnovan.deeplink.WeShopWebLink
import com.solnovan.model.settings.enums.SettingsOthersItem
import com.solnovan.model.settings.enums.SettingsWeshopSectionItem
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.BaseSettingsFragment
import com.solnovan.ui.fragment.BlackListFragment
import com.solnovan.ui.fragment.CredentialsFragment
import com.solnovan.ui.fragment.DeleteAccountFragment
import com.solnovan.ui.fragment.LegalsAndTermsFragment
import com.solnovan.ui.fragment.SettingsEditProfileFragment
import com.solnovan.ui.fragment.SettingsListFragment
import com.solnovan.ui.fragment.SocialMediaFragment
import com.solnovan.ui.fragment.base.SettingsItem
import com.solnovan.ui.fragment.claim.confirmation.ClaimConfirmationFragment
import com.solnovan.ui.fragment.claim.main.ClaimMainFragment
import com.solnovan.ui.fragment.claim.second_step.ClaimSecondStepFragment
import com.solnovan.ui.fragment.communication.CommunicationManagementFragment
import com.solnovan.ui.fragment.communication.CommunicationTypes
import com.solnovan.ui.fragment.communication.emailnotifications.CommunicationEmailNotificationsFragment
import com.solnovan.ui.fragment.communication.pushnotifications.CommunicationPushNotificationsFragment
import com.solnovan.ui.switchFragmentInActivity

@WeShopDeepLink(
    value = [
        "display/settings",
        "display/settings/customer-support",
        "display/settings/deactivate",
        "display/settings/legal",
        "display/settings/login",
        "display/settings/notification",
        "display/settings/profile",
        "display/settings/social",
        "display/settings/notifications/push",
        "display/settings/notifications/email",
        "create/claim"
    ]
)
@WeShopWebLink(
    value = [
        "s/settings",
        "s/settings/social-media",
        "s/settings/edit-profile",
        "s/settings/notifications",
        "create/claim"
    ]
)
class SettingsActivity : BaseContentActivity<UIPresenter<*>>(), BaseSettingsFragment.Listener,
    ISettingsNavigableUI {

    /**
     * Set only by onSettingsItemClicked and cleared only by popOrFinish; handleBackPressed checks
     * its type to decide whether the claim flow handles back.
     */
    private var currentFragment: BaseFragment? = null

    private val containerId
        get() = R.id.settings_actMain_flContainer

    /**
     * Builds a new fragment for each call; any item not matched here, including SETTINGS_LIST,
     * falls to the list fragment. For example CommunicationTypes.PUSH_NOTIFICATIONS yields the
     * push notifications fragment.
     */
    private fun createFragment(settingsItem: SettingsItem): BaseFragment = when (settingsItem) {
        SettingsOthersItem.EDIT_PROFILE -> SettingsEditProfileFragment.newInstance()
        SettingsWeshopSectionItem.CREDENTIALS -> CredentialsFragment.newInstance()
        SettingsWeshopSectionItem.COMMUNICATION_MANAGER -> CommunicationManagementFragment.newInstance()
        SettingsWeshopSectionItem.SOCIAL_MEDIA -> SocialMediaFragment.newInstance()
        SettingsWeshopSectionItem.LEGALS -> LegalsAndTermsFragment.newInstance()
        SettingsWeshopSectionItem.BLACKLIST -> BlackListFragment.newInstance()
        SettingsWeshopSectionItem.DELETE_ACCOUNT -> DeleteAccountFragment.newInstance()
        CommunicationTypes.PUSH_NOTIFICATIONS -> CommunicationPushNotificationsFragment.newInstance()
        CommunicationTypes.EMAIL_NOTIFICATIONS -> CommunicationEmailNotificationsFragment.newInstance()
        SettingsWeshopSectionItem.TRANSACTION_CLAIMS -> ClaimMainFragment.newInstance()
        else -> SettingsListFragment.newInstance()
    }

    /**
     * Called only when currentFragment is a ClaimMainFragment, so the cast holds. On the second
     * step a pending state restores that step's header instead of moving back; the confirmation
     * step leaves the flow through popOrFinish; any other step goes back one step while it can and
     * then leaves.
     */
    private fun handleClaimBack() {

        val currentFragmentCasted = currentFragment as ClaimMainFragment
        val selectedFragment = currentFragmentCasted.currentFragment

        when (selectedFragment) {
            is ClaimSecondStepFragment -> {
                when(currentFragmentCasted.isPending) {
                    true -> {
                        // Read again and type-checked here because the outer smart cast applies to
                        // selectedFragment, not to this property.
                        val actualFragment = currentFragmentCasted.currentFragment
                        if (actualFragment is ClaimSecondStepFragment) {
                            actualFragment.restoreHeader()
                        }
                    }
                    else -> currentFragmentCasted.goToPreviousStep()
                }
            }

            is ClaimConfirmationFragment -> {
                popOrFinish()
            }

            else -> {
                when {
                    currentFragmentCasted.canGoBack() -> {
                        currentFragmentCasted.goToPreviousStep()
                    }
                    else -> {
                        popOrFinish()
                    }
                }
            }
        }
    }

    /**
     * Run by the back callback registered in onCreate: the claim flow is handled first, otherwise
     * one fragment is popped, and with an empty back stack the activity asks to finish.
     */
    private fun handleBackPressed() {
        when {
            (currentFragment != null && currentFragment is ClaimMainFragment) -> {
                handleClaimBack()
            }
            supportFragmentManager.backStackEntryCount > 0 -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                requestFinish()
            }
        }
    }

    override fun getDefaultToolbar(): Toolbar? = findViewById(R.id.toolbar)

    /**
     * A plain presenter built with the given progress policy.
     */
    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.settings_act_main)

        // When the screen's own back handling closes it, a deep-link launch also opens the main
        // screen so back does not leave the app. Nothing extra happens if no navigator is found.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()

            // Checked after handleBackPressed has run, so isFinishing reflects this same back
            // press.
            if (isFinishing && DeepLinksUtil.isDeepLinkIntent(intent)) getActivityNavigator(this@SettingsActivity)?.goToMain(
                this@SettingsActivity
            )
        }
        // Only on a fresh start; after recreation the fragment manager restores the shown
        // fragments, so running this again would stack another one.
        if (savedInstanceState == null) {
            // From API 33 the typed getSerializableExtra overload is used, and older releases use
            // the untyped one with a safe cast. A missing or wrongly typed extra falls back to the
            // settings list.
            val extraSettingsItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("extra_settings_item", SettingsItem::class.java)
            } else {
                intent?.getSerializableExtra("extra_settings_item") as? SettingsItem
            } ?: SettingsOthersItem.SETTINGS_LIST
            // The dispatcher may handle the link itself, for example through one of the goTo
            // methods, and the extra item is shown only when it reports the link as unhandled.
            // closeCurrent calls finish, but the check below still runs.
            val dispatchedLink = INavigableLinksDispatcher.checkDeepLink(intent, this)
            if (dispatchedLink.closeCurrent) {
                finish()
            }
            if (!dispatchedLink.handled) {
                onSettingsItemClicked(extraSettingsItem)
            }
        }
    }

    /**
     * Clears the session and restarts the app with the logout message before closing this screen.
     */
    override fun onSettingsSaved() {
        clearSessionData(true)

        restartApp(getString(R.string.generic_logout_ok))
        finish()
    }

    /**
     * The first fragment in an empty manager goes in without a back stack entry, so back from it
     * finishes the activity, and each later one gets an entry. For example, list then credentials:
     * credentials adds one entry, and back pops to the list.
     */
    override fun onSettingsItemClicked(settingsItem: SettingsItem) {
        currentFragment = createFragment(settingsItem)
        val addAsPage = supportFragmentManager.fragments.isNotEmpty()
        switchFragmentInActivity(
            fragment = currentFragment,
            containerId = containerId,
            addToBackStack = addAsPage
        )
    }

    /**
     * Reports RESULT_OK to the caller before closing.
     */
    override fun onSettingsDismissed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun goToMainSettingsList() {
        onSettingsItemClicked(SettingsOthersItem.SETTINGS_LIST)
    }
    override fun goToProfileSettings() {
        onSettingsItemClicked(SettingsOthersItem.EDIT_PROFILE)
    }

    override fun goToLoginSettings() {
        onSettingsItemClicked(SettingsWeshopSectionItem.CREDENTIALS)
    }

    override fun goToSocialMediaSettings() {
        onSettingsItemClicked(SettingsWeshopSectionItem.SOCIAL_MEDIA)
    }

    override fun goToNotificationSettings() {
        onSettingsItemClicked(SettingsWeshopSectionItem.COMMUNICATION_MANAGER)
    }

    override fun goToLegalsSettings() {
        onSettingsItemClicked(SettingsWeshopSectionItem.LEGALS)
    }

    override fun goToDeactivateSettings() {
        onSettingsItemClicked(SettingsWeshopSectionItem.DELETE_ACCOUNT)
    }

    /**
     * Unlike the other routes, opens a link from resources instead of showing a fragment.
     */
    override fun goToCustomerSupportSettings() {
        goToUrlInternal(getString(R.string.customer_support_link))
    }

    override fun goToNotificationsEmail() {
        onSettingsItemClicked(CommunicationTypes.EMAIL_NOTIFICATIONS)
    }

    override fun goToNotificationsPush() {
        onSettingsItemClicked(CommunicationTypes.PUSH_NOTIFICATIONS)
    }

    override fun goToClaims() {
        onSettingsItemClicked(SettingsWeshopSectionItem.TRANSACTION_CLAIMS)
    }

    /**
     * With back stack entries, clears currentFragment so the next back press takes the generic
     * path, then pops; with none, finishes.
     */
    fun popOrFinish() {
        if (supportFragmentManager.backStackEntryCount != 0) {
            currentFragment = null
            popBackStack()
            return
        }
        finish()
    }
}

/*
 * Entry screen for the login, register and join deep links and the join web link. On a fresh start
 * it refreshes app shortcuts and lets the link dispatcher try the incoming intent. It may also
 * show a debug toast of remote-config values. If the link was not handled, it routes to the
 * deprecation screen, main or the insider launcher, then finishes. On recreation it only shows and
 * consumes a one-off restart message, and night mode is forced off in both cases.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.solnovan.Feature
import com.solnovan.R
import com.solnovan.deeplink.INavigableLinksDispatcher
import com.solnovan.deeplink.ISessionNavigableUI
import com.solnovan.deeplink.WeShopDeepLink
import com.solnovan.deeplink.WeShopWebLink
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.presenter.LauncherActivityPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.BottomNavigationItem
import com.solnovan.ui.showToastMessage
import com.solnovan.util.RemoteConfigUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.ShortcutUtils
import com.solnovan.util.VersionUtils

@WeShopDeepLink(
    "display/login",
    "display/register",
    "display/join"
)
@WeShopWebLink(
    "s/join"
)
class LauncherActivity : BaseContentActivity<LauncherActivityPresenter>(), ISessionNavigableUI,
    LauncherActivityPresenter.Observer {

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): LauncherActivityPresenter {
        return LauncherActivityPresenter(this, progressPolicy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_toolbar)

        ShortcutUtils.updateAppShortcutsState(this)

        if (savedInstanceState == null) {
            // The result carries closeCurrent and handled separately. Finishing on closeCurrent
            // does not skip the routing below when handled is false.
            val result = INavigableLinksDispatcher.checkDeepLink(intent, this)

            // Shows the withdrawal_enabled flag and both version thresholds, only while that
            // feature flag is on.
            if (Feature.SHOW_FETCHED_FIREBASE_VALUES.isEnabled) {
                val minWorkingVersion = VersionUtils.getMinWorkingVersion(this)
                val minSoftUpdateVersion = VersionUtils.getMinSoftUpdateVersion(this)

                showToastMessage(
                    "WE: ${
                        RemoteConfigUtils.getBooleanConfig(
                            this,
                            "withdrawal_enabled"
                        )
                    }, SW: $minSoftUpdateVersion. FU: $minWorkingVersion"
                )
            }

            if (result.closeCurrent) {
                finish()
            }

            if (!result.handled) {
                // When an update is mandatory, the user goes to the deprecation screen instead of main or login.
                if (VersionUtils.checkMustUpdate(this)) {
                    getActivityNavigator()?.goToDeprecation(this)
                    finish()
                } else {
                    routeAfterStartup()
                }
            }
        } else if (intent.hasExtra("on-restart-message")) {
            val message = intent.getStringExtra("on-restart-message")
            // Removed so that a later recreation with the same intent does not show the toast
            // again.
            intent.removeExtra("on-restart-message")
            if (message != null) {
                showToastMessage(message)
            }
        }

        // Runs on every onCreate, fresh or recreated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun routeAfterStartup() {
        // Computed once and passed to whichever screen comes next. The mandatory-update check has
        // already been passed before this method is reached.
        val updatePolicy = VersionUtils.checkSoftUpdate(this)
        if (SessionUtil.userIsLoggedIn()) {
            // Logged-in users start on SHOPPING only when shouldStartOnDiscover is true; otherwise
            // null is passed to goToMain.
            val startCreatorSection = if (SessionUtil.shouldStartOnDiscover()) {
                BottomNavigationItem.SHOPPING
            } else {
                null
            }
            getActivityNavigator()?.goToMain(this, startCreatorSection, updatePolicy)
            finish()
        } else {
            getActivityNavigator()?.goToInsiderLauncher(this, softUpdatePolicy = updatePolicy)
            finish()
        }
    }
}

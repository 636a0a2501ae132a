/*
 * Hosts the onboarding fragment full screen and swallows back presses. Through
 * IOnBoardingFragment, the fragment calls onBoardingComplete, which closes this screen. It then
 * opens the permission screen through the activity navigator when shouldWeAskForNotifications is
 * true.
 */
package com.solnovan.ui.activity.onboarding

import android.os.Bundle
import androidx.activity.addCallback
import com.solnovan.R
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.fragment.onboarding.IOnBoardingFragment
import com.solnovan.ui.fragment.onboarding.OnBoardingFragment
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.shouldWeAskForNotifications

class OnBoardingActivity : BaseActivity(), IOnBoardingFragment {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_no_toolbar)

        // Back presses are consumed and ignored during onboarding
        onBackPressedDispatcher.addCallback(this) {
        }

        if (savedInstanceState == null) {
            switchFragmentInActivity(OnBoardingFragment.newInstance())
            // The just-registered flag is cleared only on a first launch, not when the activity is
            // recreated.
            CommonsSharedPrefsManager.isUserJustRegistered = false
        }
    }

    override fun onBoardingComplete() {
        // The permission screen is opened as this activity finishes, so back from it skips
        // onboarding.
        finish()
        if (shouldWeAskForNotifications()) {
            // If getActivityNavigator returns null, no permission screen opens and onboarding just
            // ends.
            getActivityNavigator()?.goToPermission(this)
        }
    }
}

/*
 * Deep link target that shows the about screen as a fragment under a toolbar titled from
 * menu_about. Back runs requestFinish and, for deep link launches, also opens the main screen.
 * Users who are not logged in are sent to sign-in and the activity finishes.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import androidx.activity.addCallback
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.deeplink.DeepLinksUtil
import com.solnovan.deeplink.WeShopDeepLink
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.fragment.AboutMainFragment
import com.solnovan.util.SessionUtil
import com.solnovan.util.viewbinding.ActivityInflaterViewBindingDelegate

@WeShopDeepLink("display/about")
class AboutActivity : BaseActivity() {

    private val binding: ActivityBaseBinding by ActivityInflaterViewBindingDelegate(ActivityBaseBinding::inflate, this)

    private fun setupToolbar() {
        setupActivityToolbar(
            true,
            binding.toolbar.toolbar,
        )
        binding.toolbar.toolbar.setTitle(R.string.menu_about)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        // Handles back here so that a screen opened straight from a deep link continues to the
        // main screen instead of only closing.
        onBackPressedDispatcher.addCallback(this) {
            requestFinish()
            val intent = intent
            // Opened from a deep link: continue to the main screen
            if (DeepLinksUtil.isDeepLinkIntent(intent)) {
                getActivityNavigator(this@AboutActivity)?.goToMain(this@AboutActivity)
            }
        }

        // Adds the fragment only on first creation; after recreation the restored fragment is
        // reused, so no duplicate is stacked.
        if (savedInstanceState == null) {
            switchFragmentInActivity(AboutMainFragment.getInstance())
        }
        // This check runs after the fragment is queued, so a user who is not logged in still has
        // this activity finish right after sign-in is opened.
        if (!SessionUtil.userIsLoggedIn()) {
            getActivityNavigator(this)?.goToSignIn(this)
            finish()
        }
    }
}

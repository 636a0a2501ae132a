/*
 * Shows a full-screen outage page that back presses cannot leave, and clears the stored
 * outage-modal flag when the activity is destroyed.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import androidx.activity.addCallback
import com.solnovan.R
import com.solnovan.realm.RealmOutageHelper
import com.solnovan.ui.fragment.OutageFragment
import com.solnovan.ui.switchFragmentInActivity

class OutageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_toolbar)
        // Back presses are swallowed while this screen is shown
        onBackPressedDispatcher.addCallback(this) {}

        // Added only on first creation; after recreation the system restores the existing
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            switchFragmentInActivity(OutageFragment.newInstance())
        }
    }

    override fun onDestroy() {
        // Cleared on every destroy, including recreation after a configuration change.
        RealmOutageHelper.setModalShown(false)
        super.onDestroy()
    }
}

/*
 * Runs a form flow that starts with JISAFragment and switches to JISASentFragment once the form is
 * submitted. The hosted fragments read and write the start date, email, phone and reference
 * through the IJISAActivity getters and setters, so these values live only in this activity's
 * fields. The sent flag is kept in the saved state and decides how the back press leaves the
 * screen.
 */
package com.solnovan.ui.activity.jisa

import android.app.Activity
import android.os.Bundle
import androidx.activity.addCallback
import com.solnovan.R
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.fragment.jisa.IJISAFragment
import com.solnovan.ui.fragment.jisa.JISAFragment
import com.solnovan.ui.fragment.jisa.JISASentFragment
import com.solnovan.ui.switchFragmentInActivity
import java.util.Date

class JISAActivity : BaseActivity(), IJISAActivity {

    private var note: String? = null
    private var date: Date? = null
    private var sent: Boolean = false

    private var email: String? = null
    /**
     * Returns the first attached fragment that implements IJISAFragment, or null when none is
     * attached, so the back handler can ask it whether the form was accepted.
     */
    private fun findJisaFragment(): IJISAFragment? {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is IJISAFragment) {
                return fragment
            }
        }
        return null
    }

    private var reference: String? = null

    override fun getStartDate(): Date? {
        return date
    }

    override fun submitForm() {
        // The sent flag is set after the confirmation fragment is shown; after that, the back
        // press finishes with RESULT_OK.
        switchFragmentInActivity(JISASentFragment.newInstance()).also { sent = true }
    }


    override fun getReference(): String? {
        return reference
    }

    override fun setStartDate(startDate: Date?) {
        date = startDate
    }

    override fun getEmail(): String? {
        return email
    }

    override fun setEmail(email: String?) {
        this.email = email
    }

    override fun getPhone(): String? {
        return note
    }

    override fun setPhone(phone: String?) {
        note = phone
    }

    override fun setReference(reference: String?) {
        this.reference = reference
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("sent", sent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the flag after recreation and falls back to false on a first launch.
        sent = savedInstanceState?.getBoolean("sent", false) ?: false
        setContentView(R.layout.activity_no_toolbar)
        onBackPressedDispatcher.addCallback(this) {
            val jisaFragment = findJisaFragment()
            // If the fragment exists and isJisaAccepted returns false, the press is consumed and
            // nothing happens.
            if (jisaFragment == null || jisaFragment.isJisaAccepted()) {
                if (sent) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    return@addCallback
                }
                requestFinish()
            }
        }
        // Adds the form only on a first launch, so the fragment the manager restored after
        // recreation is not stacked over.
        if (savedInstanceState == null) {
            switchFragmentInActivity(JISAFragment.newInstance())
        }
    }
}

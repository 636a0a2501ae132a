/*
 * Hosts the launcher fragment and decides which founder name it exposes through insiderName().
 * onCreate reads the founder name and update-dialog mode from the intent extras, falls back to the
 * stored deeplink referrer name when the name is null or empty, and clears the name again when the
 * waiting list is active. It then shows the fragment, shows the update dialog with tag 1 if a mode
 * was read, and requests outage info. onNewIntent re-reads only the extras, so the fallback,
 * clearing and dialog steps run just once, in onCreate.
 */
package com.solnovan.ui.launcherinsider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.solnovan.R
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.RealmOutageHelper
import com.solnovan.ui.activity.BaseContentActivity
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment.DialogMode
import com.solnovan.ui.showUpdateDialog
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.launcherinsider.fragment.LauncherInsiderFragment
import com.solnovan.util.WaitingListUtils

/**
 * Launcher screen that hosts [LauncherInsiderFragment].
 *
 * The founder's name can be passed in the intent extras. If it is missing,
 * the stored deeplink referrer name is used instead.
 */
class LauncherInsiderActivity : BaseContentActivity<UIPresenter<*>>(), ILauncherInsider {

    private var founderName: String? = null
    /**
     * Only ever assigned a non-null value from the intent, so a later intent without a usable mode
     * keeps the earlier one.
     */
    private var dialogMode: DialogMode? = null

    override fun insiderName(): String? = founderName

    override fun isKeyboardObservable() = true

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    fun setFounderName(name: String?) {
        this.founderName = name
    }

    /**
     * Acts only when the key exists; a key holding null still overwrites any earlier name with
     * null.
     */
    private fun restoreFounderName(intent: Intent?) {
        intent?.extras?.apply {
            // name is preserved as a part of intent
            if (containsKey("founder_name")) {
                val foundersName = getString("founder_name")
                setFounderName(foundersName)
            }
        }
    }

    private fun handleIntent(intent: Intent?) {
        restoreFounderName(intent)
        readDialogMode(intent)
    }

    private fun readDialogMode(intent: Intent?) {
        intent?.extras?.apply {
            // dialog mode is preserved as a part of intent
            if (containsKey("update_dialog_mode")) {

                // API 33 and up uses the typed lookup; older versions cast, and as? turns a value
                // of another type into null.
                val dialogMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("update_dialog_mode", DialogMode::class.java)
                } else {
                    // deprecated
                    getSerializable("update_dialog_mode") as? DialogMode
                }
                dialogMode?.let {
                    this@LauncherInsiderActivity.dialogMode = it
                }
            }
        }
    }

    private fun loadReferrerName() {
        val datasource = ReferrerNameRepository()
        setFounderName(datasource.getReferrerName())
    }

    private fun showLauncherInsiderFragment() {
        switchFragmentInActivity(
            LauncherInsiderFragment.newInstance(),
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code with RESULT_OK re-requests outage info; other results are ignored
        // here.
        if (requestCode == 14002 && resultCode == Activity.RESULT_OK) {
            getAutoDisposable().attach(lifecycle)
            buildPresenterInstance(ProgressPolicy.SILENT_COMPLETELY).getOutageInfo()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_no_toolbar)

        handleIntent(intent)

        clearSessionData(false)

        // An extra of "" counts as missing too, so a blank "founder_name" is replaced by the
        // stored referrer name.
        if (insiderName().isNullOrEmpty()) {
            // fall back to the referrer name stored from a deeplink
            loadReferrerName()
        }

        // clearing the name if waitingList is on
        if (!insiderName().isNullOrEmpty() && WaitingListUtils.isWaitingListActive(this)) {
            // Runs after the fallback, so during the waiting list both an extra-supplied and a
            // stored name end up null.
            setFounderName(null)
        }

        showLauncherInsiderFragment()
        // show dialog
        dialogMode?.let {
            // Tag 1 is the value onDialogButtonClicked checks to open the store page.
            showUpdateDialog(1, it)
        }

        RealmOutageHelper.clearOutage()

        buildPresenterInstance(ProgressPolicy.SILENT_COMPLETELY).getOutageInfo()
    }

    override fun onDialogButtonClicked(dialog: BaseDialogFragment, which: Int) {
        val tag = dialog.dialogTag

        // Only button 1 of the tag-1 dialog shown in onCreate opens the store page.
        if (tag == 1 && which == 1) {
            val navigator = getActivityNavigator()
            navigator?.goToAppStorePage(this, getString(R.string.store_package_name))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates the fields only; the dialog is not shown again, and neither the referrer
        // fallback nor the waiting-list clearing runs.
        handleIntent(intent)
    }
}

/*
 * Runs the terms-and-conditions step in one of two modes, chosen by the intent action. In the
 * mandatory-agree mode it reads a TsncsRequestData extra and shows an accept, decline or
 * contact-support dialog. Accepting asks a TsncsPresenter for a token according to the request
 * type, and declining first asks for confirmation, then clears the session and restarts the app.
 * In the other mode the presenter fetches the terms URL, which onRedirectUrlReceived opens in a
 * WebViewFragment. Presenter failures and session expiry all end by finishing the activity.
 */
package com.solnovan.ui.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.model.TsncsRequestData
import com.solnovan.model.TsncsRequestType
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.TsncsPresenter
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.showToastMessage
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.dialog.ChooseActionDialogDelegate
import com.solnovan.ui.dialog.TermsChooseActionDialog
import com.solnovan.ui.dialog.TermsConfirmationDialog
import com.solnovan.ui.fragment.WebViewFragment
import com.solnovan.ui.lifecycle.SessionExpireCause
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class TsncsActivity : BaseContentActivity<TsncsPresenter>(), TsncsPresenter.Observer {

    private val bindingBaseActivity: ActivityBaseBinding by ActivityBinderViewBindingDelegate(
        ActivityBaseBinding::bind, this
    )

    /**
     * Stays null unless the mandatory-agree intent carried a TsncsRequestData extra, and a null
     * value makes accepting do nothing.
     */
    private var requestData: TsncsRequestData? = null

    companion object

    private fun setResultAndFinish() {
        // Result code telling the caller that the terms were accepted.
        setResult(3210)
        finish()
    }

    private fun submitTermsAgreement() {
        val data = requestData ?: return
        // Only AUTHORIZE and REFRESH send a request, so any other type makes the accept button do
        // nothing.
        when (data.type) {
            // No completion lambda is passed here, unlike REFRESH, so this branch never finishes
            // the activity itself.
            TsncsRequestType.AUTHORIZE -> buildPresenterInstance().getNewAccessToken(
                data.oauthCode,
                data.version,
            )

            TsncsRequestType.REFRESH -> buildPresenterInstance().getOrRefreshValidAccessToken({
                // The result and finish are posted with runOnUiThread, so they run on the main
                // thread whichever thread the presenter calls back on.
                runOnUiThread { setResultAndFinish() }
            }, data.version)

            else -> {}
        }
    }


    private fun declineTerms() {
        // Auth refresh locks are reset and the session cleared before the restart, so the
        // restarted app does not resume with the old session.
        CommonsSharedPrefsManager.resetAuthRefreshLocks()
        clearSessionData(true)
        restartApp(getString(R.string.generic_you_need_to_accept_tsncs))
        finish()
    }

    private fun setupToolbar() {
        val toolbar = bindingBaseActivity.toolbar.toolbar
        setupActivityToolbar(useBack = true, toolbar)
        toolbar.setTitle(R.string.ready_gift_card_tsncs)
    }

    private fun initLayout(@LayoutRes layoutRes: Int = R.layout.activity_base) {
        // The theme is set before setContentView so that it applies to the views being inflated.
        setTheme(R.style.Theme_WeShop)
        setContentView(layoutRes)
        setupToolbar()
    }

    private fun loadTerms() {
        initLayout()
        // The URL comes back through onRedirectUrlReceived, or onDataLoadFailure ends the activity
        // through onTsncsUnavailable.
        buildPresenterInstance(ProgressPolicy.NOTIFY_PROGRESS).requestTsncsUrl()
    }

    private fun showTermsChooseActionDialog() {
        val acceptAction = ChooseActionDialogDelegate.Action(
            getString(R.string.generic_accept), style = ChooseActionDialogDelegate.ActionStyle(
                backgroundRes = R.color.terms_primary_color,
                textColorRes = R.color.btn_primary_solid_text
            )
        )

        val declineAction = ChooseActionDialogDelegate.Action(
            getString(R.string.generic_decline), style = ChooseActionDialogDelegate.ActionStyle(
                backgroundRes = R.color.terms_decline_color,
                textColorRes = R.color.btn_primary_solid_text
            )
        )

        val contactSupportAction = ChooseActionDialogDelegate.Action(
            getString(R.string.dialog_terms_contact_support_option),
            style = ChooseActionDialogDelegate.ActionStyle(
                isBorder = true, backgroundRes = R.color.terms_other_color,
                textColorRes = R.color.terms_other_color
            )
        )

        val dialog = TermsChooseActionDialog.create(
            arrayListOf(
                acceptAction,
                declineAction,
                contactSupportAction
            ), callback = { action ->
                when (action) {
                    acceptAction -> onAcceptClicked()
                    declineAction -> onDeclineClicked()
                    contactSupportAction -> openLink(getString(R.string.customer_support_link))
                }
            })

        dialog.setListener(object : TermsChooseActionDialog.ChooseActionDialogListener {
            override fun onTermsClicked() {
                openLink(getString(R.string.terms_of_use_link))
            }

            override fun onPrivacyClicked() {
                openLink(getString(R.string.privacy_policy_link))
            }

        })

        dialog.show(supportFragmentManager, "")
    }

    private fun showTermsConfirmationDialog() {
        val sureAction = ChooseActionDialogDelegate.Action(
            getString(R.string.dialog_terms_confirmation_sure_option),
            style = ChooseActionDialogDelegate.ActionStyle(
                backgroundRes = R.color.terms_primary_color,
                textColorRes = R.color.btn_primary_solid_text
            )
        )
        val goBackAction = ChooseActionDialogDelegate.Action(
            getString(R.string.dialog_terms_confirmation_go_back_option),
            style = ChooseActionDialogDelegate.ActionStyle(
                isBorder = true,
                backgroundRes = R.color.terms_other_color,
                textColorRes = R.color.terms_other_color
            )
        )
        TermsConfirmationDialog.create(
            arrayListOf(
                sureAction,
                goBackAction,
            ),
            callback = { action ->
                when (action) {
                    sureAction -> onDeclineConfirmed()
                    goBackAction -> onGoBackClicked()
                }
            }
        ).show(supportFragmentManager, "")
    }

    private fun restartTermsDialog() {
        // Removes any page that openLink put in the fragment container, so the dialog shows again
        // over an empty screen.
        bindingBaseActivity.fragmentContainer.removeAllViews()
        showTermsChooseActionDialog()
    }

    /**
     * Accept sends the agreement at once, but decline first shows a confirmation dialog, whose
     * go-back option brings back the first dialog.
     */
    private fun onAcceptClicked() = submitTermsAgreement()

    private fun onDeclineClicked() = showTermsConfirmationDialog()

    private fun onGoBackClicked() = showTermsChooseActionDialog()

    private fun onDeclineConfirmed() = declineTerms()


    override fun onRedirectUrlReceived(url: String) {
        switchFragmentInActivity(
            fragment = WebViewFragment.newInstance(
                startUrl = url,
            )
        )
    }

    /**
     * After the base handling, the loading dialog opened in setProgressBar is always dismissed,
     * whether show is true or false.
     */
    override fun showProgress(show: Boolean, progressPolicy: ProgressPolicy) {
        super.showProgress(show, progressPolicy)
        dismissLoadingDialog()
    }

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): TsncsPresenter =
        TsncsPresenter(this, progressPolicy)

    override fun setProgressBar(progressPolicy: ProgressPolicy, progressBarType: ProgressBarType?) {
        super.setProgressBar(progressPolicy, progressBarType)
        // This opens the loading dialog that showProgress later dismisses, and it is posted with a
        // method that runs it on the UI thread.
        showLoadingDialogOnUiThread()
    }

    override fun onDataLoadFailure(shouldShowToast: Boolean) {
        super.onDataLoadFailure(shouldShowToast)
        // Failing to load the terms is handled as an expired session with the UNABLE_TO_ACCEPT_TC
        // cause.
        onTsncsUnavailable()
    }

    override fun onSessionExpired(cause: SessionExpireCause) {
        // The toast is shown and the refresh locks are reset before the base handling, and then
        // the activity is finished.
        showToastMessage(getString(R.string.error_auth_generic))
        CommonsSharedPrefsManager.resetAuthRefreshLocks()
        super.onSessionExpired(cause)
        finish()
    }

    override fun onTsncsUnavailable() {
        onSessionExpired(cause = SessionExpireCause.UNABLE_TO_ACCEPT_TC)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout and request data are set on every creation; the dialog and the terms request
        // start only on first creation, not when the activity is recreated from saved state.
        @Suppress("DEPRECATION")
        when (intent.action) {
            "action_mandatory_agree_check" -> {
                // Set request data from serializable "terms_and_conditions_info" field.
                requestData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        "terms_and_conditions_info", TsncsRequestData::class.java
                    )
                } else {
                    intent.getSerializableExtra("terms_and_conditions_info") as? TsncsRequestData
                }
                // This mode calls setContentView directly instead of initLayout, so the theme and
                // toolbar setup in initLayout are not applied.
                setContentView(R.layout.activity_base)
                if (null == savedInstanceState) restartTermsDialog()
            }

            else -> {
                // After recreation only the layout and toolbar are restored, so the URL request is
                // not sent a second time.
                if (null == savedInstanceState) loadTerms() else initLayout()
            }
        }

        onBackPressedDispatcher.addCallback(this) {
            // Outside mandatory-agree mode back asks to finish, but in that mode back cannot skip
            // the terms and only shows the dialog again.
            if (intent.action != "action_mandatory_agree_check") {
                requestFinish()
            } else {
                restartTermsDialog()
            }
        }
    }

    fun openLink(url: String?) {
        // A null URL is ignored, and any other URL replaces the current fragment with a
        // WebViewFragment.
        if (url == null) return
        switchFragmentInActivity(
            fragment = WebViewFragment.newInstance(startUrl = url)
        )
    }

}

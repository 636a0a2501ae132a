/*
 * Re-authenticates the user inside the withdrawal flow, either with a username or e-mail plus
 * password, or through Google. Text watchers validate both fields as the user types, and the
 * sign-in button is enabled only while the form is valid. The password field's Done action also
 * submits. Each submission builds a new BaseAuthPresenter, which reports back through
 * setProgressBar, onNetworkCallCompleted, showErrorToast and the social and verify callbacks. A
 * full-screen processing dialog appears when progress starts and is dismissed when the call
 * completes; fullScreenDialog records whether one is showing. On success the verification token is
 * stored on the hosting WithdrawalActivity, which then switches to its REQUEST state.
 */
package com.solnovan.ui.fragment.withdrawal.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.solnovan.exception.WeShopBaseError
import com.solnovan.model.response.OauthNetworkUser
import com.solnovan.navigation.fragmentNavigator
import com.solnovan.presenter.BaseAuthPresenter
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.rest.enums.WeShopClientReadableError
import com.solnovan.rest.enums.WeShopServerError
import com.solnovan.shares.R
import com.solnovan.shares.databinding.FragmentWithdrawalAuthBinding
import com.solnovan.ui.showOnFragment
import com.solnovan.ui.showDialogInFragment
import com.solnovan.ui.showAlertDialogInFragment
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.activity.AuthConnectMode
import com.solnovan.ui.activity.WithdrawalActivity
import com.solnovan.ui.activity.WithdrawalState
import com.solnovan.ui.dialog.FullScreenSharesWithdrawalDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.BaseAuthFragment
import com.solnovan.util.ErrorUtils
import com.solnovan.util.MethodUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ValidationExt
import com.solnovan.util.ValidationUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class WithdrawalAuthFragment : BaseAuthFragment<BaseAuthPresenter<BaseAuthPresenter.SocialsUICallback>>(),
                               BaseAuthPresenter.SocialsUICallback,
                               TextView.OnEditorActionListener {

    companion object {

        /**
         * Request code passed to showDialogInFragment when the processing dialog is shown.
         */
        private const val DIALOG_REQUEST_CODE = 202

        fun newInstance(): WithdrawalAuthFragment {
            return WithdrawalAuthFragment()
        }
    }

    private val binding by FragmentBinderViewBindingDelegate(FragmentWithdrawalAuthBinding::bind, this)

    /**
     * Null means no processing dialog is showing. showWithdrawalDialog sets it and
     * onNetworkCallCompleted clears it.
     */
    private var fullScreenDialog: FullScreenSharesWithdrawalDialogFragment? = null

    override var isErrorShowing: Boolean = true

    /**
     * Field text without leading or trailing whitespace, or null when the field has no text.
     */
    private val trimmedUsername: CharSequence?
        get() = binding.usernameEt.text?.trim()

    override fun shouldNotifyOnSessionExpire(): Boolean = false

    override fun shouldRetryAuth(): Boolean {
        return false
    }

    override fun isFacebookLoginEnabled(): Boolean {
        return true
    }

    override fun handleBackPressed(): Boolean {
        // Back finishes the host activity.
        activity?.finish()
        return true
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_withdrawal_auth, container, false)
    }

    final override fun buildPresenter(progressPolicy: ProgressPolicy): BaseAuthPresenter<BaseAuthPresenter.SocialsUICallback> {
        return BaseAuthPresenter(this, progressPolicy)
    }

    private fun getWithdrawalActivity(): WithdrawalActivity? {
        return activity as? WithdrawalActivity
    }

    /**
     * A null value counts as having no @. This one test decides e-mail versus username in
     * validation, in live error display and in submitCredentials.
     */
    private fun containsAtSign(value: CharSequence?): Boolean {
        return value != null && value.contains("@")
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the password field submits. It does so on Done, or on IME_NULL (Enter) when there
        // is no key event or the event is a key-down. An Enter key-up is therefore ignored. When
        // false is returned, including for an invalid form, the default editor handling still
        // runs.
        if (v?.id != null && v.id == R.id.password_et && (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL && (event == null || event.action == KeyEvent.ACTION_DOWN))) {
            if (isFormValid()) {
                submitCredentials()
                return true
            }
        }
        return false
    }

    /**
     * Examples: " a@b " trims to "a@b" and must pass isValidEmail. "bob" only needs to be
     * non-empty. "   " trims to empty and fails.
     */
    private fun isValidUsernameOrEmail(usernameOrEmail: CharSequence?): Boolean {
        val trimmed = usernameOrEmail?.trim()
        return if (containsAtSign(trimmed)) {
            ValidationUtils.isValidEmail(trimmed)
        } else {
            !trimmed.isNullOrEmpty()
        }
    }

    private fun onUsernameTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(binding) {
            val trimmed = s?.trim()
            // Only input containing an @ can be marked as an error while typing. A plain username
            // or an empty field resets to DEFAULT, so a half-typed username is never flagged.
            val state = if (containsAtSign(trimmed) && !ValidationUtils.isValidEmail(trimmed)) {
                ValidationUtils.State.ERROR
            } else {
                ValidationUtils.State.DEFAULT
            }
            with(ValidationExt) {
                updateInputField(usernameEt, state, null, null,
                                 ResourcesUtils.getString(context, R.string.email_or_username_validation_error_message))
            }
            updateSignInButton()
        }
    }

    private fun onPasswordTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(binding) {
            s?.let {
                // A blank password skips the state update, so the field keeps whatever state it
                // had. The button is still refreshed below.
                if (!it.isBlank()) {
                    val state = if (!ValidationUtils.isValidAccountPassword(it)) {
                        ValidationUtils.State.ERROR
                    } else {
                        ValidationUtils.State.DEFAULT
                    }
                    with(ValidationExt) {
                        updateInputField(passwordEt, state, null, null,
                                         ResourcesUtils.getString(context, R.string.password_validation_error_message))
                    }
                }
            }
            updateSignInButton()
        }
    }

    private fun scrollPanelToView(view: View) {
        ViewUtil.scrollPanelToBeVisibleOnView(binding.scrollView, view, ResourcesUtils.getDimension(context, R.dimen.auth_scroll_top_margin))
    }

    private fun getContinueClickListener(): View.OnClickListener {
        return View.OnClickListener { submitCredentials() }
    }

    private fun setUpViews(): FragmentWithdrawalAuthBinding {
        return binding.apply {
            usernameEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onUsernameTextChanged(s, start, before, count)
                }
            })

            usernameEt.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // keep the sign in button visible while the user types
                    scrollPanelToView(signInButton)
                }
            }
            // The fragment itself handles editor actions for the password field, through
            // onEditorAction.
            passwordEt.setOnEditorActionListener(this@WithdrawalAuthFragment)
            passwordEt.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // keep the sign in button visible while the user types
                    scrollPanelToView(signInButton)
                }
            }
            passwordEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onPasswordTextChanged(s, start, before, count)
                }
            })
            // The first icon starts the Google sign-in path instead of the credential form.
            firstIcon.setOnClickListener { signInWithGoogle() }
            // No validity check is made here, because updateSignInButton keeps the button disabled
            // while the form is invalid.
            ViewUtil.setOnClickListener(getContinueClickListener(), signInButton)
        }
    }

    override fun setProgressBar(progressPolicy: ProgressPolicy, type: ProgressBarType?) {
        // The dialog is shown only when none exists yet, so a repeated progress report does not
        // stack a second one. Showing it is posted through runOnMainThread.
        super.setProgressBar(progressPolicy, type)
        //show the full screen dialog if it has not been created yet
        if (fullScreenDialog == null) {
            runOnMainThread {
                showWithdrawalDialog()
            }
        }
    }

    override fun onNetworkCallCompleted(success: Boolean, progressPolicy: ProgressPolicy) {
        super.onNetworkCallCompleted(success, progressPolicy)
        // The dialog is dismissed whether or not the call succeeded. Any exception from dismissing
        // is swallowed by trySilent. Resetting the field to null lets the next request show a
        // fresh dialog.
        fullScreenDialog?.let {
            MethodUtils.trySilent { it.dismissAllowingStateLoss() }
        }
        fullScreenDialog = null
    }

    override fun showErrorToast(error: WeShopBaseError?, skipEmptyMessage: Boolean) {
        with(binding) {
            // A null error falls back to UNKNOWN_ERROR for the message only. The when below still
            // matches the original error, so null reaches the base class.
            val effectiveError = error ?: WeShopClientReadableError.UNKNOWN_ERROR
            val message = ErrorUtils.getDisplayMessageFromError(effectiveError, context, skipEmptyMessage)
            with(ValidationExt) {
                // Username and e-mail errors appear inline on the username field, and password
                // errors inline on the password field. USER_SUSPENDED shows nothing from this
                // fragment. Every other error goes to the base implementation.
                when (error) {
                    WeShopServerError.INVALID_EMAIL_ADDRESS,
                    WeShopServerError.INVALID_USERNAME,
                    WeShopServerError.EMAIL_OR_USERNAME_REQUIRED,
                    WeShopServerError.USERNAME_REQUIRED         -> updateInputField(usernameEt, ValidationUtils.State.ERROR, null, null, message)
                    WeShopServerError.PASSWORD_REQUIRED,
                    WeShopServerError.INVALID_PASSWORD          -> updateInputField(passwordEt, ValidationUtils.State.ERROR, null, null, message)
                    WeShopServerError.USER_SUSPENDED            -> {
                    }
                    else                                        -> super.showErrorToast(error, skipEmptyMessage)
                }
            }
        }
    }

    override fun onResume() {
        // The activity shows the AUTH title before the base class resumes.
        getWithdrawalActivity()?.setState(WithdrawalState.AUTH)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the button's starting state from the current field contents before the text
        // watchers are attached.
        updateSignInButton()
        setUpViews()
    }

    private fun updateSignInButton() {
        binding.signInButton.isEnabled = isFormValid()
    }

    /**
     * Shared by the button state and the editor action, so both submit paths require the same
     * conditions.
     */
    private fun isFormValid(): Boolean {
        return isValidUsernameOrEmail(trimmedUsername) &&
                ValidationUtils.isValidAccountPassword(binding.passwordEt.text)
    }

    private fun showWithdrawalDialog() {
        // The string is passed to the dialog as its title argument.
        val title = getString(R.string.shares_withdrawal_processing_dialog_message)
        val dialog = FullScreenSharesWithdrawalDialogFragment.newInstance(title)
        fullScreenDialog = dialog
        showDialogInFragment(dialog, DIALOG_REQUEST_CODE)
    }

    override fun onSocialEmailRequired(oauthTempToken: String, socialNetwork: String?, email: String?) {
        //not needed here
    }

    override fun onSocialSignupRequired(socialNetwork: String?, oauthNetworkUser: OauthNetworkUser?) {
        // A social account with no matching registration leads to the register screen, carrying
        // the network and the user data the presenter returned.
        fragmentNavigator?.goToRegister(context, socialNetwork, oauthNetworkUser)
    }

    override fun onAuthVerified(verificationToken: String) {
        // Nothing happens if the host is not a WithdrawalActivity. The reference is set before
        // switchState, so it is already in place when the state changes.
        getWithdrawalActivity()?.let {
            it.reference = verificationToken
            it.switchState(WithdrawalState.REQUEST)
        }
    }

    private fun signInWithGoogle() {
        // A successful Google connect yields an idToken, which is verified under the GOOGLE social
        // network. A failure only shows the connect-error snackbar.
        checkGoogleConnectAndRetrieveToken({ idToken ->
            buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).authVerifySocial(AuthConnectMode.GOOGLE.socialNetwork, idToken)
        }, {
            WeShopSnackBars.ERROR_CONNECT_TO_GOOGLE.snackBar.showOnFragment(this)
        })
    }

    private fun submitCredentials() {
        val trimmedUsername = trimmedUsername
        // A null field becomes an empty string, so no null reaches the presenter.
        val username = (trimmedUsername ?: "").toString()
        // input containing an @ is sent as e-mail, anything else as username
        val (emailInput, usernameInput) = if (containsAtSign(username)) {
            Pair(username, null)
        } else {
            Pair(null, username)
        }

        // The password is sent untrimmed, unlike the username.
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).authVerify(username = usernameInput, email = emailInput, password = (binding.passwordEt.text ?: "").toString())
    }

    override fun onAuthVerifyFailed() {
        // These strings come from com.solnovan.R, not the shares module's R imported above.
        showAlertDialogInFragment(dialogMode = WeShopAlertDialogFragment.DialogMode.OK,
                                          message = getString(com.solnovan.R.string.generic_verifying_error_message),
                                          title = getString(com.solnovan.R.string.generic_verifying_error_title))
    }
}

/*
 * A sign-in screen that takes a username or email plus a password, checks them as the user types,
 * and sends them to the auth presenter; it also offers Facebook and Google sign-in and a
 * link-account mode for a pending social token. newInstance packs the launch values into
 * arguments, onCreate copies them into @State fields, and onViewCreated sets up the header, the
 * continue button and the listeners, in that order. Each text change re-runs isFormValid to enable
 * or disable the continue button. Presenter errors come back through showErrorToast, which marks
 * the matching field, opens a support dialog for a suspended user, or passes anything else to the
 * base class.
 */
package com.solnovan.ui.fragment.signin

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import com.evernote.android.state.State
import com.solnovan.Feature
import com.solnovan.exception.WeShopBaseError
import com.solnovan.model.response.OauthNetworkUser
import com.solnovan.native_auth.R
import com.solnovan.native_auth.databinding.FragmentSignInBinding
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.BaseAuthPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.rest.enums.WeShopClientReadableError
import com.solnovan.rest.enums.WeShopServerError
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.activity.AuthConnectMode
import com.solnovan.ui.activity.ISignInActivity
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.BaseAuthFragment
import com.solnovan.ui.showAlertDialogInFragment
import com.solnovan.ui.showOnFragment
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.ErrorUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ValidationExt.updateInputField
import com.solnovan.util.ValidationUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class SignInFragment : BaseAuthFragment<BaseAuthPresenter<BaseAuthPresenter.SocialsUICallback>>(), BaseAuthPresenter.SocialsUICallback, TextView.OnEditorActionListener {

    companion object {

        /**
         * The bundle keys here must match the ones read in onCreate, and the pre-register flag is
         * read straight from arguments in doLogin rather than copied into a field.
         */
        fun newInstance(
            isLinkAccount: Boolean,
            oauthTempToken: String?,
            socialNetwork: String?,
            applyPreregisterAction: Boolean,
            socialEmail: String?
        ): SignInFragment {
            return SignInFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean("is_link_social_account", isLinkAccount)
                    putString("oauth_temp_token", oauthTempToken)
                    putString("social_network", socialNetwork)
                    putString("social_email", socialEmail)
                    putBoolean("extra_apply_pre_register_action", applyPreregisterAction)
                }
            }
        }
    }

    private val binding by FragmentBinderViewBindingDelegate(FragmentSignInBinding::bind, this)
    override val errorView: WeShopErrorView get() = binding.weShopError
    override fun shouldNotifyOnSessionExpire(): Boolean = false
    override fun shouldRetryAuth(): Boolean = false

    @State
    var linkSocialAccount: Boolean = false

    @State
    var oauthTempToken: String? = null

    @State
    var socialNetwork: String? = null

    @State
    var socialEmail: String? = null
    override var isErrorShowing: Boolean = true
    override val isNoContentShown: Boolean = true
    override fun isFacebookLoginEnabled(): Boolean = true

    override fun buildPresenter(progressPolicy: ProgressPolicy): BaseAuthPresenter<BaseAuthPresenter.SocialsUICallback> =
        BaseAuthPresenter(this, progressPolicy)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read again on every onCreate, so these fields always take the values from
        // the launch bundle; a missing key gives false or null.
        arguments?.let {
            linkSocialAccount = it.getBoolean("is_link_social_account")
            oauthTempToken = it.getString("oauth_temp_token")
            socialNetwork = it.getString("social_network")
            socialEmail = it.getString("social_email")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_sign_in, container, false);

    /**
     * updateLinkAccountMode runs before setupViews, so the social email prefilled in link mode is
     * set before the text listeners exist and does not run onUsernameTextChanged;
     * updateContinueButton then checks the prefilled form once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLinkAccountMode()
        updateContinueButton()
        setupViews()
    }

    /**
     * On each resume the host is told to show the SIGN_IN state and onSignInSuccess is called; if
     * the activity does not implement ISignInActivity both calls are skipped.
     */
    override fun onResume() {
        super.onResume()
        getSignInActivity()?.renderState(SignInState.SIGN_IN)
        getSignInActivity()?.onSignInSuccess()
    }

    /**
     * In link mode the social buttons are hidden and the username field is locked, so the email
     * shown is the one passed in as socialEmail.
     */
    private fun updateLinkAccountMode() {
        with(binding) {
            if (linkSocialAccount) {
                showLinkAccountHeader()
                bottomPanel.socialButtons.root.visibility = View.GONE
                usernameEditText.isEnabled = false
            } else {
                showSignInHeader()
                bottomPanel.socialButtons.root.visibility = View.VISIBLE
            }
        }
    }

    private fun showLinkAccountHeader() {
        with(binding) {
            registerText.text = ResourcesUtils.getString(context, com.solnovan.R.string.registration_link_account_title)
            usernameEditText.setText(socialEmail)
        }
    }

    private fun showSignInHeader() {
        binding.registerText.text = ResourcesUtils.getString(context, R.string.auth_email_signin_title)
    }

    private fun setupViews() = binding.apply {

        // Username
        usernameEditText.addTextChangedListener(onTextChanged = ::onUsernameTextChanged)
        // Focusing either input scrolls the panel so the continue button stays visible above the
        // keyboard.
        usernameEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) scrollToView(bottomPanel.continueButton)
        }
        bottomPanel.continueButton.setText(R.string.sign_in)

        // Password
        passwordEditText.setOnEditorActionListener(this@SignInFragment)
        passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) scrollToView(bottomPanel.continueButton)
        }
        passwordEditText.addTextChangedListener(onTextChanged = ::onPasswordTextChanged)

        // Facebook
        ViewUtil.setVisible(bottomPanel.socialButtons.facebookButton, Feature.FACEBOOK_AUTH.isEnabled)
        bottomPanel.socialButtons.facebookButton.setOnClickListener { onFacebookContinueClicked() }

        // Signup
        signInButton.setOnClickListener { onRegisterClicked() }

        // Google
        bottomPanel.socialButtons.googleButton.setOnClickListener { onGoogleContinueClicked() }

        // continue
        ViewUtil.setOnClickListener(createContinueClickListener(), bottomPanel.continueButton)
    }

    /**
     * Each click runs checkConnection and then doLogin. The button is enabled only while
     * isFormValid held at the last text change.
     */
    private fun createContinueClickListener() = View.OnClickListener {
        checkConnection()
        doLogin()
    }

    /**
     * The social account has no matching user yet, so the navigator opens registration with the
     * token and the provider's user data.
     */
    override fun onSocialSignupRequired(token: String?, user: OauthNetworkUser?) {
        getFragmentNavigator(this)?.goToRegister(context, token, user)
    }

    /**
     * The provider gave no usable email, so the temp token, network and any email are handed to
     * the activity to continue sign-in with credentials.
     */
    override fun onSocialEmailRequired(oauthTempToken: String, socialNetwork: String?, email: String?) {
        getSignInActivity()?.signInWithCredentials(oauthTempToken, socialNetwork, email)
    }

    /**
     * A null error only falls back to UNKNOWN_ERROR for the message; the checks below compare the
     * original error, so null goes to super. For example INVALID_PASSWORD puts the message under
     * the password field via titleText, while INVALID_USERNAME uses errorText under the username.
     */
    override fun showErrorToast(error: WeShopBaseError?, closeActivity: Boolean) {
        val cError = error ?: WeShopClientReadableError.UNKNOWN_ERROR
        val message = ErrorUtils.getDisplayMessageFromError(cError, context, closeActivity)
        with(binding) {
            if (error == WeShopServerError.INVALID_EMAIL_ADDRESS || error == WeShopServerError.INVALID_USERNAME || error == WeShopServerError.EMAIL_OR_USERNAME_REQUIRED || error == WeShopServerError.USERNAME_REQUIRED) {
                updateInputField(usernameEditText, ValidationUtils.State.ERROR, binding.logoImage, binding.errorText, message)
            } else if (error == WeShopServerError.PASSWORD_REQUIRED || error == WeShopServerError.INVALID_PASSWORD) {
                updateInputField(passwordEditText, ValidationUtils.State.ERROR, binding.passwordToggle, binding.titleText, message)
            } else if (error == WeShopServerError.USER_SUSPENDED){
                showSuspendedAccountDialog()
            } else super.showErrorToast(error, closeActivity)
        }
    }

    /**
     * Login starts from the keyboard on Done, or on IME_NULL (Enter) only for the key-down event
     * or a null event, so one press does not log in twice. Returning false for an invalid form
     * lets the default editor handling go on.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (view?.id) {
            R.id.passwordEditText -> {
                if ((actionId == EditorInfo.IME_ACTION_DONE
                        || (actionId == EditorInfo.IME_NULL && (event == null || event.action == KeyEvent.ACTION_DOWN)))
                    && isFormValid()
                ) {
                    doLogin()
                    true
                } else false
            }
            else -> false
        }
    }

    private fun onFacebookContinueClicked() {
        checkFacebookConnection { facebookAccessToken ->
            if (facebookAccessToken?.token != null) {
                // buildPresenter makes a new BaseAuthPresenter on every call, so each social
                // attempt uses its own presenter with NOTIFY_PROGRESS.
                buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).getAuthCodeFromSocial(AuthConnectMode.FACEBOOK.socialNetwork, facebookAccessToken.token)
            } else {
                WeShopSnackBars.ERROR_CONNECT_TO_FACEBOOK.snackBar.showOnFragment(this@SignInFragment)
            }
        }
    }

    private fun onGoogleContinueClicked() {
        // onError shows a snackbar and starts no presenter call.
        checkGoogleConnectAndRetrieveToken(onSuccess = { token ->
            buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).getAuthCodeFromSocial(AuthConnectMode.GOOGLE.socialNetwork, token)
        }, onError = {
            WeShopSnackBars.ERROR_CONNECT_TO_GOOGLE.snackBar.showOnFragment(this@SignInFragment)
        })
    }

    /**
     * The signInButton click handler lands here and hands control to the activity's
     * onSocialSignIn.
     */
    private fun onRegisterClicked() {
        getSignInActivity()?.onSocialSignIn()
    }

    private fun getSignInActivity(): ISignInActivity? {
        return activity as? ISignInActivity
    }

    private fun updateContinueButton() {
        with(binding) {
            bottomPanel.continueButton.isEnabled = isFormValid()
        }
    }

    /**
     * The password is checked on the raw, untrimmed text, while the username only needs to be
     * non-empty after trimming; "  bob  " with a valid password passes.
     */
    private fun isFormValid(): Boolean {
        val passwordText = binding.passwordEditText.text
        val trimmedName = getTrimmedUsername()

        return ValidationUtils.isValidAccountPassword(passwordText) && trimmedName.isNotEmpty()
    }

    private fun onUsernameTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        with(binding) {
            val trimmedText = text?.trim()
            val emailState = if (isEmailAddress(trimmedText) && !ValidationUtils.isValidEmail(trimmedText)) ValidationUtils.State.ERROR else ValidationUtils.State.DEFAULT
            updateInputField(
                usernameEditText,
                emailState,
                logoImage,
                errorText,
                ResourcesUtils.getString(context, com.solnovan.R.string.error_email_or_username_required)
            )

            updateContinueButton()
        }
    }

    /**
     * A non-blank password clears the field's error state. Blank text leaves any earlier error
     * showing, but the button state is still recomputed.
     */
    private fun onPasswordTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        with(binding) {
            if (text.isNullOrBlank().not()) updateInputField(
                passwordEditText,
                ValidationUtils.State.DEFAULT,
                passwordToggle,
                titleText,
                ResourcesUtils.getString(context, com.solnovan.R.string.error_password_requirements)
            )
            updateContinueButton()
        }
    }

    /**
     * The presence of "@" alone decides email versus username, here and in doLogin; null counts as
     * not an email.
     */
    private fun isEmailAddress(text: CharSequence?): Boolean {
        return text?.contains("@") ?: false
    }

    private fun getTrimmedUsername() = binding.usernameEditText.text?.trim() ?: ""

    private fun doLogin() {
        var email: String? = getTrimmedUsername().toString()
        var name: String? = null
        if (!isEmailAddress(email)) {
            name = email
            email = null
        }

        // The pre-register action is flagged in shared prefs before the login call, so it is set
        // even if the login later fails.
        if(this.arguments?.getBoolean("extra_apply_pre_register_action") == true) {
            CommonsSharedPrefsManager.updatePreRegisterAction {
                needToPerformAction = true
            }
        }

        // The password is trimmed and null text becomes empty. oauthTempToken is the value from
        // arguments, null when none was given.
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).login(
            name,
            email,
            (binding.passwordEditText.text ?: "").toString().trim(),
            oauthTempToken
        )
    }

    /**
     * The offset comes from a dimension resource, so the target view ends up that far inside the
     * visible part of the scroll view.
     */
    private fun scrollToView(view: View) {
        val offset = ResourcesUtils.getDimension(
            context,
            R.dimen.auth_fragment_scroll_offset
        )
        ViewUtil.scrollPanelToBeVisibleOnView(
            binding.scrollView,
            view,
            offset
        )
    }

    private fun showSuspendedAccountDialog() {
        // The listener ignores which, so any dialog button opens the customer support link through
        // the fragment navigator.
        showAlertDialogInFragment(
            157, WeShopAlertDialogFragment.DialogMode.CONTACT_SUPPORT, getString(com.solnovan.R.string.error_user_suspended), null, getString(com.solnovan.R.string.error_unknown_error), null,
            object : AlertDialogListener {
                override fun onDialogButtonClicked(dialog: BaseDialogFragment, which: Int) {
                    getFragmentNavigator(this@SignInFragment)?.goToUrlSimple(
                        context,
                        getString(com.solnovan.R.string.customer_support_link)
                    )
                }
            }
        )
    }
}

/*
 * Shows the registration step that collects an email, a first name and a last name, and keeps
 * every typed value and check result in the host's Listener rather than in the fragment. Each
 * field's watcher sends the trimmed text to the listener and shows a local valid or invalid state.
 * If the text is locally valid, the watcher posts a remote check to run after 500 ms. The host
 * reports verdicts back through the showXResult methods. The submit button is enabled only while
 * the listener's stored results match the current field text. Fields are prefilled from earlier
 * input, or else from a social sign-in user, when the view is created.
 */
package com.solnovan.ui.fragment.register.account

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.solnovan.Feature
import com.solnovan.R
import com.solnovan.model.response.OauthNetworkUser
import com.solnovan.native_auth.databinding.FragmentRegisterCreateAccountBinding
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.component.RegisterStepListener
import com.solnovan.ui.component.SocialPanelListener
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.util.AuthUtils
import com.solnovan.util.KeyboardObservableUI
import com.solnovan.util.KeyboardState
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ValidationExt
import com.solnovan.util.ValidationUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

/**
 * The hosting context must implement Listener. Without it, every listener call is skipped, so no
 * check runs and the submit button stays disabled.
 */
class RegisterCreateAccountFragment : BaseContentFragment<UIPresenter<*>>(),
        KeyboardObservableUI, TextView.OnEditorActionListener, SocialPanelListener {

    /**
     * Set in onAttach and cleared in onDetach, so every use goes through a null-safe call.
     */
    private var listener: Listener? = null

    /**
     * Holds the last posted debounce callback for each field, so beforeTextChanged can remove a
     * pending check before the text changes again.
     */
    private var emailRunnable: Runnable? = null
    private var firstNameRunnable: Runnable? = null
    private var lastNameRunnable: Runnable? = null

    private val binding by FragmentBinderViewBindingDelegate(FragmentRegisterCreateAccountBinding::bind, this)

    private val emailHandler = Handler()
    private val firstNameHandler = Handler()
    private val lastNameHandler = Handler()

    /**
     * Each pair holds the text that was checked and its verdict, owned by the listener. The
     * fragment only compares these pairs against the field text.
     */
    private val emailResult: Pair<String, Boolean>?
        get() {
            return listener?.emailResult
        }

    private val firstNameResult: Pair<String, Boolean>?
        get() {
            return listener?.firstNameResult
        }

    private val lastNameResult: Pair<String, Boolean>?
        get() {
            return listener?.lastNameResult
        }

    private val prefillEmail: String?
        get() = when {
            !listener?.emailInput.isNullOrEmpty() -> listener?.emailInput
            else -> listener?.socialUser?.email
        }

    private val prefillFirstName: String?
        get() = when {
            !listener?.firstNameInput.isNullOrEmpty() -> listener?.firstNameInput
            else -> listener?.socialUser?.firstName
        }

    private val prefillLastName: String?
        get() = when {
            !listener?.lastNameInput.isNullOrEmpty() -> listener?.lastNameInput
            else -> listener?.socialUser?.lastName
        }

    companion object {
        fun newInstance(): RegisterCreateAccountFragment {
            return RegisterCreateAccountFragment()
        }
    }

    /**
     * The host implements this contract: it stores inputs and verdicts, runs the remote checks and
     * drives step navigation through RegisterStepListener.
     */
    interface Listener : RegisterStepListener {
        val firstNameInput: String?
        val lastNameInput: String?
        val emailInput: String?
        val firstNameResult: Pair<String, Boolean>?
        val lastNameResult: Pair<String, Boolean>?
        val emailResult: Pair<String, Boolean>?

        var socialUser: OauthNetworkUser?

        fun onFirstNameTyped(firstName: String?)
        fun onLastNameTyped(lastName: String?)
        fun onEmailTyped(email: String?)

        fun checkFirstName(firstName: String?)
        fun checkLastName(lastName: String?)
        fun checkEmailAvailability(email: String?)

        fun onFacebookSignIn()

        fun onSubmit()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun isFacebookLoginEnabled(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without Listener leaves the field null instead of throwing.
        listener = context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_register_create_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the listener already reports the step as valid, the email field is hidden and the
        // subtitle switches to the finalise title. isFormValid then no longer needs an email
        // verdict.
        val isFinalising = listener?.isStepValid() == true

        // Runs before the watchers exist. populateFields later fires the watchers, which recompute
        // the button state.
        updateSubmitButton()

        binding.apply {
            // firstInput is the email field: it gets the email watcher and is the only field whose
            // editor action can submit.
            firstInput.addTextChangedListener(createEmailWatcher())
            firstInput.setOnEditorActionListener(this@RegisterCreateAccountFragment)
            if (isFinalising) {
                firstInput.visibility = View.GONE
                subtitleView.setText(R.string.registration_finalise_account_title)
            }
            // Needed so that link spans placed in the label, such as the sign-in message from
            // showEmailResult, respond to taps.
            firstLabel.movementMethod = LinkMovementMethod.getInstance()

            secondInput.addTextChangedListener(createFirstNameWatcher())
            thirdInput.addTextChangedListener(createLastNameWatcher())

            continuePanel.facebookButton.apply {
                ViewUtil.setVisible(this, (Feature.FACEBOOK_AUTH.isEnabled == true))
                this.setOnClickListener {
                    // Taps are ignored while the continue panel is hidden, which
                    // onPanelVisibilityChanged controls.
                    if (ViewUtil.isVisible(binding.continuePanel.root)) {
                        listener?.onFacebookSignIn()
                    }
                }
            }

            continuePanel.otherSocialButton.setOnClickListener {
                if (ViewUtil.isVisible(binding.continuePanel.root)) {
                    listener?.onRegisterCancel()
                }
            }

            // onSubmit is called first, and then submit() asks the listener for the next step.
            ViewUtil.setOnClickListener(View.OnClickListener {
                listener?.onSubmit()
                submit()
            }, submitButton)
        }

        // Setting the text fires the watchers, so prefilled values are validated and their checks
        // scheduled just as if they were typed.
        populateFields()
        listener?.onRegisterComplete()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (v?.id) {
            // Accepts the Done action, or an Enter key with a down event or no event. It returns
            // true only when the form is valid and was submitted; otherwise the default handling
            // goes on.
            R.id.firstInput -> if ((actionId == EditorInfo.IME_ACTION_DONE)
                    || (actionId == EditorInfo.IME_NULL && (event == null || event.action == KeyEvent.ACTION_DOWN))) {
                return if (isFormValid()) {
                    submit()
                    true
                } else {
                    false
                }
            }
        }
        return false
    }

    override fun onKeyboardStateChange(state: KeyboardState) {
        if (state == KeyboardState.OPEN) {
            scrollToVisibleOnKeyboard()
        }
    }

    override fun onPanelVisibilityChanged(isPanelVisible: Boolean) {
        // Inverted on purpose: the continue panel is hidden while the other panel is visible.
        binding.continuePanel.root.visibility = if (isPanelVisible) View.GONE else View.VISIBLE
    }

    private fun submit() {
        listener?.onStepNext()
        // Posted so the keyboard is hidden after the current input event has finished.
        binding.firstInput.post { hideKeyboardInFragment(binding.firstInput) }
    }

    /**
     * Both names must match a positive stored verdict. After that, the email is needed only when
     * the step is not already valid. For example, a field showing "Ann " is trimmed to "Ann" and
     * passes if firstNameResult is ("Ann", true).
     */
    private fun isFormValid(): Boolean {
        val firstName = binding.secondInput.text?.toString()?.trim()
        if (isFirstNameChecked(firstName)) {
            val lastName = binding.thirdInput.text?.toString()?.trim()
            if (isLastNameChecked(lastName)) {
                val isStepValid = listener?.isStepValid() ?: false
                if (isStepValid) {
                    return true
                }
                val email = binding.firstInput.text?.toString()?.trim()
                if (isEmailChecked(email)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True only when a result exists, it was made for exactly this text, and its verdict is
     * positive. An earlier verdict for different text does not count.
     */
    private fun isEmailChecked(email: CharSequence?): Boolean {
        return emailResult != null &&
                emailResult?.first == email &&
                emailResult?.second == true
    }

    private fun isFirstNameChecked(firstName: CharSequence?): Boolean {
        return firstNameResult != null &&
                firstNameResult?.first == firstName &&
                firstNameResult?.second == true
    }

    private fun isLastNameChecked(lastName: CharSequence?): Boolean {
        return lastNameResult != null &&
                lastNameResult?.first == lastName &&
                lastNameResult?.second == true
    }

    /**
     * Each setText fires the matching watcher. The social user is cleared afterwards, so later
     * calls to refreshFields prefill only from typed input.
     */
    private fun populateFields() {
        binding.apply {
            secondInput.setText(prefillFirstName)
            thirdInput.setText(prefillLastName)
            firstInput.setText(prefillEmail)
        }
        listener?.socialUser = null
    }

    /**
     * Cancels the pending check before each edit, then forwards the trimmed text to the listener,
     * validates it and recomputes the button.
     */
    private fun createFirstNameWatcher() = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) { /* no-op */ }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            cancelFirstNameValidation()
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence is treated as empty text, so the listener receives "" rather than
            // null.
            val firstName: CharSequence = sequence?.trim() ?: ""

            listener?.onFirstNameTyped(firstName.toString())
            validateFirstNameField(firstName)

            updateSubmitButton()
        }
    }

    private fun createLastNameWatcher() = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) { /* no-op */ }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            cancelLastNameValidation()
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            val lastName: CharSequence = sequence?.trim() ?: ""

            listener?.onLastNameTyped(lastName.toString())
            validateLastNameField(lastName)

            updateSubmitButton()
        }
    }

    private fun createEmailWatcher() = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) { /* no-op */ }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            cancelEmailValidation()
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            val email: CharSequence = sequence?.trim() ?: ""

            listener?.onEmailTyped(email.toString())
            validateEmailField(email)

            updateSubmitButton()
        }
    }

    /**
     * Removes only the most recently posted callback. Since every edit cancels first, at most one
     * check is pending per field.
     */
    private fun cancelEmailValidation() {
        emailRunnable?.let { emailHandler.removeCallbacks(it) }
    }

    private fun cancelFirstNameValidation() {
        firstNameRunnable?.let { firstNameHandler.removeCallbacks(it) }
    }

    private fun cancelLastNameValidation() {
        lastNameRunnable?.let { lastNameHandler.removeCallbacks(it) }
    }

    /**
     * Scrolls so the continue panel stays in view above the keyboard, using the panel-height
     * dimension as the target size.
     */
    private fun scrollToVisibleOnKeyboard() {
        ViewUtil.scrollPanelToBeVisibleOnView(
                binding.scrollView,
                binding.continuePanel.root,
                ResourcesUtils.getDimension(context, R.dimen.registration_panel_height_3)
        )
    }

    /**
     * Recomputed after every edit and every positive verdict. A negative verdict leaves the button
     * as it was.
     */
    private fun updateSubmitButton() {
        binding.submitButton.setEnabled(isFormValid())
    }

    /**
     * Has three outcomes. Text with a positive verdict shows success. Text that is locally valid
     * shows the default state and schedules checkFirstName after 500 ms. Any other text shows an
     * error, or the default state if it is empty. Typing "J" then "Jo" within 500 ms sends only
     * "Jo" to the listener.
     */
    private fun validateFirstNameField(firstName: CharSequence?) {
        val trimmed: CharSequence = firstName?.trim() ?: ""

        if (isFirstNameChecked(trimmed)) {
            with(ValidationExt) { updateInputField(binding.secondInput, ValidationUtils.State.SUCCESS, binding.secondIcon, binding.secondLabel) }
        } else if (ValidationUtils.isValidNameField(trimmed)) {
            with(ValidationExt) { updateInputField(binding.secondInput, ValidationUtils.State.DEFAULT, binding.secondIcon, binding.secondLabel) }
            // Captures the trimmed text, so the check runs on the value typed at scheduling time
            // even if the field changes later without a cancel.
            val callback = Runnable { listener?.checkFirstName(trimmed.toString()) }
            firstNameRunnable = callback
            firstNameHandler.postDelayed(callback, 500)
        } else {
            with(ValidationExt) {
                updateInputField(binding.secondInput,
                        if (trimmed.length > 0) ValidationUtils.State.ERROR else ValidationUtils.State.DEFAULT,
                        binding.secondIcon, binding.secondLabel, ResourcesUtils.getString(context, R.string.error_registration_invalid_name))
            }
        }
    }

    /**
     * Mirrors the first-name flow for the third field, using checkLastName after the same 500 ms
     * delay.
     */
    private fun validateLastNameField(lastName: CharSequence?) {
        val trimmed: CharSequence = lastName?.trim() ?: ""

        if (isLastNameChecked(trimmed)) {
            with(ValidationExt) { updateInputField(binding.thirdInput, ValidationUtils.State.SUCCESS, binding.thirdIcon, binding.thirdLabel) }
        } else if (ValidationUtils.isValidNameField(trimmed)) {
            with(ValidationExt) { updateInputField(binding.thirdInput, ValidationUtils.State.DEFAULT, binding.thirdIcon, binding.thirdLabel) }
            val callback = Runnable { listener?.checkLastName(trimmed.toString()) }
            lastNameRunnable = callback
            lastNameHandler.postDelayed(callback, 500)
        } else {
            with(ValidationExt) {
                updateInputField(binding.thirdInput,
                        if (trimmed.length > 0) ValidationUtils.State.ERROR else ValidationUtils.State.DEFAULT,
                        binding.thirdIcon, binding.thirdLabel, ResourcesUtils.getString(context, R.string.error_registration_invalid_name))
            }
        }
    }

    /**
     * Same flow as the name fields, but it uses email syntax and checkEmailAvailability, and an
     * invalid email shows no custom message.
     */
    private fun validateEmailField(email: CharSequence?) {
        val trimmed: CharSequence = email?.trim() ?: ""

        if (isEmailChecked(trimmed)) {
            with(ValidationExt) { updateInputField(binding.firstInput, ValidationUtils.State.SUCCESS, binding.firstIcon, binding.firstLabel) }
        } else if (ValidationUtils.isValidEmail(trimmed)) {
            with(ValidationExt) { updateInputField(binding.firstInput, ValidationUtils.State.DEFAULT, binding.firstIcon, binding.firstLabel) }
            val callback = Runnable { listener?.checkEmailAvailability(trimmed.toString()) }
            emailRunnable = callback
            emailHandler.postDelayed(callback, 500)
        } else {
            with(ValidationExt) {
                updateInputField(binding.firstInput,
                        if (trimmed.length > 0) ValidationUtils.State.ERROR else ValidationUtils.State.DEFAULT,
                        binding.firstIcon, binding.firstLabel)
            }
        }
    }

    /**
     * Lets the host re-apply prefill values, for example after it has updated its stored input.
     */
    fun refreshFields() {
        populateFields()
    }

    /**
     * On success, it marks the field and recomputes the button. The button reads the listener's
     * emailResult, so it enables only if that stored pair matches the field.
     */
    fun showEmailResult(signInRequired: Boolean, result: Boolean, message: String?) {
        if (result) {
            with(ValidationExt) { updateInputField(binding.firstInput, ValidationUtils.State.SUCCESS, binding.firstIcon, binding.firstLabel) }
            updateSubmitButton()
        } else {
            // When sign-in is required, the error is a sign-in-or-support message built with this
            // fragment's navigator. Otherwise it uses the host's message, or a generic
            // invalid-email string if that is null.
            val formattedMsg = if (signInRequired) AuthUtils.createSignInOrSupportMessage(AuthUtils.SignInOrSupportMessageType.EMAIL, getFragmentNavigator(this), context) else message ?: ResourcesUtils.getString(context, R.string.error_generic_invalid_email_error)
            with(ValidationExt) { updateInputField(binding.firstInput, ValidationUtils.State.ERROR, binding.firstIcon, binding.firstLabel, formattedMsg) }
        }
    }

    /**
     * Applies the host's first-name verdict. A failure shows the given message and leaves the
     * button state unchanged.
     */
    fun showFirstNameResult(result: Boolean, message: String?) {
        if (result) {
            with(ValidationExt) { updateInputField(binding.secondInput, ValidationUtils.State.SUCCESS, binding.secondIcon, binding.secondLabel) }
            updateSubmitButton()
        } else {
            with(ValidationExt) { updateInputField(binding.secondInput, ValidationUtils.State.ERROR, binding.secondIcon, binding.secondLabel, message) }
        }
    }

    /**
     * Applies the host's last-name verdict in the same way as showFirstNameResult, on the third
     * field.
     */
    fun showLastNameResult(result: Boolean, message: String?) {
        if (result) {
            with(ValidationExt) { updateInputField(binding.thirdInput, ValidationUtils.State.SUCCESS, binding.thirdIcon, binding.thirdLabel) }
            updateSubmitButton()
        } else {
            with(ValidationExt) { updateInputField(binding.thirdInput, ValidationUtils.State.ERROR, binding.thirdIcon, binding.thirdLabel, message) }
        }
    }
}

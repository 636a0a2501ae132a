/*
 * Runs the registration step where the user may name who invited them. The input starts out filled
 * with the host Listener's waiting list id. Next and the keyboard's Go action both route the
 * username through local checks and then to RegisterWhoInvitedPresenter. The presenter answers
 * asynchronously in onFounderExistsChecked. Every way out of the step ends in completeStep, which
 * reports a referral code or null to the host Listener. The presenter's progress callbacks drive
 * setLoading, which shows the spinner and locks the submit button.
 */
package com.solnovan.ui.fragment.register.whoinvited

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import com.solnovan.R
import com.solnovan.native_auth.databinding.FragmentRegisterWhoInvitedBinding
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.RegisterWhoInvitedPresenter
import com.solnovan.ui.showAlertDialogInFragment
import com.solnovan.ui.component.RegisterStepListener
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.launcherinsider.view.StateEditText
import com.solnovan.util.KeyboardObservableUI
import com.solnovan.util.KeyboardState
import com.solnovan.util.SpannableUtil
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

internal class RegisterWhoInvitedFragment :
    BaseContentFragment<RegisterWhoInvitedPresenter>(),
    RegisterWhoInvitedPresenter.Observer,
    KeyboardObservableUI {

    /**
     * Contract the host context must implement: it receives the chosen code or null, supplies the
     * initial field text, and handles going back through RegisterStepListener.
     */
    interface Listener : RegisterStepListener {
        fun onReferralSubmitted(referralCode: String?)
        fun getWaitingListId(): String?
    }

    private val binding by FragmentBinderViewBindingDelegate(FragmentRegisterWhoInvitedBinding::bind, this)
    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener leaves this null, so the prefill and
        // completeStep quietly do nothing.
        listener = context as? Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(
            com.solnovan.native_auth.R.layout.fragment_register_who_invited,
            container,
            false,
        )

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupUsernameField()
        setupClearButton()
        setupNextButton()
        binding.footerView.movementMethod = LinkMovementMethod.getInstance()
        binding.footerView.text = buildNoReferralMessage()
    }

    private fun setupUsernameField(): StateEditText =
        binding.inviterInput.apply {
            // The hint shows an "@" prefix, and getUsername strips "@" again, so typing it is
            // optional.
            hint = "@${getString(R.string.launcher_insider_default_founder_username)}"

            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Any edit resets the field to UNSPECIFIED, so a SUCCESS or FAILURE
                        // verdict for old text is never reused for new text.
                        onUsernameTextChanged(s, start, before, count)
                    }

                    override fun afterTextChanged(s: Editable?) = Unit
                },
            )

            setOnEditorActionListener { v, actionId, event ->
                handleEditorAction(v, actionId, event)
            }
            // Runs after the watcher is attached, so the prefilled value also starts in
            // UNSPECIFIED and must be validated before it counts.
            setText(listener?.getWaitingListId())
        }

    private fun onUsernameTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        binding.inviterInput.showUnspecifiedState()
    }

    private fun setupNextButton() {
        val fragment = this
        binding.submitButton.setOnClickListener {
            onNextClicked(fragment, it)
        }
    }

    private fun setupClearButton() {
        // Locals are captured so the companion function gets the binding and fragment as plain
        // arguments.
        val binding = binding
        val fragment = this
        // Clicking either the title or the description empties the input and finishes the step
        // with no referral.
        ViewUtil.setOnClickListener(
            View.OnClickListener { clearUsername(binding, fragment, it) },
            binding.titleView,
            binding.descriptionView,
        )
    }

    private fun getUsername(): String = binding.inviterInput.text.toString().replace("@", "")

    private fun handleEditorAction(
        v: TextView?,
        actionId: Int?,
        event: KeyEvent?,
    ): Boolean {
        // Returning false hands the event back to the default editor handling.
        if (v == null) return false

        // Only Go is consumed. An empty username skips the step; any other value goes through the
        // cached field state.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (getUsername().isEmpty()) {
                completeStep(null)
            } else {
                handleValidationState()
            }
            return true
        }
        return false
    }

    /**
     * Uses the field state as a cache. UNSPECIFIED asks the presenter, SUCCESS finishes at once,
     * and FAILURE reopens the dialog without a new request. Any other state is ignored.
     */
    private fun handleValidationState() {
        when (binding.inviterInput.getState()) {
            StateEditText.State.UNSPECIFIED -> submitReferral()
            StateEditText.State.SUCCESS -> completeStep(getUsername())
            StateEditText.State.FAILURE -> showInvalidReferralDialog()
            else -> Unit
        }
    }

    private fun buildNoReferralMessage(): SpannableStringBuilder =
        with(binding) {
            // Builds the footer with a clickable span that opens the customer support link through
            // the fragment navigator. The footer's LinkMovementMethod is what makes the span
            // respond to taps.
            SpannableUtil.applySpannableTransformation(
                context = context,
                inputStringRes = R.string.registration_error_no_referral,
                inputStringTextColor = R.color.registration_text_clickable,
                isBoldTextNeeded = false,
                onClickListener = {
                    it.cancelPendingInputEvents()
                    getFragmentNavigator()?.let { navigator ->
                        val urlToGo = getString(R.string.customer_support_link)
                        navigator.goToUrlSimple(context, urlToGo)
                    }
                },
            )
        }

    private fun submitReferral() {
        val referralCode = getUsername()
        // Rejects short codes locally. "@a" strips to "a", which has length 1, so the dialog shows
        // and nothing is sent; "ab" reaches the presenter.
        if (referralCode.length < 2) {
            showInvalidReferralDialog()
            return
        }
        // The answer comes back later through onFounderExistsChecked, and the presenter's progress
        // callbacks toggle the loading UI in between.
        getPresenter().validateFounderUsername(username = referralCode)
    }

    /**
     * The comparison ignores case, so a reply for "Alice" is accepted while the field reads
     * "alice". In that case the field's current text, not the reply's code, is passed on.
     */
    override fun onFounderExistsChecked(
        referralCode: String,
        exists: Boolean,
    ) {
        // Only process if this response matches the current input
        if (!referralCode.equals(getUsername(), ignoreCase = true)) return

        if (exists) {
            binding.inviterInput.showSuccessState()
            completeStep(getUsername())
        } else {
            showInvalidReferralDialog()
            // Storing FAILURE means pressing Go again with unchanged text reopens the dialog
            // without another request.
            binding.inviterInput.showFailureState()
        }
    }

    private fun showInvalidReferralDialog() {
        // The dialog cannot be cancelled, so the user must choose between skipping and retrying.
        // DIALOG_ERROR_CODE is its key.
        showAlertDialogInFragment(
            timeKey = DIALOG_ERROR_CODE,
            dialogMode = WeShopAlertDialogFragment.DialogMode.SKIP_FOR_NOW_RETRY,
            message =
                requireContext()
                    .resources
                    .getString(R.string.registration_error_invalid_referral_dialog_message),
            isCancelable = false,
            title =
                requireContext()
                    .resources
                    .getString(R.string.registration_error_invalid_referral_dialog_title),
            additionalListeners =
                *arrayOf(
                    object : AlertDialogListener {
                        override fun onDialogButtonClicked(
                            dialogFragment: BaseDialogFragment,
                            button: Int,
                        ) {
                            // Button 0 skips the step, button 1 closes the dialog to retry
                            when (button) {
                                0 -> completeStep(null)

                                1 -> dialogFragment.dismiss()
                            }
                        }
                    },
                ),
        )
    }

    override fun setProgressBar(
        progressPolicy: ProgressPolicy,
        type: ProgressBarType?,
    ) {
        super.setProgressBar(progressPolicy, type)
        // Hides the button label and disables the button while a request is in flight, so a second
        // submit cannot be sent.
        setLoading(true)
    }

    override fun showProgress(
        progress: Boolean,
        progressPolicy: ProgressPolicy,
    ) {
        super.showProgress(progress, progressPolicy)
        // Restores the enabled button and its label whatever the progress value passed in.
        setLoading(false)
    }

    /**
     * true shows the spinner and blanks and disables the button; false hides the spinner and
     * restores the label.
     */
    private fun setLoading(animated: Boolean) {
        binding.usernameInputProgress.isVisible = animated

        if (animated) {
            binding.submitButton.text = ""
            binding.submitButton.isEnabled = false
        } else {
            binding.submitButton.isEnabled = true
            binding.submitButton.text = requireContext()
                .resources
                .getString(R.string.registration_next_step_your_details)
        }
    }

    /**
     * Reports the code first and then asks the host to step back; null means the user registers
     * without a referral.
     */
    private fun completeStep(waitingListId: String?) {
        listener?.onReferralSubmitted(waitingListId)
        listener?.onStepBack()
    }

    /**
     * When the keyboard closes, a field holding text gives up focus; an empty field keeps its
     * focus.
     */
    override fun onKeyboardStateChange(state: KeyboardState) {
        if (state != KeyboardState.CLOSED) return

        with(binding.inviterInput) {
            if (!text.isNullOrEmpty() && hasFocus()) {
                clearFocus()
            }
        }
    }

    /**
     * The fragment itself is the observer, so validation results arrive in onFounderExistsChecked.
     */
    override fun buildPresenter(progressPolicy: ProgressPolicy) =
        RegisterWhoInvitedPresenter(
            observer = this,
            progressPolicy = progressPolicy,
        )

    companion object {
        private const val DIALOG_ERROR_CODE: Int = 1

        internal fun newInstance(): RegisterWhoInvitedFragment = RegisterWhoInvitedFragment()

        // Companion helpers get the fragment as an argument and can still reach its private
        // members.
        private fun clearUsername(
            binding: FragmentRegisterWhoInvitedBinding,
            fragment: RegisterWhoInvitedFragment,
            it: View,
        ) {
            binding.inviterInput.setText(null)
            fragment.completeStep(null)
        }

        private fun onNextClicked(
            fragment: RegisterWhoInvitedFragment,
            it: View,
        ) {
            val username = fragment.getUsername()
            // Forces UNSPECIFIED so Next always asks the presenter again, unlike Go, which reuses
            // a cached SUCCESS or FAILURE.
            fragment.binding.inviterInput.showUnspecifiedState()

            // Next checks isNotBlank while Go checks isEmpty, so a username of "  " skips the step
            // here but is submitted through Go.
            if (username.isNotBlank()) {
                fragment.submitReferral()
            } else {
                fragment.completeStep(null)
            }
        }
    }
}

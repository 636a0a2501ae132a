/*
 * Collects an email address and asks the presenter to send a password-reset message to it. The
 * submit button is enabled only while the text is a valid email and no resend countdown is
 * running; setup, text changes and the countdown callbacks all recompute this through
 * updateSubmitState. Submission happens from the button or the keyboard's done or enter action,
 * and on success the host activity shows a message with the address and a progress view.
 */
package com.solnovan.ui.fragment.signin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.solnovan.native_auth.R
import com.solnovan.native_auth.databinding.FragmentForgotPasswordBinding
import com.solnovan.presenter.ForgotPasswordFragmentPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.activity.ISignInActivity
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.ValidationExt
import com.solnovan.util.ValidationUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.WeCounterTimerListener
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class ForgotPasswordFragment : BaseContentFragment<ForgotPasswordFragmentPresenter>(),
    ForgotPasswordFragmentPresenter.Observer, TextView.OnEditorActionListener,
    WeCounterTimerListener {

    /**
     * False between a countdown tick and its end, which blocks both the button and the keyboard
     * action from submitting.
     */
    private var canResend = true
    private val binding by FragmentBinderViewBindingDelegate(FragmentForgotPasswordBinding::bind, this)

    private val signInActivity: ISignInActivity?
        get() = activity as? ISignInActivity

    companion object {
        fun newInstance(): ForgotPasswordFragment {
            return ForgotPasswordFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Sets the button state from the current input before any typing, since the watcher only
        // fires on changes.
        updateSubmitState()
        binding.emailInput.setOnEditorActionListener(this)
        binding.emailInput.addTextChangedListener(createEmailWatcher())
        // This send label is replaced by the resend label, with a time, once the countdown ticks.
        binding.submitButton.setText(R.string.we_action_send)
        ViewUtil.setOnClickListener(createSubmitClickListener(), binding.submitButton)
    }

    private fun createSubmitClickListener(): View.OnClickListener {
        return View.OnClickListener { submitEmail() }
    }

    private fun submitEmail() {
        val presenter = buildPresenter(ProgressPolicy.NOTIFY_PROGRESS)
        // A null text is sent as an empty string, and each submit builds a new presenter.
        presenter.forgotPassword((binding.emailInput.text ?: "").toString())
    }

    override fun onPasswordResetSent() {
        signInActivity?.showMessage((binding.emailInput.text ?: "").toString())
        signInActivity?.showProgress()
    }


    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (textView?.id == R.id.emailInput) {
            // && binds tighter than ||, so DONE submits on its own, while IME_NULL from an enter
            // key counts only with no event or on key down, which skips the matching key up.
            if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_NULL
                && (event == null || event.action == KeyEvent.ACTION_DOWN)
            ) {
                // Returning false for an invalid email leaves the action unconsumed, so the
                // default editor handling proceeds.
                return if (isEmailValid) {
                    submitEmail()
                    true
                } else {
                    false
                }
            }
        }
        return false
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): ForgotPasswordFragmentPresenter {
        return ForgotPasswordFragmentPresenter(this, progressPolicy)
    }

    override fun onTickAction(tick: String?) {
        // Ticks also disable submit, because updateSubmitLabel calls updateSubmitState.
        canResend = false
        updateSubmitLabel(tick)
    }

    override fun onEndAction(tick: String?) {
        canResend = true
        updateSubmitLabel(null)
    }

    private fun updateSubmitLabel(tick: String?) {
        // For tick "45" the label receives "(45)"; onEndAction passes null so the time part is
        // empty.
        val time = if (tick != null) "($tick)" else ""
        val labelFormat = getString(R.string.we_button_resend_code_label)
        binding.submitButton.text = java.lang.String.format(labelFormat, time)
        updateSubmitState()
    }

    override fun onResume() {
        super.onResume()
        signInActivity?.renderState(SignInState.FORGOT_PASSWORD)
        signInActivity?.onSignInSuccess()
    }

    private fun createEmailWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                updateEmailField(ValidationUtils.isValidEmail(sequence))
                updateSubmitState()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        }
    }

    /**
     * Recomputed from the live input on each read, combining email format validity with canResend.
     */
    private val isEmailValid: Boolean
        get() = ValidationUtils.isValidEmail(binding.emailInput.text) && canResend

    private fun updateSubmitState() {
        binding.submitButton.isEnabled = isEmailValid
    }

    private fun updateEmailField(isValid: Boolean) {
        // An invalid email shows the default state rather than an error, so partial input is not
        // flagged while typing.
        val state = if (isValid) ValidationUtils.State.SUCCESS else ValidationUtils.State.DEFAULT
        // with brings ValidationExt into scope so its updateInputField extension can be called on
        // this fragment.
        with(ValidationExt) {
            this@ForgotPasswordFragment.updateInputField(
                binding.emailInput,
                state,
                binding.emailInputLayout
            )
        }
    }
}

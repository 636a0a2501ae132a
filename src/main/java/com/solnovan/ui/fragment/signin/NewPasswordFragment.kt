/*
 * Collects a new password and its confirmation, checks both as the user types, and sends the
 * trimmed password to the presenter on submit. Each field's TextWatcher cancels its pending Timer
 * on every change and schedules a new one for 500 ms after the edit, so the checks run only after
 * typing pauses. When the password timer fires, it also rechecks the confirmation. The checks
 * color the rule labels, set field states through ValidationExt and enable submit only while both
 * fields match. Listeners are attached once the view exists, and both timers are cancelled when it
 * is destroyed.
 */
package com.solnovan.ui.fragment.signin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.native_auth.R
import com.solnovan.native_auth.databinding.FragmentNewPasswordBinding
import com.solnovan.presenter.NewPasswordFragmentPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.activity.ISignInActivity
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ValidationExt
import com.solnovan.util.ValidationUtils
import com.solnovan.util.updateValidationColor
import com.solnovan.util.validator.PasswordValidator
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.util.Timer
import java.util.TimerTask

class NewPasswordFragment : BaseContentFragment<NewPasswordFragmentPresenter>(), NewPasswordFragmentPresenter.Observer {
    private val bindingDelegate = FragmentBinderViewBindingDelegate(FragmentNewPasswordBinding::bind, this)
    private val binding: FragmentNewPasswordBinding by bindingDelegate

    /**
     * The pending check for each field, or null before the first edit; each new edit replaces it.
     */
    private var passwordTimer: Timer? = null
    private var confirmPasswordTimer: Timer? = null

    companion object {
        fun create(): NewPasswordFragment {
            return NewPasswordFragment()
        }
    }

    private fun getPasswordTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancelling here drops the check queued by the previous keystroke. For example,
                // if "a" and then "b" are typed 200 ms apart, only the timer started after "b"
                // fires, 500 ms later.
                passwordTimer?.cancel()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // A new Timer is made on each edit because a cancelled Timer cannot schedule
                // further tasks.
                passwordTimer = Timer()

                passwordTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        // This runs on the Timer's background thread, so the checks are posted to the UI thread.
                        activity?.runOnUiThread {
                            validatePassword(editable?.toString()?.trim())
                            // the confirmation depends on the password, so check it again
                            validateConfirmPassword(binding.confirmInput.text.toString().trim())
                        }
                    }
                }, 500L)
            }
        }
    }

    private fun getConfirmPasswordTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                confirmPasswordTimer?.cancel()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                confirmPasswordTimer = Timer()

                confirmPasswordTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        // Posted to the UI thread because the task runs on the Timer's own thread.
                        activity?.runOnUiThread { validateConfirmPassword(editable?.toString()?.trim()) }
                    }
                }, 500L)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_password, container, false)
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener { onSubmitClick() }
        binding.passwordInput.addTextChangedListener(getPasswordTextWatcher())
        binding.confirmInput.addTextChangedListener(getConfirmPasswordTextWatcher())
    }

    private fun getSignInActivity(): ISignInActivity? {
        return activity as? ISignInActivity
    }

    override fun onResume() {
        super.onResume()
        getSignInActivity()?.renderState(SignInState.NEW_PASSWORD)
        getSignInActivity()?.onSignInSuccess()
    }

    override fun onPasswordChanged() {
        getSignInActivity()?.showPasswordError()
    }

    private fun onSubmitClick() {
        // The old password and email come from the host activity, so both are null when it is not
        // an ISignInActivity.
        getPresenter()
                .setNewPassword(getSignInActivity()?.getPassword(), getSignInActivity()?.getEmail(), binding.passwordInput.text.toString().trim())
    }

    private fun validatePassword(password: String?) {
        // Null is treated as empty for the rule checks, while the raw value is still passed to
        // each label update.
        val passwordText: String = password.orEmpty()

        val isPasswordValid = PasswordValidator.isValid(passwordText)

        binding.validationRuleEightCharacters.updateValidationColor(this, PasswordValidator.hasMinimumLength(passwordText), password)
        binding.validationRuleOneLowercase.updateValidationColor(this, PasswordValidator.hasLowercaseLetter(passwordText), password)
        binding.validationRuleOneCapital.updateValidationColor(this, PasswordValidator.hasCapitalLetter(passwordText), password)
        binding.validationRuleOneNumber.updateValidationColor(this, PasswordValidator.hasNumber(passwordText), password)
        binding.validationRuleOneSpecialChar.updateValidationColor(this, PasswordValidator.hasSpecialCharacter(password.orEmpty()), password)

        // An empty or null field shows the neutral state rather than an error. For example, ""
        // gives DEFAULT, and "abc" fails the validator and gives ERROR.
        val state = if (password.isNullOrEmpty()) {
            ValidationUtils.State.DEFAULT
        } else {
            if (isPasswordValid) ValidationUtils.State.SUCCESS else ValidationUtils.State.ERROR
        }
        with(ValidationExt) {
            updateInputField(binding.passwordInput, state)
        }
    }

    private fun validateConfirmPassword(password: String?) {
        // The confirmation is compared with the trimmed password, so a null confirmation never
        // matches, and "Abc1!" matches a password typed as "Abc1! ".
        val isValidConfirm = password == binding.passwordInput.text.toString().trim()
        val state = if (password.isNullOrEmpty()) {
            ValidationUtils.State.DEFAULT
        } else {
            if (isValidConfirm) ValidationUtils.State.SUCCESS else ValidationUtils.State.ERROR
        }

        // The submit button is enabled by the match alone.
        activity?.runOnUiThread {
            // This follows the match only, so if both fields are empty, "" equals "" and the
            // button is enabled while the field state stays DEFAULT.
            binding.submitButton.isEnabled = isValidConfirm
        }

        // The caption is cleared when the fields match and shows the mismatch message otherwise.
        val helperText = if (isValidConfirm) "" else ResourcesUtils.getString(context, R.string.err_register_confirm_password)
        with(ValidationExt) {
            updateInputField(binding.confirmInput, state, null, binding.confirmPasswordCaption, helperText)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because the binding delegate needs the created view.
        setupListeners()
    }

    override fun onDestroyView() {
        // Cancelling before the view goes away stops a queued check from reading or writing the
        // binding afterwards.
        passwordTimer?.cancel()
        confirmPasswordTimer?.cancel()
        super.onDestroyView()
    }

    override fun buildPresenter(policy: ProgressPolicy): NewPasswordFragmentPresenter {
        return NewPasswordFragmentPresenter(this, policy)
    }
}

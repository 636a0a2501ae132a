/*
 * Collects the registration password, shows live per-rule feedback and hands each checked value to
 * the hosting activity. Each edit restarts a 500 ms Timer. When the timer fires, the trimmed text
 * is posted back to the input's thread, and validatePassword recolours the five rule indicators,
 * enables submit only for a fully valid password, reports the value through onPasswordChanged and
 * sets the field to the DEFAULT, SUCCESS or ERROR state. Submitting, by button or keyboard action,
 * calls onStepBack and hides the keyboard. The listener is held from onAttach to onDetach, and the
 * timer is cancelled when the view is destroyed.
 */
package com.solnovan.ui.fragment.register.password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.solnovan.R
import com.solnovan.native_auth.databinding.FragmentRegisterChoosePasswordBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.component.RegisterStepListener
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.util.ValidationExt
import com.solnovan.util.ValidationUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.updateValidationColor
import com.solnovan.util.validator.PasswordValidator
import java.util.Timer
import java.util.TimerTask

class RegisterPasswordFragment() : BaseContentFragment<UIPresenter<RegisterPasswordFragment>>(),
    TextView.OnEditorActionListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater rather than the inflater argument; the binding is
        // assigned here, before onViewCreated reads it.
        binding = FragmentRegisterChoosePasswordBinding.inflate(
            layoutInflater,
            container,
            false,
        )

        return binding.root
    }

    private lateinit var binding: FragmentRegisterChoosePasswordBinding

    private var listener: Listener? = null

    private var timer: Timer? = null

    /**
     * Backed by errorShowingFlag, which starts true; the getter and setter only read and store
     * that flag.
     */
    override var isErrorShowing: Boolean
        get() {
            return errorShowingFlag
        }
        set(showing) {
            errorShowingFlag = showing
        }

    private var errorShowingFlag = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        updateNextButton(false)

        binding.passwordInput.addTextChangedListener(passwordTextWatcher)

        binding.passwordInput.setOnEditorActionListener(this)

        submitClickListener.let { clickListener ->
            ViewUtil.setOnClickListener(
                clickListener,
                binding.submitButton,
            )
        }

        // setInitialText runs after the watcher is attached, so restoring a saved password also
        // schedules validation and enables submit if that password is valid.
        setInitialText()
    }

    private fun setInitialText() {
        binding.passwordInput.setText(listener?.password)
    }

    override fun buildPresenter(
        progressPolicy: ProgressPolicy
    ): UIPresenter<RegisterPasswordFragment> =
        UIPresenter(this, progressPolicy)

    override fun isFacebookLoginEnabled(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = (context as? Listener)
    }

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    private fun updateNextButton(isEnabled: Boolean) {
        val button = binding.submitButton

        // Posted to the button's UI thread.
        button.post {
            button.isEnabled = isEnabled
        }
    }

    /**
     * Every rule check converts the password with orEmpty(), while the original nullable value is
     * also passed to updateValidationColor.
     */
    private fun validatePassword(password: String?) {
        val isValid =
            PasswordValidator.isValid(password.orEmpty())

        binding.validationRuleEightCharacters.updateValidationColor(
            this,
            PasswordValidator.hasMinimumLength(password.orEmpty()),
            password
        )

        binding.validationRuleOneLowercase.updateValidationColor(
            this,
            PasswordValidator.hasLowercaseLetter(password.orEmpty()),
            password
        )

        binding.validationRuleOneCapital.updateValidationColor(
            this,
            PasswordValidator.hasCapitalLetter(password.orEmpty()),
            password
        )

        binding.validationRuleOneNumber.updateValidationColor(
            this,
            PasswordValidator.hasNumber(password.orEmpty()),
            password
        )

        binding.validationRuleOneSpecialChar.updateValidationColor(
            this,
            PasswordValidator.hasSpecialCharacter(password.orEmpty()),
            password
        )

        updateNextButton(isEnabled = isValid)

        // The activity receives every value that reaches validation, valid or not, with null
        // reported as an empty string.
        this.listener?.onPasswordChanged(password.orEmpty())

        // Empty or null input shows the neutral DEFAULT state instead of ERROR; any non-empty
        // string that fails isValid gives ERROR.
        val state = if (password.isNullOrEmpty()) {
            ValidationUtils.State.DEFAULT
        } else if (isValid) {
            ValidationUtils.State.SUCCESS
        } else {
            ValidationUtils.State.ERROR
        }

        with(ValidationExt) {
            this@RegisterPasswordFragment.updateInputField(
                binding.passwordInput,
                state,
            )
        }
    }

    // Validation runs only after typing has paused for DELAY_IN_MILLIS
    private val passwordTextWatcher: TextWatcher
        get() {
            return object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Cancelling here, before afterTextChanged creates a replacement Timer, leaves
                    // at most one pending validation for the field.
                    timer?.cancel()
                }

                override fun afterTextChanged(s: Editable?) {
                    timer = Timer()

                    timer?.schedule(
                        object : TimerTask() {
                            override fun run() {
                                // Runs on the Timer's background thread; the text is read and
                                // trimmed here, and validation is then posted back to the view
                                // because it updates views.
                                val password = s?.toString()?.trim()
                                binding.passwordInput.post {
                                    validatePassword(password)
                                }
                            }
                        },
                        DELAY_IN_MILLIS
                    )
                }
            }
        }

    private val submitClickListener: View.OnClickListener
        get() = View.OnClickListener {
            submit()
        }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Treats Done as submit, and also an unspecified action (IME_NULL) that comes either with
        // no event or as a key-down; other views never submit from here.
        val isNextAction = when (v?.id) {
            R.id.passwordInput -> {
                (
                    (actionId == EditorInfo.IME_ACTION_DONE) ||
                        ((actionId == EditorInfo.IME_NULL) && ((event == null) || (event.action == KeyEvent.ACTION_DOWN)))
                    )
            }
            else -> {
                false
            }
        }

        // Checks the current untrimmed text directly, so a keyboard submit works even before the
        // 500 ms validation has enabled the button; returning false leaves the action to default
        // handling.
        if (isNextAction &&
            PasswordValidator.isValid(
                binding.passwordInput.text.toString()
            )
        ) {
            submit()
            return true
        }

        return false
    }

    private fun submit() {
        listener?.onStepBack()

        val input = binding.passwordInput
        // Hiding the keyboard is posted to the input, so it runs after the step change has been
        // requested.
        input.post {
            hideKeyboardInFragment(input)
        }
    }

    interface Listener : RegisterStepListener {
        val password: String?

        fun onPasswordChanged(password: String)
    }

    companion object {
        fun newInstance() = RegisterPasswordFragment()

        /**
         * Debounce window for validation; a burst of edits spaced less than 500 ms apart triggers
         * a single check, 500 ms after the last edit.
         */
        private const val DELAY_IN_MILLIS = 500L
    }
}

/*
 * Validates EditText fields as the user types or leaves them, reports each result to a
 * ValidationListener and updates the field's look through ValidationExt. setupValidation attaches
 * a focus listener and a TextWatcher, and onTextChanged maps the text and the validate result to a
 * State. Text changes are debounced through one timer shared by every field the helper sets up, so
 * an edit in one field cancels a pending check on another.
 */
package com.solnovan.util

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.solnovan.util.ValidationUtils.State
import java.util.Timer
import java.util.TimerTask

class ValidationHelper(private val fragment: Fragment,
                       private val validationListener: ValidationListener) {

    private var timer: Timer? = null

    /**
     * Empty text is an error only when the field is required. Otherwise validate decides: null
     * gives no verdict and resets to DEFAULT, true gives SUCCESS or SUCCESS_DISABLED for disabled
     * fields, and false gives ERROR. When the timer triggers it, this runs on the timer thread,
     * and so does the listener call.
     */
    private fun onTextChanged(validation: InputValidation, validate: (String?) -> Boolean?, editable: Editable?) {
        val text = editable?.toString()

        when {
            text.isNullOrEmpty()-> when {
                validation.isRequired -> when {
                    else -> {
                        validationListener.onFieldValidated(validation, editable?.toString(), false)
                        onUpdateInputField(validation, State.ERROR)
                    }
                }
                else -> {
                    validationListener.onFieldValidated(validation, editable?.toString(), true)
                    onUpdateInputField(validation, State.DEFAULT)
                }
            }
            else -> {
                val validationField = validate(text)
                when (validationField) {
                    null -> {
                        validationListener.onFieldValidated(validation, editable?.toString(), true)
                        onUpdateInputField(validation, State.DEFAULT)
                    }
                    true -> {
                        validationListener.onFieldValidated(validation, editable?.toString(), true)

                        when {
                            validation.isDisabled -> {
                                onUpdateInputField(validation, State.SUCCESS_DISABLED)
                            }
                            else -> {
                                onUpdateInputField(validation, State.SUCCESS)
                            }
                        }

                    }
                    else -> {
                        validationListener.onFieldValidated(validation, editable?.toString(), false)
                        onUpdateInputField(validation, State.ERROR)
                    }
                }
            }
        }
    }

    private fun onUpdateInputField(validation: InputValidation, state: State) {
        // Only the ERROR state shows the field's error message. Every other state clears it.
        val errorMessage = when (state) {
            State.ERROR -> validation.errorMessage
            else -> null
        }
        with(ValidationExt) {
            fragment.updateInputField(validation.set.editText, state, validation.set.ticker, validation.set.errorText, errorMessage, true)
        }
    }

    fun setupValidation(validation: InputValidation,
                        validate: (String?) -> Boolean?) {
        validation.set.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Losing focus drops any pending debounced check and validates the field right
                // away.
                timer?.cancel()
                onTextChanged(validation, validate, validation.set.editText.text)
            }
        }

        validation.set.editText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Android calls onTextChanged, which cancels the previous timer, before
                // afterTextChanged. Typing "abc" quickly therefore leaves only the last timer, and
                // validation runs 500 ms after the final keystroke, reading the live Editable.
                timer = Timer()
                timer?.schedule(object: TimerTask() {
                    override fun run() {
                        this@ValidationHelper.onTextChanged(validation, validate, editable)
                    }
                }, TEXT_WATCHER_DELAY)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                timer?.cancel()
            }

        })
    }

    companion object {
        private const val TEXT_WATCHER_DELAY: Long = 500
    }

    interface ValidationListener {
        fun onFieldValidated(validation: InputValidation, text: String?, success: Boolean)
    }

}

/*
 * Holds stateless checks for numbers, UUID strings, usernames, passwords, emails and name fields,
 * plus one helper that restyles an input row. Callers test the typed text, map the outcome to a
 * State, then pass that State to onUpdateInputField, which sets the field background, tick icon
 * and badge colour and visibility together.
 */
package com.solnovan.util

import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.color.MaterialColors
import com.solnovan.R

object ValidationUtils {

    private const val USERNAME_MIN_LENGTH = 1
    private const val PASSWORD_MIN_LENGTH = 8

    private val EDITTEXT_ICON_ERROR = R.drawable.ic_tick_error
    private val EDITTEXT_ICON_SUCCESS = R.drawable.ic_tick_success

    enum class State {
        DEFAULT,
        ERROR,
        SUCCESS,
        DISABLED,
        SUCCESS_DISABLED,
    }

    /**
     * Accepts an optional leading minus, digits and an optional fraction with digits after the
     * point, so "-3.25" passes but "1.", ".5" and "+1" fail.
     */
    fun isNumeric(string: String): Boolean {
        return string.matches("-?\\d+(\\.\\d+)?".toRegex())
    }

    /**
     * Null gives false; otherwise the text must be five hex groups of 8-4-4-4-12 characters in any
     * letter case.
     */
    fun isUUID(n: String?): Boolean {
        n?.let {
            return it.matches("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}".toRegex())
        }
        return false
    }

    /**
     * Requires a length above USERNAME_MIN_LENGTH, so with the value 1 a name needs at least two
     * characters; null fails.
     */
    fun isUsernameValidLength(charSequence: CharSequence?) = charSequence != null && charSequence.length > USERNAME_MIN_LENGTH

    fun isValidAccountPassword(charSequence: CharSequence?) = charSequence != null && charSequence.length >= PASSWORD_MIN_LENGTH

    fun isValidEmail(charSequence: CharSequence?) =
        charSequence != null && charSequence.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches()

    /**
     * Fails on null, on empty text or on a digit anywhere, so "Ann2" is rejected.
     */
    fun isValidNameField(charSequence: CharSequence?) = charSequence != null && charSequence.isNotEmpty() && !charSequence.contains("[0-9]".toRegex())

    fun onUpdateInputField(
        input: EditText?,
        state: State,
        icon: ImageView? = null,
        errorBadge: TextView? = null,
        errorMsg: CharSequence? = null,
        messageAllStates: Boolean = false,
    ) {
        input?.setBackgroundResource(
            when (state) {
                State.DEFAULT -> R.drawable.edit_text_default
                State.ERROR -> R.drawable.edit_text_error
                State.SUCCESS -> R.drawable.edit_text_success
                State.DISABLED -> R.drawable.edit_text_disabled
                State.SUCCESS_DISABLED -> R.drawable.edit_text_success_disabled
            },
        )
        // Resource 0 clears the image for every state other than ERROR and SUCCESS.
        icon?.setImageResource(
            when (state) {
                State.ERROR -> EDITTEXT_ICON_ERROR
                State.SUCCESS -> EDITTEXT_ICON_SUCCESS
                else -> 0
            },
        )
        if (state != State.DEFAULT) {
            val stateColorId = when (state) {
                State.ERROR -> R.attr.colorSecondaryVariant
                State.SUCCESS -> R.attr.colorSuccess
                else -> android.R.attr.textColorTertiary
            }
            // With a null badge the safe call skips the argument as well, so no colour is
            // resolved; otherwise the attribute is resolved from the badge's own theme.
            errorBadge?.setTextColor(MaterialColors.getColor(errorBadge, stateColorId))

            if (messageAllStates) {
                errorBadge?.displayOrGone(errorMsg)
            } else {
                // Without messageAllStates, a null or blank message leaves the badge's text and
                // visibility as they were.
                errorMsg?.takeIf { it.isNotBlank() }?.let { toDisplay ->
                    errorBadge?.displayOrInvisible(toDisplay)
                }
            }
        } else {
            errorBadge?.visibility = View.GONE
        }
        icon?.visibility = if (state == State.DEFAULT) View.GONE else View.VISIBLE
    }
}

/*
 * Lets the user change the account email and password. Text watchers re-check input on every
 * change. The email button is enabled only for a valid address that differs from the stored one.
 * The password button is enabled only when the new password passes PasswordValidator and the
 * confirmation matches. Clicks send trimmed text to a newly built
 * SettingsLoginDetailsFragmentPresenter, whose Observer callbacks either refill the email field or
 * show a dialog naming the stored email.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.solnovan.R
import com.solnovan.exception.WeShopBaseError
import com.solnovan.model.response.User
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.SettingsLoginDetailsFragmentPresenter
import com.solnovan.rest.enums.WeShopServerError
import com.solnovan.settings.databinding.FragmentCredentialsBinding
import com.solnovan.ui.showOkDialogInFragment
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ValidationExt
import com.solnovan.util.ValidationUtils
import com.solnovan.util.ValidationUtils.State
import com.solnovan.util.validator.PasswordValidationState
import com.solnovan.util.validator.PasswordValidator
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class CredentialsFragment :
    BaseSettingsFragment<SettingsLoginDetailsFragmentPresenter>(),
    SettingsLoginDetailsFragmentPresenter.Observer {

    //region Fields

    private val binding by FragmentBinderViewBindingDelegate(FragmentCredentialsBinding::bind, this)

    //endregion

    //region Override

    companion object {
        fun newInstance() = CredentialsFragment()
    }

    override fun getLayoutResId(): Int? = R.layout.fragment_credentials

    override fun getTitleResId(): Int? = R.string.settings_credentials

    override fun buildPresenter(progressPolicy: ProgressPolicy) =
        SettingsLoginDetailsFragmentPresenter(this, progressPolicy)

    /**
     * The argument is ignored. The email is read again from userDataListener.
     */
    override fun onUserLoaded(user: User?) {
        fillEmail()
    }

    override fun onEmailChanged() {
        showUpdatedDialog()
    }

    override var isErrorShowing: Boolean = true

    override fun getCustomErrorMessage(th: WeShopBaseError?): String? {
        // A validation error is shown as the unique-password message. Every other error falls back
        // to the base message.
        return if (th == WeShopServerError.VALIDATION_ERROR) getString(R.string.auth_unique_password_error) else super.getCustomErrorMessage(th)
    }

    override fun onPasswordChanged() {
        showUpdatedDialog()
    }

    /**
     * passwordWatcher is a getter, so each of the two password fields gets its own watcher
     * instance, and both run the same validation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstInput.addTextChangedListener(emailWatcher)
        binding.secondInput.addTextChangedListener(passwordWatcher)
        binding.thirdInput.addTextChangedListener(passwordWatcher)
        binding.firstButton.setOnClickListener {
            buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).changeEmail(binding.firstInput.text.toString().trim())
        }
        binding.secondButton.setOnClickListener {
            // Only the new-password field is sent. The confirmation field only gates this button
            // through validatePasswords.
            buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).changePassword(binding.secondInput.text.toString().trim())
        }
        initEmail()
    }
    //endregion

    //region Methods

    private fun initEmail() {
        // A missing user or an empty email starts a refresh whose result comes back through
        // onUserLoaded. Otherwise the stored email is shown at once.
        val user = userDataListener.queryUser()
        if (user == null) {
            buildPresenter().refreshLoggedInUserData()
        } else if (user.email.isNullOrEmpty()) {
            buildPresenter().refreshLoggedInUserData()
        } else {
            fillEmail()
        }
    }

    private fun fillEmail() {
        val user = userDataListener.queryUser() ?: return
        binding.firstInput.setText(user.email)
    }

    /**
     * The dialog names the email of the stored user, read after the change callback. With no
     * stored user, no dialog appears.
     */
    private fun showUpdatedDialog() {
        val user = userDataListener.queryUser() ?: return
        val message = String.format(ResourcesUtils.getString(context, R.string.settings_login_details_updated_message), user.email)
        showOkDialogInFragment(
            0,
            message,
        )
    }

    /**
     * For example, a password "abc" that fails the validator with confirm "abc" first marks the
     * confirmation SUCCESS, then both become ERROR. The button is disabled and the explanation is
     * shown. An empty password with confirm "x" leaves the password at DEFAULT and the
     * confirmation at ERROR, so the explanation stays hidden and the button stays disabled.
     */
    private fun validatePasswords() {
        val password = binding.secondInput.text?.trim()?.toString() ?: ""
        val confirm = binding.thirdInput.text?.trim()?.toString() ?: ""
        val state = PasswordValidator.validate(password)
        // DEFAULT stands for an empty field and leaves the input unmarked.
        var confirmState = State.DEFAULT
        var passwordState = State.DEFAULT
        if (confirm.isNotEmpty()) {
            confirmState = if (password == confirm) State.SUCCESS else State.ERROR
        }
        if (password.isNotEmpty()) {
            if (state == PasswordValidationState.SUCCESS) {
                passwordState = State.SUCCESS
            } else {
                // A failing password also marks the confirmation as an error, even if the two
                // fields match.
                confirmState = State.ERROR
                passwordState = State.ERROR
            }
        }

        with(ValidationExt) {
            // Only the password field carries the validator's message, taken from state.resid. The
            // confirmation field shows just its state and icon.
            updateInputField(
                binding.secondInput,
                passwordState,
                binding.firstIcon,
                binding.secondLabel,
                ResourcesUtils.getString(context, state.resid)
            )

            updateInputField(
                binding.thirdInput,
                confirmState,
                binding.secondIcon
            )
        }

        // Both fields must be non-empty and valid, since an empty field stays at DEFAULT.
        val enabled = passwordState == State.SUCCESS && confirmState == State.SUCCESS
        binding.secondButton.isEnabled = enabled
        binding.validationExplanation.visibility =
            if (passwordState == State.SUCCESS || passwordState == State.DEFAULT) View.GONE else View.VISIBLE
    }

    /**
     * Typing the email that is already stored leaves the button disabled, even though the address
     * is valid.
     */
    private fun updateEmailButton(email: String) {
        binding.firstButton.isEnabled =
            ValidationUtils.isValidEmail(email) && email != userDataListener.queryUser()?.email
    }
    //endregion

    //region Listeners

    private fun onPasswordTextChanged() {
        validatePasswords()
    }

    private fun onEmailTextChanged(email: String) {
        updateEmailButton(email)
    }

    /**
     * A new watcher object is built on each access of this getter.
     */
    private val emailWatcher: TextWatcher
        get() = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is trimmed and a null value is treated as empty before the email button
                // is re-checked.
                onEmailTextChanged(s?.trim()?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }

    private val passwordWatcher: TextWatcher
        get() = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onPasswordTextChanged()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }

    //endregion
}

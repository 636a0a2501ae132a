/*
 * Drives a registration step where the user types a username, which is checked locally and then,
 * after a pause in typing, sent to the host activity for an availability check. Text changes go
 * from the TextWatcher into validateInput, which either reuses an available result, schedules a
 * delayed check on the main-thread handler, or shows a too-short error; the activity later reports
 * back through showValidationResult. The host activity, reached through Listener only while the
 * fragment is added, holds the shared state: typed username, last check pair and suggestions. The
 * next button and the IME done action both depend on isSubmittable, and choosing a suggestion
 * fills the input.
 */
package com.solnovan.ui.fragment.register.username

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.native_auth.databinding.FragmentRegisterUsernameBinding
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.ui.activity.RegisterActivity
import com.solnovan.ui.adapter.DefaultRegisterAdapterListener
import com.solnovan.ui.adapter.DefaultRegisterFieldAdapter
import com.solnovan.ui.adapter.DefaultRegisterFieldAdapter.RegisterField
import com.solnovan.ui.component.RegisterStepListener
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.util.AuthUtils
import com.solnovan.util.KeyboardObservableUI
import com.solnovan.util.KeyboardState
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ValidationExt
import com.solnovan.util.ValidationUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class RegisterUsernameFragment : RecyclerViewFragment<UIPresenter<*>>(),
    DefaultRegisterAdapterListener, KeyboardObservableUI,  TextView.OnEditorActionListener {

    private val binding by FragmentBinderViewBindingDelegate(FragmentRegisterUsernameBinding::bind, this)
    /**
     * Bound to the main looper so delayed checks run on the UI thread and can be removed with
     * removeCallbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only the most recently scheduled check is tracked, so the next keystroke can remove it
     * before it fires.
     */
    private var pendingCheck: Runnable? = null
    private var enabled: Boolean = true

    /**
     * When true the suggestion list shows up to three entries instead of one; flipped by tapping
     * the hint view.
     */
    private var expanded: Boolean = false
    private var registerFieldAdapter: DefaultRegisterFieldAdapter? = null

    /**
     * Resolved on every access and null when the fragment is not added, so every call made through
     * it is skipped after detach.
     */
    private val listener: Listener?
        get() = (activity as? Listener)?.takeIf { isAdded }

    override fun getLayoutResId() = R.layout.fragment_register_username

    override fun isFacebookLoginEnabled() = true

    override fun findRecyclerView() = binding.suggestionsRecycler
    override fun createAdapter(): RecyclerView.Adapter<*>? {
        return DefaultRegisterFieldAdapter(this)

    }

    override fun setAdapter(registerAdapter: RecyclerView.Adapter<*>?) {
        // Any adapter that is not a DefaultRegisterFieldAdapter leaves this null, making all
        // suggestion updates no-ops.
        registerFieldAdapter = registerAdapter as? DefaultRegisterFieldAdapter
    }

    override fun getAdapter() = registerFieldAdapter

    override var isErrorShowing: Boolean
        get() = enabled
        set(isErrorShowing) {
            enabled = isErrorShowing
        }

    override fun buildPresenter(progressPolicy: ProgressPolicy) = UIPresenter(this, progressPolicy)

    override fun onEditorAction(v: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Accepts the done action, or an unspecified action with no key event or a key-down event,
        // only from the username input and only when submittable; returning false lets the
        // editor's default handling run.
        if (v?.id == R.id.usernameInput && (actionId == EditorInfo.IME_ACTION_DONE || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (keyEvent == null || keyEvent.action == KeyEvent.ACTION_DOWN))) && isSubmittable) {
            submit()
            return true
        }

        return false
    }

    private fun submit() {
        listener?.onStepBack()
        // Posting defers hiding the keyboard until the current event has been handled.
        binding.usernameInput.post { hideKeyboardInFragment(binding.usernameInput) }
    }

    /**
     * Valid is checked first, so a valid name shows success even when exists is true; an invalid,
     * non-existing name shows the suggestion text, or the generic error when suggestion is null.
     */
    fun showValidationResult(exists: Boolean, valid: Boolean, suggestion: String?) {
        if (valid) {
            showSuccess()
            updateNextButton()
        } else if (exists) {
            showError(signInOrSupportMessage)
        } else {
            showError(suggestion ?: genericUsernameError)
        }
    }

    private val signInOrSupportMessage: CharSequence
        get() = AuthUtils.createSignInOrSupportMessage(
            AuthUtils.SignInOrSupportMessageType.USERNAME,
            getFragmentNavigator(),
            context
        )

    override fun onKeyboardStateChange(keyboardState: KeyboardState) {
        if (keyboardState == KeyboardState.OPEN) {
            scrollToInputVisible()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.usernameInput.addTextChangedListener(createTextWatcher())
        binding.usernameInput.setOnEditorActionListener(this)
        // Makes links inside the error text, such as the sign-in or support message, clickable.
        binding.errorView.movementMethod = LinkMovementMethod.getInstance()

        // If the step was already valid, the input is filled with the stored user's username;
        // setText runs the text watcher and so validation.
        listener?.let {
            if (it.isStepValid == true) {
                val user: RealmUser? = RealmUserHelper.getCurrentUser()
                binding.usernameInput.setText(user?.username)
            }
        }
        bindClickListeners()
        // Relies on the adapter having been set beforehand; otherwise no suggestions appear.
        registerFieldAdapter?.replaceData(buildRegisterFields())
        listener?.onRegisterComplete()
        updateNextButton()
    }

    override fun onResume() {
        super.onResume()
        listener?.let {
            // Restores the username kept by the activity, replacing any value set in
            // onViewCreated.
            if (!it.username.isNullOrBlank()) {
                binding.usernameInput.setText(it.username)
            }
        }
    }

    override fun onFieldChanged(registerField: RegisterField?, checked: Boolean) {
        registerFieldAdapter?.selectItem(registerField, true)
        // Removes the "@" added by buildRegisterFields, so "@anna" becomes "anna"; unchecking
        // clears the input.
        binding.usernameInput.setText(if (checked) registerField?.text?.replace("@", "") else "")
    }

    private fun createTextWatcher() = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Removes any queued check before the text changes, so a value that is no longer typed
            // is not sent.
            cancelPendingCheck()
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {

            val text = charSequence?.trim() ?: ""

            // Stored in the activity before validation so isCurrentUsername and isSameAsValidated
            // see the new value.
            listener?.username = text.toString()

            validateInput(text)
            updateNextButton()
        }
    }

    private fun validateInput(text: CharSequence?) {
        // The already registered username needs no availability check.
        if (isCurrentUsername) {
            showSuccess()
            updateNextButton()
            return
        }

        val text = text?.trim() ?: ""
        // Reuses the activity's last result when it was for this exact text and reported
        // available, without another request.
        if (isSameAsValidated(text)) {
            showSuccess()
        } else if (ValidationUtils.isUsernameValidLength(text)) {
            showDefaultState()
            scheduleValidation(text)
        } else {
            // Text failing the length check gets the too-short error and no check is scheduled.
            showError(tooShortError)
        }
    }

    private val isSubmittable: Boolean
        get() {
            if (isCurrentUsername) {
                return true
            }

            // Otherwise submittable only if the last check was for exactly this text and reported
            // available.
            return isSameAsValidated(binding.usernameInput.text?.toString() ?: "")
        }

    /**
     * A null check pair makes both comparisons false.
     */
    private fun isSameAsValidated(text: CharSequence): Boolean =
        listener?.usernameCheck?.first == text && listener?.usernameCheck?.second == true

    private val isCurrentUsername: Boolean
        get() = listener?.isStepValid == true && listener?.username == RealmUserHelper.getCurrentUser()?.username

    private val tooShortError: String
        get() = getResString(R.string.error_username_is_too_short)

    private val genericUsernameError: String
        get() = getResString(R.string.error_generic_invalid_username_error)

    private fun getResString(@StringRes resId: Int): String {
        return ResourcesUtils.getString(context, resId)
    }

    // Debounces the availability check until typing pauses
    private fun scheduleValidation(text: CharSequence) {
        // Captures the text at scheduling time, so the check sends the value typed when the pause
        // started.
        val runnable = Runnable {
            listener?.checkUsernameAvailable(text.toString())
        }
        pendingCheck = runnable
        // With DELAY at 500 ms, typing "abc" quickly cancels the checks for "a" and "ab", and only
        // "abc" is sent 500 ms after the last keystroke.
        handler.postDelayed(runnable, DELAY)
    }

    private fun showSuccess() {
        updateInputState(ValidationUtils.State.SUCCESS, null)
    }

    private fun showError(text: CharSequence?) {
        updateInputState(ValidationUtils.State.ERROR, text)
    }

    private fun showDefaultState() {
        updateInputState(ValidationUtils.State.DEFAULT, null)
    }

    private fun updateInputState(state: ValidationUtils.State, text: CharSequence?) {
        // Input, icon and error views are updated together for every state.
        with(ValidationExt) {
            updateInputField(
                binding.usernameInput,
                state,
                binding.iconView,
                binding.errorView,
                text
            )
        }
    }

    private fun scrollToInputVisible() {
        // Scrolls so the next button is visible above the opened keyboard, with a divider-height
        // margin.
        ViewUtil.scrollPanelToBeVisibleOnView(
            binding.scrollView,
            binding.nextButton,
            ResourcesUtils.getDimension(context, R.dimen.listView_divider_height)
        )
    }

    private fun cancelPendingCheck() {
        pendingCheck?.let { handler.removeCallbacks(it) }
    }

    private fun bindClickListeners() {
        binding.hintView.setOnClickListener { toggleSuggestions() }
        binding.nextButton.setOnClickListener { submit() }
    }

    private fun toggleSuggestions() {
        if (expanded) {
            expanded = false
            // Both branches rebuild the list because buildRegisterFields reads expanded.
            registerFieldAdapter?.replaceData(buildRegisterFields())
            binding.hintView.text =
                getString(R.string.registration_username_show_more)
        } else {
            expanded = true
            registerFieldAdapter?.replaceData(buildRegisterFields())
            binding.hintView.text =
                getString(R.string.registration_username_show_less)
        }
    }

    private fun buildRegisterFields(): MutableList<RegisterField>? {
        // Takes three suggestions when expanded, else one, prefixes "@" and marks the one equal to
        // the typed username as selected; null when the listener or its suggestions are missing.
        return listener?.suggestions?.take(if (expanded) 3 else 1)?.map {
            RegisterField(
                text = "@$it",
                isSelected = it == listener?.username
            )
        }?.toMutableList()
    }

    private fun updateNextButton() {
        binding.nextButton.isEnabled = isSubmittable
    }

    /**
     * Implemented by the host activity, which keeps the typed username, the suggestions and the
     * last (username, available) result.
     */
    interface Listener : RegisterStepListener {
        fun checkUsernameAvailable(username: String?)
        var username: String?

        val suggestions: ArrayList<String>?
        val usernameCheck: Pair<String, Boolean>?
    }

    override fun handleBackPressed(): Boolean {
        (activity as? RegisterActivity)?.showGooglePlayServicesError()?.let {
            finishActivity()
            return true
        }
        return super.handleBackPressed()
    }

    companion object {
        /**
         * Debounce delay in milliseconds before the availability check runs.
         */
        private const val DELAY: Long = 500

        fun newInstance(): RegisterUsernameFragment {
            return RegisterUsernameFragment()
        }
    }
}

/*
 * Registration step that collects a date of birth and stores it in the host context acting as
 * Listener. Tapping any of the three date inputs opens one shared date picker. A picked date is
 * saved to the Listener as a server string, shown again in the fields and passed to
 * refreshSubmitState. The submit button is enabled only while the Listener reports a state whose
 * string equals the stored date and whose flag is true. When that check fails, a runnable posted
 * on the main looper asks the Listener to submit the stored date.
 */
package com.solnovan.ui.fragment.register.birthday

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solnovan.native_auth.R
import com.solnovan.native_auth.databinding.FragmentRegisterDobBinding
import com.solnovan.ui.component.RegisterStepListener
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.DatePickerExt
import com.solnovan.util.DateUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.util.Date

class RegisterBirthdayFragment : BaseFragment() {

    private val binding by FragmentBinderViewBindingDelegate(
        FragmentRegisterDobBinding::bind,
        this
    )

    /**
     * Posting to the main looper defers the validation call until the current picker callback has
     * finished.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val validationRunnable by lazy { createValidationRunnable() }
    /**
     * Built once and reused on every tap. Saving comes first so that populateDateFields reads the
     * newly picked value.
     */
    private val datePicker: DialogFragment by lazy {
        DatePickerExt.makeDefaultDatePickerDialog(
            positiveAction = { timestamp ->
                val dob = Date(timestamp)
                getListener()?.saveDateOfBirth(DateUtils.fromDateToServerString(dob))
                populateDateFields()
                refreshSubmitState()
            }
        )
    }

    override fun isFacebookLoginEnabled(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_register_dob, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun getListener(): Listener? {
        val listener = context as? Listener
        // Returns null while detached or when the host does not implement Listener, so each
        // caller's listener call is then skipped.
        return listener?.takeIf { isAdded }
    }

    private fun setupViews() {
        setupDateInputs()
        setupSubmitButton()
    }

    private fun setupDateInputs() {
        ViewUtil.setOnClickListener(
            {
                DatePickerExt.show(datePicker, this@RegisterBirthdayFragment)
            },
            binding.dayInput, binding.monthInput, binding.yearInput
        )
        populateDateFields()
        updateSubmitEnabled()
    }

    private fun populateDateFields() {
        // When parsing gives null, the three fields keep their current text.
        val date = DateUtils.fromServerStringToDateUKLocale(getListener()?.getDateOfBirth())
            ?: return
        val dateFields = DateUtils.getDateFields(date)

        // The triple holds the year in first, the month in second as text and the day in third.
        binding.dayInput.setText(dateFields.third.toString())
        binding.monthInput.setText(dateFields.second)
        binding.yearInput.setText(dateFields.first.toString())
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            // The button only goes back, because the date is sent for validation by
            // validationRunnable.
            getListener()?.onStepBack()
        }
        updateSubmitEnabled()
    }

    private fun refreshSubmitState() {
        // When the date is not valid, this disables the button. Only a later call to the public
        // updateSubmitEnabled turns it back on.
        if (isDateValid()) return
        updateSubmitEnabled()
        handler.post(validationRunnable)
    }

    // Submits the stored date of birth to the listener for validation
    private fun createValidationRunnable() = Runnable {
        // The listener is looked up again when the runnable runs, since the fragment may have been
        // detached after posting. A null date skips submission.
        val dob = getListener()?.getDateOfBirth()
        if (dob != null) {
            getListener()?.submitDateOfBirth(dob)
        }
    }

    private fun getListenerState(): Pair<String, Boolean>? {
        return getListener()?.getDateOfBirthState()
    }

    private fun isDateValid(): Boolean {
        // Example: state ("A", true) with stored "A" is valid. After "B" is picked the strings
        // differ, so the check is false until the state changes. With no state at all, the check
        // is false.
        return getListenerState()?.first == getListener()?.getDateOfBirth()
                && getListenerState()?.second == true
    }

    fun updateSubmitEnabled() {
        binding.submitButton.isEnabled = isDateValid()
    }

    interface Listener : RegisterStepListener {

        fun saveDateOfBirth(dob: String)

        fun submitDateOfBirth(dob: String)

        fun getDateOfBirth(): String?

        fun getDateOfBirthState(): Pair<String, Boolean>?
    }

    companion object {
        fun newInstance(): RegisterBirthdayFragment = RegisterBirthdayFragment()
    }
}

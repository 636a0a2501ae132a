/*
 * Collects a first, middle and last name, each checked by ValidationHelper against a letters-only
 * rule applied to the trimmed text. Validation results come back through onFieldValidated, which
 * writes the trimmed value into the hosting activity through IJISAActivity setters and then
 * re-checks whether the next button may be enabled. Shared state lives in the activity, not the
 * fragment, so the enable check reads it back from there. Pressing next hands control to the
 * parent IJISAFragment to submit.
 */
package com.solnovan.ui.fragment.jisa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.base.databinding.FragmentJisaPersonalDetailsBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.activity.jisa.IJISAActivity
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.InputFieldSet
import com.solnovan.util.InputValidation
import com.solnovan.util.ValidationHelper
import com.solnovan.util.ValidationType
import com.solnovan.util.validator.TextValidator
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

/**
 * Implementing ValidationListener lets validationHelper call back into onFieldValidated for every
 * registered field.
 */
class JISAPersonalDetailsFragment : BaseContentFragment<UIPresenter<*>>(), ValidationHelper.ValidationListener {

    /**
     * Uses a bind function rather than inflate, because onCreateView already inflates the layout
     * itself.
     */
    private val binding by FragmentBinderViewBindingDelegate(FragmentJisaPersonalDetailsBinding::bind, this)
    /**
     * Built with the fragment, before any view exists; fields are only registered with it later,
     * in setupUI.
     */
    private val validationHelper = ValidationHelper(this, this)

    companion object {

        fun create(): JISAPersonalDetailsFragment {
            return JISAPersonalDetailsFragment()
        }
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_jisa_personal_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    /**
     * Each field is registered with its validation type, a required flag (true for first and last
     * name, false for middle name) and a reference to its validator.
     */
    private fun setupUI() = binding.apply {
        InputFieldSet(firstNameTil, firstNameEt, firstNameTick).let {
            validationHelper.setupValidation(
                InputValidation(it, PersonalInfoValidationTypes.FIRST_NAME, true),
                this@JISAPersonalDetailsFragment::getFirstNameVR
            )
        }
        InputFieldSet(middleNameTil, middleNameEt, middleNameTick).let {
            validationHelper.setupValidation(
                InputValidation(it, PersonalInfoValidationTypes.MIDDLE_NAME, false),
                this@JISAPersonalDetailsFragment::getMiddleNameVR
            )
        }
        InputFieldSet(lastNameTil, lastNameEt, lastNameTick).let {
            validationHelper.setupValidation(
                InputValidation(it, PersonalInfoValidationTypes.LAST_NAME, true),
                this@JISAPersonalDetailsFragment::getLastNameVR
            )
        }

        // If the parent is not an IJISAFragment, the safe call makes the click do nothing.
        nextButton.setOnClickListener{
            parentJisaFragment?.submitJisa()
        }
    }

    // The next button is enabled only once both required fields hold non-blank text.
    private fun checkRequiredFieldsFilled() {
        // Trimming before isNullOrEmpty means whitespace-only text counts as empty: " " becomes
        // "", so the result is false. A missing activity yields null, which also gives false.
        val isFieldsFilled = jisaActivity?.getEmail()?.trim().isNullOrEmpty().not() &&
                jisaActivity?.getPhone()?.trim().isNullOrEmpty().not()
        // The enabled state touches a view, so it is applied through runActionOnUiThread.
        runActionOnUiThread {
            binding.nextButton.isEnabled = isFieldsFilled
        }
    }

    /**
     * Re-resolved on every access, so it is null whenever the fragment is detached or the host
     * does not implement IJISAActivity.
     */
    private val jisaActivity: IJISAActivity?
        get() = activity as? IJISAActivity

    private val parentJisaFragment: IJISAFragment?
        get() = parentFragment as? IJISAFragment

    /**
     * Null input becomes "" before the check, so null and empty text get the same result from
     * TextValidator.
     */
    private fun getFirstNameVR(input: String?): Boolean = TextValidator.matchesLetters(input?.trim() ?: "")

    private fun getLastNameVR(input: String?): Boolean = TextValidator.matchesLetters(input?.trim() ?: "")

    private fun getMiddleNameVR(input: String?): Boolean = TextValidator.matchesLetters(input?.trim() ?: "")

    /**
     * Dispatches on the field's validation type to pick which activity setter receives the trimmed
     * input.
     */
    override fun onFieldValidated(
        inputValidation: InputValidation,
        input: String?,
        isValid: Boolean
    ) {
        when (inputValidation.type) {
            PersonalInfoValidationTypes.FIRST_NAME -> {
                jisaActivity?.setPhone(input?.trim())
            }
            PersonalInfoValidationTypes.MIDDLE_NAME -> {
                jisaActivity?.setReference(input?.trim())
            }
            PersonalInfoValidationTypes.LAST_NAME -> {
                jisaActivity?.setEmail(input?.trim())
            }
        }
        // Runs after every field callback, so the button follows the latest stored values.
        checkRequiredFieldsFilled()
    }

    /**
     * Implements ValidationType so the helper can carry these values and onFieldValidated can tell
     * which field fired.
     */
    enum class PersonalInfoValidationTypes : ValidationType {
        FIRST_NAME,
        MIDDLE_NAME,
        LAST_NAME
    }
}

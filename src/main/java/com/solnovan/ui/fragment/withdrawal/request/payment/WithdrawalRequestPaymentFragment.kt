/*
 * Collects bank account details for a withdrawal request: an account name plus either account
 * number and sort code or IBAN and BIC. onViewCreated calls setupViews, which registers one
 * validator per field with ValidationHelper and applies the layout chosen by isActivityReady. Each
 * validation result comes back through onFieldValidated. That method writes the value, or null
 * when invalid, into the withdrawal activity returned by getWithdrawalActivity. It then recomputes
 * whether the enclosing request fragment's actions are enabled. The shared state is therefore the
 * five account fields on that activity, which this fragment writes and then reads back.
 */
package com.solnovan.ui.fragment.withdrawal.request.payment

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
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.shares.databinding.FragmentWithdrawalRequestPaymentBinding
import com.solnovan.ui.hideKeyboard
import com.solnovan.ui.fragment.withdrawal.IWithdrawalRequestTabFragment
import com.solnovan.ui.fragment.withdrawal.request.base.BaseWithdrawalRequestContentFragment
import com.solnovan.util.InputFieldSet
import com.solnovan.util.InputValidation
import com.solnovan.util.SpannableUtil
import com.solnovan.util.ValidationHelper
import com.solnovan.util.ValidationType
import com.solnovan.util.ViewUtil
import com.solnovan.util.colorizeWord
import com.solnovan.util.validator.TextValidator
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class WithdrawalRequestPaymentFragment : BaseWithdrawalRequestContentFragment<UIPresenter<*>>(),
    ValidationHelper.ValidationListener, IWithdrawalRequestTabFragment {
    companion object {

        fun newInstance(): WithdrawalRequestPaymentFragment {
            return WithdrawalRequestPaymentFragment()
        }
    }

    /**
     * Wraps this fragment in a plain UIPresenter with the progress policy the base class supplies.
     */
    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    /**
     * The binding is built from the fragment's view by the generated bind function, so it is first
     * read in onViewCreated, after onCreateView has inflated the layout.
     */
    private val binding by FragmentBinderViewBindingDelegate(FragmentWithdrawalRequestPaymentBinding::bind, this)

    /**
     * This fragment implements ValidationHelper.ValidationListener, and onFieldValidated below is
     * that listener callback.
     */
    private val validationHelper = ValidationHelper(this, this)

    /**
     * The constants only tag each registered validation so onFieldValidated can route its result;
     * they are compared with === because each enum constant is a single instance.
     */
    enum class InfoValidationTypes : ValidationType {
        ACCOUNT_NAME,
        ACCOUNT_NUMBER,
        ACCOUNT_SORT_CODE,
        ACCOUNT_IBAN,
        ACCOUNT_BIC
    }

    // Appends a dash after the 2nd and 4th character while typing forward.
    private fun setupSortCodeAutoDash(binding: FragmentWithdrawalRequestPaymentBinding) {
        // afterTextChanged appends at the end, which fires the watcher again. For example, typing
        // "1" then "2" gives a previous length of 1 and a current length of 2, so "-" is added.
        // The nested pass sees 2 then 3 and adds nothing. Typing on to "12-34" reaches length 5
        // and gives "12-34-".
        binding.sortCodeEt.addTextChangedListener(object : TextWatcher {
            private var previousLength = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousLength = s?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val currentLength = s?.length ?: 0
                // Only growth adds a dash, so deleting back to length 2 or 5 leaves the text as
                // the user made it.
                if (previousLength < currentLength) {
                    if (currentLength == 2 || currentLength == 5) {
                        s?.append("-")
                    }
                }
            }
        })
    }

    /**
     * Each field set groups the input layout, the edit text, the status icon and the error text.
     * Each is wrapped in an InputValidation with its type tag and error string and registered with
     * a predicate. Predicate results arrive in onFieldValidated.
     */
    private fun setupFieldsValidationRules(): FragmentWithdrawalRequestPaymentBinding {
        // Reads the delegated binding once into a local that the field sets below share.
        val binding = binding

        val nameFieldSet = InputFieldSet(
            binding.accountNameTil,
            binding.accountNameEt,
            binding.accountNameStatusIcon,
            binding.accountNameError
        )

        val accountNumberFieldSet = InputFieldSet(
            binding.accountNumberTil,
            binding.accountNumberEt,
            binding.accountNumberStatusIcon,
            binding.accountNumberError
        )
        val sortCodeFieldSet = InputFieldSet(
            binding.sortCodeTil,
            binding.sortCodeEt,
            binding.sortCodeStatusIcon,
            binding.sortCodeError
        )

        val ibanFieldSet = InputFieldSet(
            binding.ibanTil,
            binding.ibanEt,
            binding.ibanStatusIcon,
            binding.ibanError
        )
        val bicFieldSet = InputFieldSet(
            binding.bicTil,
            binding.bicEt,
            binding.bicStatusIcon,
            binding.bicError
        )
        setupSortCodeAutoDash(binding)

        val accountNameValidation = InputValidation(
            nameFieldSet,
            InfoValidationTypes.ACCOUNT_NAME,
            true,
            getString(R.string.error_account_info)
        )

        val accountNumberValidation = InputValidation(
            accountNumberFieldSet,
            InfoValidationTypes.ACCOUNT_NUMBER,
            true,
            getString(R.string.error_account_number)
        )
        val accountSortCodeValidation = InputValidation(
            sortCodeFieldSet,
            InfoValidationTypes.ACCOUNT_SORT_CODE,
            true,
            getString(R.string.error_account_sort_code)
        )
        val accountIbanValidation = InputValidation(
            ibanFieldSet,
            InfoValidationTypes.ACCOUNT_IBAN,
            true,
            getString(R.string.error_account_iban)
        )
        val accountBicValidation = InputValidation(
            bicFieldSet,
            InfoValidationTypes.ACCOUNT_BIC,
            true,
            getString(R.string.error_account_bic)
        )
        validationHelper.setupValidation(accountNameValidation) {
            isAccountNameValid(it)
        }
        validationHelper.setupValidation(accountNumberValidation) {
            isAccountNumberValid(it)
        }
        validationHelper.setupValidation(accountSortCodeValidation) {
            isSortCodeValid(it)
        }
        validationHelper.setupValidation(accountIbanValidation) {
            isIbanValid(it)
        }
        validationHelper.setupValidation(accountBicValidation) {
            isBicValid(it)
        }

        return binding
    }

    /**
     * Each predicate treats a null text as an empty string before handing it to the matching
     * TextValidator check.
     */
    private fun isAccountNameValid(address: String?): Boolean {
        return TextValidator.matchesLetters(address ?: "")
    }

    private fun isAccountNumberValid(address: String?): Boolean {
        return TextValidator.matchesEightDigits(address ?: "")
    }

    private fun isSortCodeValid(address: String?): Boolean {
        return TextValidator.matchesDashedDate(address ?: "")
    }

    private fun isIbanValid(address: String?): Boolean {
        return TextValidator.matchesIban(address ?: "")
    }

    private fun isBicValid(address: String?): Boolean {
        return TextValidator.matchesBankCode(address ?: "")
    }



    /**
     * Order here: labels are colorized, validators are registered, the Done listeners are
     * attached, and then onTabSelected applies the initial focus and visibility. The highlighted
     * part of the title opens the privacy policy link; if no navigator is found, the tap does
     * nothing.
     */
    private fun setupViews() {
        colorizeRequiredLabels()
        setupFieldsValidationRules()
        // Sort code and BIC each end one of the two field layouts that updateContentVisibility
        // switches between, so both get the Done handling.
        binding.sortCodeEt.setOnEditorActionListener(createEditorActionListener())
        binding.bicEt.setOnEditorActionListener(createEditorActionListener())
        onTabSelected()
        SpannableUtil.setClickableHighLightedText(
            binding.title,
            getString(R.string.hint_payment_detail_sixth)
        ) {
            getFragmentNavigator(this)
                ?.goToUrlSimple(context, getString(R.string.privacy_policy_link))
        }
    }


    /**
     * Marks the asterisk in each of the five labels as a required-field marker.
     */
    private fun colorizeRequiredLabels() {
        binding.accountNameLabel.colorizeWord("*")
        binding.accountNumberLabel.colorizeWord("*")
        binding.sortCodeLabel.colorizeWord("*")
        binding.ibanLabel.colorizeWord("*")
        binding.bicLabel.colorizeWord("*")

    }

    /**
     * The action counts as handled for every action id, so the IME's default handling never runs
     * for these two fields. A soft-keyboard Done arrives with a null event. A hardware Enter
     * arrives as IME_NULL with down and up events, and only the down event hides the keyboard.
     */
    private fun createEditorActionListener() = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_NULL
        ) {
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                hideKeyboard(activity)
            }
        }
        true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; the binding delegate binds it afterwards.
        return inflater.inflate(R.layout.fragment_withdrawal_request_payment, container, false)
    }


    /**
     * Runs from setupViews and as the tab callback, so both the focus order and the visible field
     * pair follow the current isActivityReady value.
     */
    override fun onTabSelected() {
        updateNextFocus()
        updateContentVisibility()
    }

    /**
     * When isActivityReady is true, forward focus from the name field goes to fifth_input;
     * otherwise it goes to fourth_input.
     */
    private fun updateNextFocus() {
        binding.accountNameEt.nextFocusForwardId = when {
            isActivityReady() -> R.id.fifth_input
            else -> R.id.fourth_input
        }
    }

    /**
     * Exactly one pair is shown. If isActivityReady is true, account number and sort code are
     * visible and IBAN and BIC are hidden; if false, the reverse.
     */
    private fun updateContentVisibility() {
        ViewUtil.setVisible(binding.accountNumberContent, isActivityReady())
        ViewUtil.setVisible(binding.sortCodeContent, isActivityReady())
        ViewUtil.setVisible(binding.ibanContent, isActivityReady().not())
        ViewUtil.setVisible(binding.bicContent, isActivityReady().not())
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onFieldValidated(inputValidation: InputValidation, value: String?, isValid: Boolean) {
        // Only a valid value is forwarded, an invalid one clears the stored value, and the continue
        // state is recomputed after every validation.
        val value = if (isValid) value else null
        // A type outside these five changes no field, but the continue state is still recomputed.
        when {
            inputValidation.type === InfoValidationTypes.ACCOUNT_NAME -> {
                // When getWithdrawalActivity returns null, the write is skipped.
                getWithdrawalActivity()?.accountName = value
            }
            inputValidation.type === InfoValidationTypes.ACCOUNT_NUMBER -> {
                getWithdrawalActivity()?.accountNumber = value
            }
            inputValidation.type === InfoValidationTypes.ACCOUNT_SORT_CODE -> {
                getWithdrawalActivity()?.accountSortCode = value
            }
            inputValidation.type === InfoValidationTypes.ACCOUNT_IBAN -> {
                getWithdrawalActivity()?.accountIban = value
            }
            inputValidation.type === InfoValidationTypes.ACCOUNT_BIC -> {
                getWithdrawalActivity()?.accountBic = value
            }
        }
        updateContinueState()
    }

    // Enabled when the account name is set and either both IBAN and BIC or both account number and sort code are set.
    private fun updateContinueState() {

        // Examples: name "A" with IBAN and BIC set gives true even if the number is empty. Name
        // "A" with IBAN set, BIC null, and number and sort code set also gives true. A null
        // activity makes accountName null, which gives false.
        val enable = when {
            getWithdrawalActivity()?.accountName.isNullOrEmpty() -> false
            // A complete IBAN and BIC pair enables the actions at once, and the remaining checks
            // are skipped.
            !getWithdrawalActivity()?.accountIban.isNullOrEmpty() && !getWithdrawalActivity()?.accountBic.isNullOrEmpty() -> true
            getWithdrawalActivity()?.accountNumber.isNullOrEmpty() -> false
            getWithdrawalActivity()?.accountSortCode.isNullOrEmpty() -> false
            else -> true
        }

        // If there is no enclosing request fragment, nothing is updated.
        getWithdrawalRequestFragment()?.setActionsEnabled(enable)
    }

}

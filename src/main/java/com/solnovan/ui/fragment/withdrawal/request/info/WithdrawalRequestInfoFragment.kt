/*
 * Collects a withdrawal request's personal, contact and address details and copies each accepted
 * value into properties of the host withdrawal activity, which is the only place the entered data
 * is kept. onViewCreated first builds the sections and listeners in setupSections, then refills
 * the fields from the activity in fillExistingValues. Every field change goes through
 * ValidationHelper to onFieldValidated, which stores the value and calls updateSubmitState to
 * enable or disable the parent's actions. Addresses come from a post code lookup in the presenter,
 * which answers through the Observer callbacks. The country and address dialogs share onConfirm,
 * and multiSelectMode tells their results apart.
 */
package com.solnovan.ui.fragment.withdrawal.request.info

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import com.solnovan.image.util.ResourceUtils
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.WithdrawalRequestInfoPresenter
import com.solnovan.realm.RealmUserHelper
import com.solnovan.shares.R
import com.solnovan.shares.databinding.FragmentWithdrawalRequestInfoBinding
import com.solnovan.ui.dialog.OptionsBottomDialog
import com.solnovan.ui.fragment.withdrawal.request.base.BaseWithdrawalRequestContentFragment
import com.solnovan.ui.hideKeyboard
import com.solnovan.ui.showKeyboardInFragment
import com.solnovan.ui.showOkDialogInFragment
import com.solnovan.util.DatePickerExt
import com.solnovan.util.DateUtils
import com.solnovan.util.InputFieldSet
import com.solnovan.util.InputValidation
import com.solnovan.util.ValidationHelper
import com.solnovan.util.ValidationType
import com.solnovan.util.ViewUtil
import com.solnovan.util.colorizeWord
import com.solnovan.util.validator.TextValidator
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WithdrawalRequestInfoFragment : BaseWithdrawalRequestContentFragment<WithdrawalRequestInfoPresenter>(),
    WithdrawalRequestInfoPresenter.Observer,
    ValidationHelper.ValidationListener, OptionsBottomDialog.Callback<String> {

    /**
     * The binding reads views from the fragment's view, so it can be used only after onCreateView,
     * and every helper below that touches it runs from onViewCreated on.
     */
    private val binding by FragmentBinderViewBindingDelegate(FragmentWithdrawalRequestInfoBinding::bind, this)

    /**
     * Built on first use and then reused, so the last-name action and a tap on the date field open
     * the same picker; a confirmed date arrives in applyDateMillis as epoch milliseconds.
     */
    private val datePickerDialog: DialogFragment by lazy {
        DatePickerExt.makeDefaultDatePickerDialog(positiveAction = ::applyDateMillis)
    }

    /**
     * The fragment is passed for both arguments, so field results come back through
     * onFieldValidated below.
     */
    private val validationHelper: ValidationHelper = ValidationHelper(this, this)

    /**
     * Maps each collapsible section to whether it is expanded. It stays null until setupSections
     * runs, and the lookups below then fall back to "not expanded".
     */
    private var sectionVisibility: MutableMap<Section, Boolean>? = null
    /**
     * Set when address line one gets text or an address is picked from the lookup list; nothing in
     * this class sets it back to false. It decides whether saved address lines are restored and
     * which address mode a country change shows.
     */
    private var addressFilled: Boolean = false

    // true while the address options dialog is shown, false for the country dialog
    private var multiSelectMode: Boolean = false

    /**
     * Tags that onFieldValidated switches on to choose which activity property receives a value.
     * There is no email entry, so the email field is validated but never stored from here.
     */
    enum class InfoValidationTypes : ValidationType {
        FIRST_NAME,
        MIDDLE_NAME,
        LAST_NAME,
        BIRTHDAY,
        COMPANY_NAME,
        PHONE_CODE,
        PHONE_NUMBER,
        ADDRESS_LINE_ONE,
        ADDRESS_LINE_TWO,
        ADDRESS_LINE_THREE,
        CITY,
        ZIP
    }

    /**
     * Used with findSectionByType to find a section without holding its views.
     */
    enum class SectionType {
        DETAILS,
        CONTACT,
        ADDRESS
    }

    /**
     * Used as a map key in sectionVisibility; as a data class it is compared by all four fields,
     * so each distinct trio of views is its own key.
     */
    data class Section(
        val sectionView: LinearLayoutCompat,
        val label: TextView,
        val icon: ImageView,
        val sectionType: SectionType
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /**
         * The layout is inflated without attaching it to the container, as the fragment framework
         * adds it to the container itself.
         */
        return inflater.inflate(R.layout.fragment_withdrawal_request_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSections()
        // Runs after setupSections so the restored values reach fields that already have their
        // validation and formatting listeners.
        fillExistingValues()
    }

    private fun setupSections() {
        // Details starts expanded, and contact and address start collapsed; these flags must match
        // the views' starting visibility in the layout for toggleSection to work.
        sectionVisibility = mutableMapOf(
            Pair(
                Section(
                    sectionView = binding.detailsSection,
                    label = binding.detailSectionLabel,
                    icon = binding.detailSectionArrow,
                    SectionType.DETAILS
                ),
                true
            ),
            Pair(
                Section(
                    sectionView = binding.contactSection,
                    label = binding.contactSectionLabel,
                    icon = binding.contactSectionArrow,
                    SectionType.CONTACT
                ),
                false
            ),
            Pair(
                Section(
                    sectionView = binding.addressSection,
                    label = binding.addressSectionLabel,
                    icon = binding.addressSectionArrow,
                    SectionType.ADDRESS
                ),
                false
            )
        ).also {
            // Each section's label and arrow both act as its toggle.
            it.keys.forEach { section ->
                setupSectionToggle(section)
            }
        }
        // moving on from the last name opens the date of birth picker
        binding.lastNameEt.setOnEditorActionListener { _, actionId, keyEvent ->
            val actionNext = actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL
            // Hardware Enter sends both a down and an up event, so only ACTION_DOWN, or an IME
            // action with no event, opens the picker, and it opens once per press.
            if (actionNext && (keyEvent == null || keyEvent.action == KeyEvent.ACTION_DOWN)) {
                binding.lastNameEt.clearFocus()
                DatePickerExt.show(datePickerDialog, this)
            }
            // The action is always consumed, so the keyboard's own next-field move never runs,
            // even for other action ids.
            true
        }
        colorizeRequiredLabels()
        // The date of birth is set up before bindInputFields, so a date filled here is already in
        // the field when its validation is attached.
        setupDateOfBirthField()
        bindInputFields()
        setupAddressSelector()
    }

    private fun setupSectionToggle(section: Section) {
        ViewUtil.setOnClickListener(
            View.OnClickListener { toggleSection(section) },
            section.label,
            section.icon
        )
    }

    // Expands or collapses the section and collapses every section that was expanded before.
    private fun toggleSection(section: Section) {
        // Trace when details is open and contact is tapped: contact becomes visible with its arrow
        // at 0, the loop closes details and marks it false, and contact is then stored as true.
        // Tapping an open section hides it, the loop marks it false again, and none stays open.
        val sectionView = section.sectionView
        val icon = section.icon
        ViewUtil.setVisible(sectionView, !ViewUtil.isVisible(sectionView))
        icon.rotation = if (ViewUtil.isVisible(sectionView)) 0f else 180f
        sectionVisibility?.let { map ->
            for ((entrySection, expanded) in map) {
                if (expanded) {
                    ViewUtil.setVisible(entrySection.sectionView, false)
                    entrySection.icon.rotation = 180f
                    // put on a key that is already present only replaces its value, so the map's
                    // keys do not change during the loop.
                    sectionVisibility?.put(entrySection, false)
                }
            }
        }
        sectionVisibility?.put(section, ViewUtil.isVisible(sectionView))
    }

    /**
     * Line one has no format check and always passes; a non-empty value also counts as a filled
     * address for updateHomeAddressVisibility.
     */
    private fun isAddressLineOneValid(value: String?): Boolean {
        if (!value.isNullOrEmpty()) {
            addressFilled = true
        }
        return true
    }

    private fun isAddressLineThreeValid(value: String?): Boolean = true
    private fun isAddressLineTwoValid(value: String?): Boolean = true
    private fun isBirthdayValid(value: String?): Boolean = true
    private fun isCompanyNameValid(value: String?): Boolean = true
    private fun isZipValid(value: String?): Boolean = true

    /**
     * A null value is checked as an empty string, so a required field left empty is judged by the
     * matcher's rule for "".
     */
    private fun isCityValid(value: String?): Boolean = TextValidator.matchesLetters(value ?: "")
    private fun isPhoneCodeValid(value: String?): Boolean = TextValidator.matchesPhoneCode(value ?: "")
    private fun isEmailValid(value: String?): Boolean = TextValidator.matchesEmail(value ?: "")
    private fun isFirstNameValid(value: String?): Boolean = TextValidator.matchesLetters(value ?: "")
    private fun isLastNameValid(value: String?): Boolean = TextValidator.matchesLetters(value ?: "")
    private fun isMiddleNameValid(value: String?): Boolean = TextValidator.matchesLetters(value ?: "")
    private fun isPhoneNumberValid(value: String?): Boolean = TextValidator.matchesDigits(value ?: "")

    /**
     * The asterisk in each label of a required field is colored; middle name, company name and the
     * optional address lines have none.
     */
    private fun colorizeRequiredLabels() {
        binding.firstNameLabel.colorizeWord("*")
        binding.lastNameLabel.colorizeWord("*")
        binding.dateOfBirthLabel.colorizeWord("*")
        binding.emailLabel.colorizeWord("*")
        binding.phoneNumberLabel.colorizeWord("*")
        binding.countryLabel.colorizeWord("*")
        binding.homeAddressLabel.colorizeWord("*")
    }

    private fun bindInputFields() {
        // Each InputFieldSet groups a field's layout, editor and status view; the phone code has
        // no status view, and the phone number also has its own error view.
        val firstName = InputFieldSet(binding.firstNameTil, binding.firstNameEt, binding.firstNameStatus)
        val middleName = InputFieldSet(binding.middleNameTil, binding.middleNameEt, binding.middleNameStatus)
        val lastName = InputFieldSet(binding.lastNameTil, binding.lastNameEt, binding.lastNameStatus)
        val birthday = InputFieldSet(binding.dateOfBirthTil, binding.dateOfBirthEt, binding.dateOfBirthStatus)
        val companyName = InputFieldSet(binding.companyNameTil, binding.companyNameEt, binding.companyNameStatus)
        val email = InputFieldSet(binding.emailTil, binding.emailEt, binding.emailStatus)
        val phoneCode = InputFieldSet(binding.phoneNumberCodeTil, binding.phoneNumberCodeEt)
        // Called before any setupValidation call, so the "+" guard and the leading-zero watcher
        // are added to the phone fields first.
        setupPhoneFields()
        val phoneNumber = InputFieldSet(
            binding.phoneNumberTil,
            binding.phoneNumberEt,
            binding.phoneNumberStatus,
            binding.phoneNumberError
        )
        val addressLineOne = InputFieldSet(
            binding.homeAddressLineOneTil,
            binding.homeAddressLineOneEt,
            binding.homeAddressLineOneStatus
        )
        val addressLineTwo = InputFieldSet(
            binding.homeAddressLineTwoTil,
            binding.homeAddressLineTwoEt,
            binding.homeAddressLineTwoStatus
        )
        val addressLineThree = InputFieldSet(
            binding.homeAddressLineThreeTil,
            binding.homeAddressLineThreeEt,
            binding.homeAddressLineThreeStatus
        )
        val city = InputFieldSet(binding.homeAddressCityTil, binding.homeAddressCityEt, binding.homeAddressCityStatus)
        val zip = InputFieldSet(binding.homeAddressZipTil, binding.homeAddressZipEt, binding.homeAddressZipStatus)

        val firstNameValidation = InputValidation(
            set = firstName,
            type = InfoValidationTypes.FIRST_NAME,
            isRequired = true
        )
        val middleNameValidation = InputValidation(
            set = middleName,
            type = InfoValidationTypes.MIDDLE_NAME
        )
        val lastNameValidation = InputValidation(
            set = lastName,
            type = InfoValidationTypes.LAST_NAME,
            isRequired = true
        )
        val birthdayValidation = InputValidation(
            set = birthday,
            type = InfoValidationTypes.BIRTHDAY,
            isRequired = true
        )
        val companyNameValidation = InputValidation(
            set = companyName,
            type = InfoValidationTypes.COMPANY_NAME
        )
        // No type is given, and the field is disabled and filled from the activity, so
        // onFieldValidated takes its empty else branch for email.
        val emailValidation = InputValidation(
            set = email,
            isRequired = true,
            isDisabled = true
        )
        val phoneCodeValidation = InputValidation(
            set = phoneCode,
            type = InfoValidationTypes.PHONE_CODE,
            isRequired = true
        )
        val phoneNumberValidation = InputValidation(
            set = phoneNumber,
            type = InfoValidationTypes.PHONE_NUMBER,
            isRequired = true,
            errorMessage = getString(R.string.fragment_register_phone_number_error)
        )
        val addressLineOneValidation = InputValidation(
            set = addressLineOne,
            type = InfoValidationTypes.ADDRESS_LINE_ONE,
            isRequired = true
        )
        val addressLineTwoValidation = InputValidation(
            set = addressLineTwo,
            type = InfoValidationTypes.ADDRESS_LINE_TWO
        )
        val addressLineThreeValidation = InputValidation(
            set = addressLineThree,
            type = InfoValidationTypes.ADDRESS_LINE_THREE
        )
        val cityValidation = InputValidation(
            set = city,
            type = InfoValidationTypes.CITY,
            isRequired = true
        )
        val zipValidation = InputValidation(
            set = zip,
            type = InfoValidationTypes.ZIP
        )

        // Each field is paired with its check; the checks that always return true still send every
        // change through onFieldValidated, which stores it.
        validationHelper.setupValidation(firstNameValidation, ::isFirstNameValid)
        validationHelper.setupValidation(middleNameValidation, ::isMiddleNameValid)
        validationHelper.setupValidation(lastNameValidation, ::isLastNameValid)
        validationHelper.setupValidation(birthdayValidation, ::isBirthdayValid)
        validationHelper.setupValidation(companyNameValidation, ::isCompanyNameValid)
        validationHelper.setupValidation(emailValidation, ::isEmailValid)
        validationHelper.setupValidation(phoneCodeValidation, ::isPhoneCodeValid)
        validationHelper.setupValidation(phoneNumberValidation, ::isPhoneNumberValid)
        validationHelper.setupValidation(addressLineOneValidation, ::isAddressLineOneValid)
        validationHelper.setupValidation(addressLineTwoValidation, ::isAddressLineTwoValid)
        validationHelper.setupValidation(addressLineThreeValidation, ::isAddressLineThreeValid)
        validationHelper.setupValidation(cityValidation, ::isCityValid)
        validationHelper.setupValidation(zipValidation, ::isZipValid)
    }

    private fun setupDateOfBirthField() {
        // The stored user's date of birth is used only when the field is still empty;
        // fillExistingValues may then overwrite it with the date saved on the activity.
        if (binding.dateOfBirthEt.text.isNullOrEmpty()) {
            RealmUserHelper.getCurrentUser()?.dob?.let { setDateOfBirth(it) }
        }
        // A tap opens the same lazy picker used after the last name.
        binding.dateOfBirthEt.setOnClickListener { DatePickerExt.show(datePickerDialog, this) }
    }

    private fun applyDateMillis(dateMillis: Long) {
        setDateOfBirth(Date(dateMillis))
    }

    private fun setDateOfBirth(date: Date) {
        // The display pattern must match the one onFieldValidated parses back. For 5 March 1990
        // the field shows "05 / 03 / 1990", while the activity gets DateUtils' server string for
        // the same date.
        val formattedDate = SimpleDateFormat("dd / MM / yyyy", Locale.UK).format(date)
        withdrawalActivity?.birthDate = DateUtils.fromDateToServerString(date, true)
        binding.dateOfBirthEt.setText(formattedDate)
    }

    private fun setupAddressSelector() {
        binding.countrySelector.setOnClickListener {
            showAddressSelector()
        }
    }

    private fun isSectionExpanded(type: SectionType): Boolean {
        // A type with no section, or a null map, counts as collapsed.
        return sectionVisibility?.let {
            it[findSectionByType(type)]
        } ?: false
    }

    private fun findSectionByType(type: SectionType): Section? {
        return sectionVisibility?.keys?.firstOrNull { it.sectionType == type }
    }

    private fun fillExistingValues() = binding.apply {
        withdrawalActivity?.firstName?.let {
            setTextWithFocus(firstNameEt, it)
        }
        withdrawalActivity?.lastName?.let {
            setTextWithFocus(lastNameEt, it)
        }
        withdrawalActivity?.birthDate?.let {
            // The saved date is in server form and is turned back into a Date before it is shown.
            val dob = DateUtils.fromServerStringToDateUKLocale(it, true)
            if (dob != null) {
                // The field is focusable only while the text is set and non-focusable afterwards,
                // so a touch never gives it keyboard focus and the click listener opens the picker
                // instead.
                dateOfBirthEt.isFocusableInTouchMode = true
                dateOfBirthEt.isFocusable = true
                setDateOfBirth(dob)
                dateOfBirthEt.isFocusableInTouchMode = false
                dateOfBirthEt.isFocusable = false
            }
        }
        withdrawalActivity?.email?.let {
            setTextWithFocus(emailEt, it)
            // Email is shown read-only once the activity supplies it.
            emailEt.isEnabled = false
        }
        // A code that is empty or only "+" gets the saved code, or the default code when none is
        // saved.
        if (phoneNumberCodeEt.text.isNullOrEmpty() || binding.phoneNumberCodeEt.text.toString() == "+") {
            val savedCode = withdrawalActivity?.phoneCode?.takeIf { it.isNotEmpty() && it != "+" }
            setTextWithFocus(phoneNumberCodeEt, savedCode ?: getString(R.string.default_phone_code))
        }
        val country = withdrawalActivity?.country
        // The post code search is shown only when the activity is ready and line one or city is
        // not saved; otherwise the manual fields are shown with the saved lines.
        if (!country.isNullOrEmpty()) {
            binding.countryName.setTextColor(
                ResourceUtils.getColorResource(context, com.solnovan.R.color.cyan)
            )
            binding.countryName.text = withdrawalActivity?.country
            updateHomeAddressVisibility(isActivityReady() && !hasRequiredAddressFields())
        }
    }

    private fun setupPhoneFields() {
        // the phone code always keeps its leading "+"
        binding.phoneNumberCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(phone: Editable?) {
                // Trace: erasing the "+" from "+44" leaves "44", which is replaced by "+" alone
                // with the cursor at its end. The setText fires this watcher again, and it stops
                // because "+" passes the check.
                if (!phone.toString().startsWith("+")) {
                    binding.phoneNumberCodeEt.setText("+")
                    val position = binding.phoneNumberCodeEt.text?.length
                    if (position != null) {
                        Selection.setSelection(binding.phoneNumberCodeEt.text, position)
                    }
                }
            }
        })
        // a leading zero is dropped from the phone number
        binding.phoneNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Each setText re-enters this callback, so "007" loses one zero per pass and
                    // ends as "7".
                    if (it.isNotEmpty() && it[0].toString() == "0") {
                        val text = binding.phoneNumberEt.text.toString()
                        binding.phoneNumberEt.setText(s.toString().substring(1, text.length))
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setTextWithFocus(editText: EditText, value: String) {
        // Focus moves to the field before its text changes, so each filled field is focused in
        // turn while fillExistingValues runs and the last one set keeps focus.
        editText.requestFocus()
        editText.setText(value)
    }

    private fun updateHomeAddressVisibility(shouldShowSubmit: Boolean) {
        // A true argument shows the post code search, and false shows the manual address fields.
        // When the manual fields come up inside an open address section, line one gets focus and
        // the keyboard opens one second later.
        if (!shouldShowSubmit && isSectionExpanded(SectionType.ADDRESS)) {
            binding.homeAddressLineOneEt.requestFocus()
            Handler(Looper.getMainLooper()).postDelayed({
                showKeyboardInFragment(binding.homeAddressLineOneEt)
            }, 1000L)
        }

        if (!shouldShowSubmit) {
            // The lookup result row is hidden while manual fields are shown, until a new lookup
            // calls onAddressesLoaded.
            ViewUtil.setVisible(binding.addressSelector, false)

            // The saved lines are copied back into the fields once an address has been filled by
            // typing or from the list, or when line one and city are already saved.
            if (addressFilled || hasRequiredAddressFields()) {
                withdrawalActivity?.addressLineOne?.let { binding.homeAddressLineOneEt.setText(it) }
                withdrawalActivity?.addressLineTwo?.let { binding.homeAddressLineTwoEt.setText(it) }
                withdrawalActivity?.addressLineThree?.let { binding.homeAddressLineThreeEt.setText(it) }
                withdrawalActivity?.city?.let { binding.homeAddressCityEt.setText(it) }
                withdrawalActivity?.zip?.let { binding.homeAddressZipEt.setText(it) }
            }
        }

        ViewUtil.setVisible(binding.homeAddressContainer, true)

        ViewUtil.setVisible(binding.postCodeTil, shouldShowSubmit)
        ViewUtil.setVisible(binding.searchAddressButton, shouldShowSubmit)
        ViewUtil.setVisible(binding.homeAddressAddManually, shouldShowSubmit)

        ViewUtil.setVisible(binding.homeAddressManuallyContent, !shouldShowSubmit)

        // These listeners are set again on every call; setOnClickListener and
        // setOnEditorActionListener replace the earlier ones.
        binding.homeAddressAddManually.setOnClickListener {
            showManualAddressEntry()
        }
        binding.homeAddressZipEt.setOnEditorActionListener { _, actionId, keyEvent ->
            val actionDone = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL
            // Same down-or-null filter as the last-name action, so one Done press hides the
            // keyboard once.
            if (actionDone && (keyEvent == null || keyEvent.action == KeyEvent.ACTION_DOWN)) {
                hideKeyboard(activity)
            }
            return@setOnEditorActionListener true
        }
        val manualLabel = getString(R.string.fragment_register_add_address_manually)
        binding.homeAddressAddManually.colorizeWord(manualLabel, com.solnovan.R.color.theme_primary)

        val searchAddressButton = binding.searchAddressButton
        binding.postCodeEt.doAfterTextChanged {
            // The search button is enabled only while the post code has text, and the Done key
            // checks the same condition before searching.
            searchAddressButton.isEnabled = !it.isNullOrEmpty()
        }
        binding.postCodeEt.setOnEditorActionListener { _, actionId, keyEvent ->
            val actionDone = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL
            if (actionDone && (keyEvent == null || keyEvent.action == KeyEvent.ACTION_DOWN)) {
                if (binding.postCodeEt.text.isNullOrEmpty().not()) {
                    submitPostCodeSearch()
                }
            }
            return@setOnEditorActionListener true
        }
        searchAddressButton.setOnClickListener {
            submitPostCodeSearch()
        }
    }

    /**
     * Switches from post code search to typed entry and hides the lookup result row; it is also
     * the fallback after rate limiting.
     */
    private fun showManualAddressEntry() {
        ViewUtil.setVisible(binding.postCodeTil, false)
        ViewUtil.setVisible(binding.searchAddressButton, false)
        ViewUtil.setVisible(binding.homeAddressAddManually, false)
        ViewUtil.setVisible(binding.addressSelector, false)
        ViewUtil.setVisible(binding.homeAddressManuallyContent, true)
    }

    private fun submitPostCodeSearch() {
        // The whole post code text is sent as typed; the reply comes back through
        // onAddressesLoaded, onRateLimited or onLookupFailed.
        getPresenter().lookupAddress(binding.postCodeEt.text.toString())
    }

    /**
     * Only the values stored on the activity count, not what is visible in the fields. Middle
     * name, company name, lines two and three, zip and country are not needed, and a phone code of
     * just "+" still counts as present.
     */
    private fun updateSubmitState() {
        val hasFullInfo = withdrawalActivity?.firstName.isNullOrEmpty().not()
                && withdrawalActivity?.lastName.isNullOrEmpty().not()
                && withdrawalActivity?.birthDate.isNullOrEmpty().not()
                && withdrawalActivity?.email.isNullOrEmpty().not()
                && withdrawalActivity?.phoneCode.isNullOrEmpty().not()
                && withdrawalActivity?.phoneNumber.isNullOrEmpty().not()
                && hasRequiredAddressFields()
        withdrawalRequestFragment?.setActionsEnabled(hasFullInfo)
    }

    /**
     * Line one and city make up the whole required address; the submit check and the choice of
     * address mode both use this.
     */
    private fun hasRequiredAddressFields(): Boolean {
        return withdrawalActivity?.addressLineOne.isNullOrEmpty().not()
                && withdrawalActivity?.city.isNullOrEmpty().not()
    }

    private fun showAddressSelector() {
        val selectedCountry = withdrawalActivity?.country
        // Each country is both label and data and is checked when it equals the saved country;
        // with no country list the dialog opens empty.
        val items = withdrawalActivity?.countries?.map {
            OptionsBottomDialog.OptionItem(it, it, it == selectedCountry)
        } ?: emptyList()
        val dialogParams = OptionsBottomDialog.DialogParams.Searchable(
            confirmBtnTextPostfix = getString(R.string.fragment_register_country),
            noContentText = "",
            isSingleChoice = true,
            hideSelectAll = true
        )
        OptionsBottomDialog.create(this, items, dialogParams).show(childFragmentManager, "")

        // The flag is set right after show(); onConfirm comes only after the user confirms, so the
        // flag is already false by then.
        multiSelectMode = false
    }

    private fun showAddressOptions(addresses: List<String>) {
        val selectedAddress = withdrawalActivity?.address
        // The lookup result matching the saved address string starts checked.
        val items = addresses.map { OptionsBottomDialog.OptionItem(it, it, it == selectedAddress) }
        val dialogParams = OptionsBottomDialog.DialogParams.Searchable(
            confirmBtnTextPostfix = getString(R.string.fragment_register_home_address),
            noContentText = "",
            isSingleChoice = true,
            hideSelectAll = true
        )
        OptionsBottomDialog.create(this, items, dialogParams).show(childFragmentManager, "")

        // Tells onConfirm that the next result is an address and not a country.
        multiSelectMode = true
    }

    override fun onFieldValidated(inputValidation: InputValidation, value: String?, isValid: Boolean) {
        // Every validated value is stored, even when isValid is false; the flag is not used here.
        when (inputValidation.type) {
            InfoValidationTypes.FIRST_NAME -> withdrawalActivity?.firstName = value
            InfoValidationTypes.MIDDLE_NAME -> withdrawalActivity?.middleName = value
            InfoValidationTypes.LAST_NAME -> withdrawalActivity?.lastName = value
            // The displayed "dd / MM / yyyy" text is parsed back with the same pattern and locale
            // and stored in server form.
            InfoValidationTypes.BIRTHDAY -> withdrawalActivity?.birthDate = DateUtils.fromDateToServerString(
                SimpleDateFormat("dd / MM / yyyy", Locale.UK).parse(value),
                true
            )
            InfoValidationTypes.COMPANY_NAME -> withdrawalActivity?.companyName = value
            InfoValidationTypes.PHONE_CODE -> withdrawalActivity?.phoneCode = value
            InfoValidationTypes.PHONE_NUMBER -> {
                // A stored number also loses one leading zero, so "0712" is saved as "712" even if
                // the field watcher has not run.
                val phoneNumber = if (value != null && value.startsWith("0")) value.substring(1, value.length) else value
                withdrawalActivity?.phoneNumber = phoneNumber
            }
            InfoValidationTypes.ADDRESS_LINE_ONE -> withdrawalActivity?.addressLineOne = value
            InfoValidationTypes.ADDRESS_LINE_TWO -> withdrawalActivity?.addressLineTwo = value
            InfoValidationTypes.ADDRESS_LINE_THREE -> withdrawalActivity?.addressLineThree = value
            InfoValidationTypes.CITY -> withdrawalActivity?.city = value
            InfoValidationTypes.ZIP -> withdrawalActivity?.zip = value
            else -> {}
        }
        // Runs after every field, including the email field that stores nothing, so the parent's
        // actions track the latest values.
        updateSubmitState()
    }

    override fun onRateLimited() {
        showOkDialogInFragment(
            message = getString(R.string.rate_limit_exceeded),
            title = getString(R.string.fragment_register_address_section)
        )
        // After a rate limit the user is moved to typed entry, whereas onLookupFailed leaves the
        // post code search in place.
        showManualAddressEntry()
    }

    override fun onLookupFailed() {
        showOkDialogInFragment(
            message = getString(R.string.something_went_wrong),
            title = getString(R.string.fragment_register_address_section)
        )
    }

    override fun onAddressesLoaded(addresses: List<String>) {
        ViewUtil.setVisible(binding.addressSelector, true)
        // The listener is replaced on each load, so the row always opens the latest result list.
        binding.addressSelector.setOnClickListener { showAddressOptions(addresses) }

        // The keyboard is hidden so the revealed result row is in view.
        hideKeyboard(activity)
    }

    override fun onConfirm(options: List<OptionsBottomDialog.OptionItem<String>>) {
        if (multiSelectMode) {
            binding.addressName.setTextColor(
                ResourceUtils.getColorResource(context, com.solnovan.R.color.cyan)
            )
            // The address is split on commas, and parts are taken from both ends because the
            // middle count varies. For "10 High St, Flat 2, London, AB1 2CD" the zip is "AB1 2CD",
            // city "London", line one "10 High St" and line two "Flat 2".
            options.firstOrNull { it.isChecked }?.data?.let {
                binding.addressName.text = it
                withdrawalActivity?.address = it
                // the address reads "line one, line two, ..., city, zip"
                val address = it.split(",")
                var index = address.size
                withdrawalActivity?.zip = address.getOrNull(index - 1)?.trim()
                index -= 2
                withdrawalActivity?.city = address.getOrNull(index)?.trim()
                withdrawalActivity?.addressLineOne = address.getOrNull(0)?.trim()
                val secondPart = address.getOrNull(1)?.trim()
                // For "10 High St, London, AB1 2CD" the second part equals the city, so line two
                // stays null instead of repeating it; line three is always cleared.
                withdrawalActivity?.addressLineTwo = if (secondPart != withdrawalActivity?.city) secondPart else null
                withdrawalActivity?.addressLineThree = null
                updateSubmitState()
                addressFilled = true
            }
        } else {
            binding.countryName.setTextColor(
                ResourceUtils.getColorResource(context, com.solnovan.R.color.cyan)
            )
            // The last checked country is used; the dialog is single-choice, so at most one is
            // expected.
            options.lastOrNull { it.isChecked }?.data?.let {
                val previousCountry = withdrawalActivity?.country
                binding.countryName.text = it
                withdrawalActivity?.country = it
                // The search is shown on the first country pick or while no address is filled.
                // Changing the country after an address was typed or chosen keeps the manual
                // fields and restores the saved lines.
                updateHomeAddressVisibility(isActivityReady() && (previousCountry == null || !addressFilled))
            }
        }
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): WithdrawalRequestInfoPresenter {
        // The fragment passes itself as the Observer, so lookup results come back to the callbacks
        // above.
        return WithdrawalRequestInfoPresenter(this, progressPolicy)
    }

    companion object {
        /**
         * No arguments are passed; all prefilled data comes from the host activity in
         * fillExistingValues.
         */
        fun newInstance() = WithdrawalRequestInfoFragment()
    }
}

/*
 * Edits the signed-in user's profile (first and last name, bio, affinity categories and avatar)
 * and saves it through SettingsPersonalInfoFragmentPresenter, which reports results back through
 * the Observer callbacks. Fields are filled from the stored user when its names and username are
 * present; otherwise a presenter refresh runs first and onUserLoaded fills them. Each name edit
 * cancels that field's pending check, validates the text locally and, if it passes, posts a
 * delayed presenter check; a result is kept only if the field still holds the same text. The
 * submit button is recomputed after every edit, category toggle, validation result and avatar
 * update. It needs both names confirmed by the presenter, plus either a new avatar or form data
 * that differs from the stored user.
 */
package com.solnovan.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.solnovan.R
import com.solnovan.image.WeImageLoader
import com.solnovan.model.AffinityCategoryPresentation
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.response.User
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.SettingsPersonalInfoFragmentPresenter
import com.solnovan.realm.model.RealmUser
import com.solnovan.rest.enums.WeShopClientReadableError
import com.solnovan.settings.databinding.FragmentEditProfileBinding
import com.solnovan.ui.fragment.afinitycategories.AffinityCategoriesView
import com.solnovan.ui.fragment.afinitycategories.OnCategorySelectedChangeListener
import com.solnovan.ui.fragment.afinitycategories.obtain.SettingsAffinityCategoriesObtainFragment
import com.solnovan.ui.switchChildFragment
import com.solnovan.util.UserUtils
import com.solnovan.util.ValidationUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.WeAspectRatio
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class SettingsEditProfileFragment :
        BaseSettingsFragment<SettingsPersonalInfoFragmentPresenter>(),
        SettingsPersonalInfoFragmentPresenter.Observer,
        OnCategorySelectedChangeListener {

    /**
     * The presenter's latest verdict on a name, tied to the exact text it checked, so it counts
     * only while the field still holds that same string.
     */
    private data class ValidatedText(val text: String, val valid: Boolean)

    private val binding by FragmentBinderViewBindingDelegate(FragmentEditProfileBinding::bind, this)
    /**
     * Delay in milliseconds before a name is sent to the presenter; lazy so the resource is read
     * on first use rather than at construction.
     */
    private val inputValidationDelay by lazy {
        resources.getInteger(R.integer.input_validation_delay).toLong()
    }

    /**
     * Null until the presenter answers for the field; each accepted result replaces the previous
     * one.
     */
    private var firstNameValidation: ValidatedText? = null
    private var lastNameValidation: ValidatedText? = null

    /**
     * Only the most recently scheduled check per field is kept, so the next keystroke can remove
     * it from the view's message queue.
     */
    private var pendingFirstNameCheck: Runnable? = null
    private var pendingLastNameCheck: Runnable? = null

    /**
     * Set when a new image is selected and not reset anywhere in this class; it lets submit enable
     * even when no text or category has changed.
     */
    private var avatarChanged = false
    private var avatarUploading = false

    /**
     * Child fragment that supplies the selected category ids; while it is null, submit and change
     * detection use an empty list.
     */
    private var affinityCategoriesView: AffinityCategoriesView? = null

    /**
     * A data class, so equality compares all four fields; category ids are compared as ordered
     * lists, so the same ids in another order count as a change.
     */
    private data class UserDataMold(
            val firstName: String?,
            val lastName: String?,
            val selectedCategoryIds: List<String>,
            val bio: String?
    )

    /**
     * A new presenter is built on every call; each one reports back to this fragment as its
     * Observer.
     */
    override fun buildPresenter(progressPolicy: ProgressPolicy): SettingsPersonalInfoFragmentPresenter {
        return SettingsPersonalInfoFragmentPresenter(this, progressPolicy)
    }

    /**
     * The stored user is used directly only when first name, last name and username are all
     * non-blank; otherwise a silent refresh runs and onUserLoaded fills the fields once it
     * finishes.
     */
    override fun fetchDataFromServer(policy: ProgressPolicy) {
        val user = userDataListener.queryUser()
        if (user != null &&
                        !user.firstName.isNullOrBlank() &&
                        !user.lastName.isNullOrBlank() &&
                        !user.username.isNullOrBlank()
        ) {
            populateFields(user)
        } else {
            buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).refreshLoggedInUserData()
        }
    }

    /**
     * The passed user is ignored; the fields are refilled from the stored user, which the refresh
     * is expected to have updated.
     */
    override fun onUserLoaded(user: User?) {
        populateFields(userDataListener.queryUser())
    }

    override fun onDestroy() {
        super.onDestroy()
        affinityCategoriesView = null
    }

    override fun getLayoutResId() = com.solnovan.settings.R.layout.fragment_edit_profile
    override fun isFacebookLoginEnabled() = true
    override fun getTitleResId() = R.string.settings_view_profile

    /**
     * Views are wired after super so the binding is available to setupViews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /** Populates the name/bio fields and avatar from the given [user]. */
    private fun populateFields(user: RealmUser? = userDataListener.queryUser()) {
        // A null user leaves the fields as they are.
        if (user == null) return

        UserUtils.loadAvatar(user, binding.avatarImage)
        // setText fires any attached text watchers, so prefilled names go through the same
        // validation and submit-state update as typed ones.
        binding.firstNameTextInputLayout.editText?.setText(user.firstName)
        binding.lastNameTextInputLayout.editText?.setText(user.lastName)
        binding.bioTextInputLayout.editText?.setText(user.bio)
    }

    /**
     * Adds the [SettingsAffinityCategoriesObtainFragment] as a child fragment inside the
     * categories container and registers this fragment via [OnCategorySelectedChangeListener]
     * for selection changes.
     */
    private fun setupCategories() {
        val obtainFragment = SettingsAffinityCategoriesObtainFragment.newInstance()
        // The listener is registered in a posted task, so it runs only after
        // switchChildFragment below has been called. Selection changes made before that
        // task runs do not reach onCategorySelected.
        view?.post { obtainFragment.setOnCategorySelectedChangeListener(this) }
        // The reference is stored before the switch so collectFormData and submitProfile can read
        // the child's categories.
        affinityCategoriesView = obtainFragment
        switchChildFragment(obtainFragment, binding.obtainCategories.id)
    }

    /** Handle avatar change click. */
    private fun setupAvatarClick() {
        ViewUtil.setOnClickListener(
                {
                    // Taps are ignored while an avatar upload shows progress, so a second pick
                    // cannot start mid-upload.
                    if (!avatarUploading) {
                        getFragmentNavigator()?.goToGallery(
                                requireContext(),
                                requestCode = 102
                        )
                    }
                },
                binding.avatarImage,
                binding.profileImageButton
        )
    }

    /**
     * Categories are set up first so affinityCategoriesView exists before any watcher calls
     * updateSubmitEnabled.
     */
    private fun setupViews() {
        setupCategories()
        setupAvatarClick()
        addFirstNameWatcher()
        addLastNameWatcher()
        addBioWatcher()
        setupSubmitButton()
    }

    private fun addFirstNameWatcher() {
        binding.firstNameTextInputLayout.editText?.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {
                    }

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                        // Cancelling first keeps at most one check pending: typing "An" then "Ann"
                        // within the delay sends only "Ann" to the presenter.
                        cancelPendingFirstNameCheck()
                        validateFirstName(s)
                        updateSubmitEnabled()
                    }
                }
        )
    }

    /**
     * Removes the runnable from the same view it was posted on; the reference is not cleared, and
     * removing a runnable that already ran has no effect.
     */
    private fun cancelPendingFirstNameCheck() {
        pendingFirstNameCheck?.let { runnable -> firstNameEditText?.removeCallbacks(runnable) }
    }

    private fun clearTextInputLayoutError(layout: TextInputLayout?) {
        layout?.error = null
    }

    private fun setTextInputLayoutError(layout: TextInputLayout?, messageResId: Int) {
        layout?.error = getString(messageResId)
    }

    private fun setTextInputLayoutError(layout: TextInputLayout?, message: String?) {
        layout?.error = message
    }

    /**
     * Validates the field locally with [ValidationUtils.isValidNameField] and schedules a check on
     * the presenter.
     */
    private fun validateFirstName(input: CharSequence?) {
        // Text that equals the last confirmed valid value, for example after typing a letter and
        // deleting it, needs no new request.
        if (isFirstNameValidated(input)) {
            clearTextInputLayoutError(binding.firstNameTextInputLayout)
        } else if (ValidationUtils.isValidNameField(input)) {
            clearTextInputLayoutError(binding.firstNameTextInputLayout)
            scheduleFirstNameValidation(input)
        } else {
            // Locally invalid text shows an error and schedules nothing; any earlier pending check
            // was already cancelled by the watcher.
            setTextInputLayoutError(
                    binding.firstNameTextInputLayout,
                    R.string.error_registration_invalid_name
            )
        }
    }

    /**
     * Schedules a validation check on the [SettingsPersonalInfoFragmentPresenter] after a delay.
     * Results for text that no longer matches the field are ignored in [onFirstNameValidated].
     */
    private fun scheduleFirstNameValidation(value: CharSequence?) {
        // The runnable captures the text as it was when scheduled, and that captured text is what
        // the presenter checks.
        val runnable = Runnable { sendFirstNameToPresenter(value) }
        pendingFirstNameCheck = runnable
        firstNameEditText?.postDelayed(runnable, inputValidationDelay)
    }

    private fun sendFirstNameToPresenter(value: CharSequence?) {
        // A null value is sent as an empty string.
        buildPresenter().validateFirstName(value?.toString() ?: "")
    }

    private val firstNameEditText: EditText?
        get() = binding.firstNameTextInputLayout.editText

    override fun onFirstNameValidated(firstName: String, isValid: Boolean, errorMessage: String?) {
        // Stale results are dropped: if "Ann" was sent and the field now reads "Anna", the answer
        // for "Ann" is ignored and the field keeps no verdict.
        if (firstNameEditText?.text?.toString() == firstName) {
            firstNameValidation = ValidatedText(firstName, isValid)
            if (isValid) {
                clearTextInputLayoutError(binding.firstNameTextInputLayout)
            } else {
                setTextInputLayoutError(binding.firstNameTextInputLayout, errorMessage)
            }
            updateSubmitEnabled()
        }
    }

    private fun isFirstNameValidated(text: CharSequence?): Boolean {
        val validated = firstNameValidation
        // Counts only an exact string match with a valid verdict; an invalid verdict for the same
        // text returns false.
        return validated != null && validated.text == text?.toString() && validated.valid
    }

    /**
     * Mirrors the first-name flow, using its own pending runnable and stored verdict.
     */
    private fun addLastNameWatcher() {
        binding.lastNameTextInputLayout.editText?.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {
                    }

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                        cancelPendingLastNameCheck()
                        validateLastName(s)
                        updateSubmitEnabled()
                    }
                }
        )
    }

    private fun cancelPendingLastNameCheck() {
        pendingLastNameCheck?.let { runnable -> lastNameEditText?.removeCallbacks(runnable) }
    }

    /**
     * The same three-way choice as the first name: already confirmed, locally valid and scheduled,
     * or locally invalid.
     */
    private fun validateLastName(input: CharSequence?) {
        if (isLastNameValidated(input)) {
            clearTextInputLayoutError(binding.lastNameTextInputLayout)
        } else if (ValidationUtils.isValidNameField(input)) {
            clearTextInputLayoutError(binding.lastNameTextInputLayout)
            scheduleLastNameValidation(input)
        } else {
            setTextInputLayoutError(
                    binding.lastNameTextInputLayout,
                    R.string.error_registration_invalid_name
            )
        }
    }

    private fun scheduleLastNameValidation(value: CharSequence?) {
        val runnable = Runnable { sendLastNameToPresenter(value) }
        pendingLastNameCheck = runnable
        lastNameEditText?.postDelayed(runnable, inputValidationDelay)
    }

    private fun sendLastNameToPresenter(value: CharSequence?) {
        buildPresenter().validateLastName(value?.toString() ?: "")
    }

    private val lastNameEditText: EditText?
        get() = binding.lastNameTextInputLayout.editText

    override fun onLastNameValidated(lastName: String, isValid: Boolean, errorMessage: String?) {
        // Results for text the field no longer holds are ignored, as for the first name.
        if (lastNameEditText?.text?.toString() == lastName) {
            lastNameValidation = ValidatedText(lastName, isValid)
            if (isValid) {
                clearTextInputLayoutError(binding.lastNameTextInputLayout)
            } else {
                setTextInputLayoutError(binding.lastNameTextInputLayout, errorMessage)
            }
            updateSubmitEnabled()
        }
    }

    private fun isLastNameValidated(text: CharSequence?): Boolean {
        val validated = lastNameValidation
        return validated != null && validated.text == text?.toString() && validated.valid
    }

    /** Add text change listener to the bio field, there is no validation */
    private fun addBioWatcher() {
        // The bio takes part only in change detection.
        binding.bioTextInputLayout.editText?.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {}

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                        updateSubmitEnabled()
                    }
                }
        )
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener { submitProfile() }
    }

    private fun submitProfile() {
        // Both names are trimmed before sending and the bio is not; on success the presenter calls
        // onUserUpdated.
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS)
                .updateUser(
                        firstName = binding.firstNameTextInputLayout.editText?.text.toString().trim(),
                        lastName = binding.lastNameTextInputLayout.editText?.text.toString().trim(),
                        selectedCategoryIds = affinityCategoriesView?.getCategories() ?: emptyList(),
                        bio = binding.bioTextInputLayout.editText?.text.toString()
                )
    }

    /**
     * Any category toggle may change the comparison with the stored categories.
     */
    override fun onCategorySelected(category: AffinityCategoryPresentation, selected: Boolean) {
        updateSubmitEnabled()
    }

    /**
     * Enables submission if both names are validated and either the avatar or the form data
     * changed from the saved values.
     */
    private fun updateSubmitEnabled() {
        val currentFirstName = firstNameEditText?.text?.toString()
        val currentLastName = lastNameEditText?.text?.toString()
        // Both names are checked against the current field text, so any edit after confirmation
        // disables submit until a new check passes.
        val namesValidated =
                isFirstNameValidated(currentFirstName) && isLastNameValidated(currentLastName)

        // Raw field text is compared, so a saved "Ann" against a field holding "Ann " counts as
        // changed.
        val hasChanged = collectFormData() != loadSavedFormData()

        // Example: both names confirmed, no field edits and no new avatar leaves submit disabled;
        // picking an avatar then enables it.
        binding.submitButton.isEnabled = namesValidated && (avatarChanged || hasChanged)
    }

    private fun collectFormData(): UserDataMold {
        return UserDataMold(
                firstName = binding.firstNameTextInputLayout.editText?.text?.toString(),
                lastName = binding.lastNameTextInputLayout.editText?.text?.toString(),
                selectedCategoryIds = affinityCategoriesView?.getCategories() ?: emptyList(),
                bio = binding.bioTextInputLayout.editText?.text?.toString(),
        )
    }

    /** Loads the current saved profile data for change-detection comparison. */
    private fun loadSavedFormData(): UserDataMold {
        // Re-reads the stored user for every field; with no user, the names and bio are null and
        // the category list is empty. Only categories whose isSelected is true contribute their
        // non-null ids.
        return UserDataMold(
                firstName = userDataListener.queryUser()?.firstName,
                lastName = userDataListener.queryUser()?.lastName,
                selectedCategoryIds =
                        (userDataListener
                                        .queryUser()
                                        ?.affinityCategories
                                        ?.filter { it.isSelected == true }
                                        ?.mapNotNull { it.id }
                                ?: emptyList()),
                bio = userDataListener.queryUser()?.bio
        )
    }

    // ── Avatar handling ──

    override fun onMediaPicked(pickedMediaUri: Uri) {
        // The picked image goes to cropping with the avatar aspect ratio before anything is
        // uploaded.
        onCropImageRequested(pickedMediaUri, WeAspectRatio.AVATAR, 21008)
    }

    override fun onImageMediaSelected(imageMediaModel: ImageMediaModel) {
        // The avatar counts as changed as soon as an image is selected, before the upload
        // finishes; the preview is loaded from the local model.
        avatarChanged = true
        buildPresenter().updateProfileImage(imageMediaModel)
        WeImageLoader.loadModel(
                imageMediaModel,
                binding.avatarImage,
                null,
                *UserUtils.getLoadAvatarOptions(userDataListener.queryUser())
        )
    }

    override fun onProfileImageRequestFinished() {
        // The upload flag blocks gallery picks until the update or failure callback clears it.
        avatarUploading = true
        binding.avatarProgress.visibility = View.VISIBLE
    }

    override fun onProfileImageUpdated() {
        // Clears the upload flag so the avatar can be picked again, then rechecks submit because
        // avatarChanged is now set.
        hideAvatarProgress()
        updateSubmitEnabled()
        // This reloads only the avatar from the stored user, so names and bio typed so far are kept.
        userDataListener.queryUser()?.let { UserUtils.loadAvatar(it, binding.avatarImage) }
    }

    override fun onProfileImageUploadFailed() {
        hideAvatarProgress()
        // On failure the picked avatar stays marked as changed; only the progress state is cleared
        // and an error is shown.
        showErrorToast(WeShopClientReadableError.AVATAR_UPLOAD_ERROR, callerIsPolling = false)
    }

    private fun hideAvatarProgress() {
        avatarUploading = false
        binding.avatarProgress.visibility = View.GONE
    }

    override val isActivityResultEnabled: Boolean
        get() = true

    override fun onUserUpdated() {
        // A successful save closes settings through the listener, if one is set.
        listener?.onSettingsDismissed()
    }

    companion object {
        /**
         * Takes no arguments; everything the screen shows is read from the stored user or the
         * presenter.
         */
        fun newInstance(): SettingsEditProfileFragment = SettingsEditProfileFragment()
    }
}

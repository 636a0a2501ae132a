/*
 * Runs the fourth step of a claim form: photo attachments, merchant sale id, gross purchase value,
 * notes and a purchase date/time field, all mirrored into the parent claim fragment found through
 * getParentClaimFragment. Each invalidate call runs setupFields, which fills the form from the
 * parent's claim type, click or transaction and attaches text watchers that copy each field back
 * to the parent as the user types. Images from the gallery result are filtered, capped at three,
 * added to the parent's documents and sent through the presenter. Each upload that comes back is
 * stored by URI and copied into the parent's mediaAttachments. validateStep rebuilds all parent
 * state from the local lists and fields in one pass.
 */
package com.solnovan.ui.fragment.claim.fourth_step

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.solnovan.R
import com.solnovan.exception.WeShopBaseError
import com.solnovan.model.abstracted.HashtagModel
import com.solnovan.model.abstracted.UserModel
import com.solnovan.model.claim.ClaimImageWrapper
import com.solnovan.model.claim.ClaimType
import com.solnovan.model.response.ClaimDuplicates
import com.solnovan.model.response.ClaimPhotoUpload
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ClaimStepFourPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.settings.databinding.FragmentClaimFourthStepBinding
import com.solnovan.ui.WeShopMediaSnackBars
import com.solnovan.ui.adapter.claim.fourth_step.ClaimUploadImageAdapter
import com.solnovan.ui.adapter.claim.fourth_step.IClaimImageClickListener
import com.solnovan.ui.custom.IWeShopClaimHeader
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.claim.IClaimStepFragment
import com.solnovan.ui.fragment.claim.main.IClaimMainFragment
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.ui.showOnFragment
import com.solnovan.ui.views.WeTokenAutoCompleteTextView
import com.solnovan.ui.views.WeTokenUICallback
import com.solnovan.util.DatePickerExt
import com.solnovan.util.DateUtils
import com.solnovan.util.FileUtils
import com.solnovan.util.MediaUtil
import com.solnovan.util.TimePickerExt
import com.solnovan.util.permission.PermissionFunctionality
import com.solnovan.util.permission.PermissionsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Description  : Claim fourth screen
 */
class ClaimFourthStepFragment : BaseContentFragment<ClaimStepFourPresenter>(),
    IClaimStepFragment, IWeShopClaimHeader, WeTokenUICallback, IClaimImageClickListener, ClaimStepFourPresenter.Observer {

    private lateinit var binding: FragmentClaimFourthStepBinding
    /**
     * Set only by splitPurchaseTime. The time picker reads it when first built, so
     * splitPurchaseTime must run before the picker is opened.
     */
    private lateinit var hourOfPurchase: String
    private lateinit var minutesOfPurchase: String
    /**
     * Day part of the purchase text, set by applyPickedDate and appended after the time in setTime
     * and updatePurchaseTimeText.
     */
    private var dateOfPurchase: String? = null

    /**
     * Starts empty; setupImageRecycler hands it selectedImages, and later changes go through
     * replaceData or removeObject.
     */
    private var imageAdapter: ClaimUploadImageAdapter =
        ClaimUploadImageAdapter(this, ArrayList())

    /**
     * Local list of picked images, capped at three by onAddImageClicked and onExtraActivityResult.
     * validateStep copies it into the parent's documents.
     */
    private var selectedImages = ArrayList<ClaimImageWrapper>()
    /**
     * Finished uploads keyed by the image URI string. Removing a picked image looks up its upload
     * under the same key, and LinkedHashMap keeps the attachments in upload order.
     */
    private var uploadedPhotos: MutableMap<String, ClaimPhotoUpload> = LinkedHashMap()

    /**
     * Formats the prefilled purchase field as 24-hour time, then two-digit day, short English
     * month name and four-digit year.
     */
    private val clickMissingDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm dd MMM yyyy", Locale.ENGLISH)
    }

    private val clickSimpleDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    }

    /**
     * Produces the "HH:mm" text that splitPurchaseTime breaks into hour and minutes.
     */
    private val clickMissingTimeFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }

    /**
     * The date picker's callback gets the picked date as epoch milliseconds and goes on to the
     * time picker.
     */
    private val datePicker: DialogFragment by lazy {
        DatePickerExt.makeConstrainedDatePicker { applyPickedDate(it) }
    }

    /**
     * Built on first use with the hour and minutes present at that moment; later changes to those
     * fields do not reach an already built picker.
     */
    private val timePicker: MaterialTimePicker by lazy {
        TimePickerExt.makeDefaultTimePicker(
            minutesOfPurchase.toInt(),
            hourOfPurchase.toInt(),
            getString(R.string.select_time_of_purchase),
            { hour, minute -> setTime(hour, minute) },
            { updatePurchaseTimeText() }
        )
    }

    private val stepNumber = 4
    private var pendingReset = false

    companion object {
        fun create(): ClaimFourthStepFragment {
            return ClaimFourthStepFragment()
        }
    }

    override fun getClaimCount(): Int = stepNumber

    override fun setClaimCount(value: Int) {
        getParentClaimFragment()?.showStep(value)
    }

    /**
     * Expects "hour:minutes". For "14:05", hourOfPurchase becomes "14" and minutesOfPurchase
     * becomes "05".
     */
    private fun splitPurchaseTime(time: String) {
        val split = time.split(":")
        hourOfPurchase = split[0]
        minutesOfPurchase = split[1]
    }

    /**
     * A fresh presenter with visible progress checks for duplicates of this claim type, merchant
     * and click; the answer arrives in onDuplicatesFound.
     */
    fun fetchClaimDetails() {
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS)
            .checkForDuplicateClaims(getParentClaimFragment()?.claimType,
                merchantId = getParentClaimFragment()?.claimClick?.merchantId,
                clickId = getParentClaimFragment()?.claimClick?.clickId)
    }

    /**
     * Accepts a URI only if it is image media, passes the 200 by 200 size check and is under
     * 150,000,000 bytes. A size that cannot be read counts as 0 and passes, and a null dimension
     * result is not treated as too small. Each failure shows its own snackbar.
     */
    private fun isAcceptableImage(uri: Uri): Boolean {
        if (!MediaUtil.isImageMedia(context, uri)) return false
        val enforcedSize = 200
        val enforcedExtraFileSize = 150000000L
        val hasAppropriateSize =
            MediaUtil.isLocalImageHasAppropriateSize(context, uri, enforcedSize to enforcedSize, null)
        val fileSize = FileUtils.getFileSize(context, uri.toString()) ?: 0L
        return if (hasAppropriateSize == false) {
            WeShopMediaSnackBars.ERROR_FILE_TOO_SMALL.getSnackBar().showOnFragment(this)
            false
        } else if (fileSize < enforcedExtraFileSize) {
            true
        } else {
            WeShopMediaSnackBars.ERROR_MEDIA_TOO_LARGE_OR_LONG.getSnackBar().showOnFragment(this)
            false
        }
    }

    /**
     * Stores the day part, then chains straight into the time picker, so one tap on the field sets
     * both date and time.
     */
    private fun applyPickedDate(offset: Long) {
        val date = Date(offset)
        dateOfPurchase = clickSimpleDateFormat.format(date)
        DatePickerExt.show(timePicker, this)
    }

    /**
     * Empties both the parent's attachment lists and the local image state, hides the thumbnails
     * and the limit warning, and blanks the three free-text fields. The date field is left alone.
     */
    private fun clearForm() {
        getParentClaimFragment()?.mediaAttachments?.clear()
        getParentClaimFragment()?.documents?.clear()
        selectedImages.clear()
        uploadedPhotos.clear()
        imageAdapter.clearData()
        setSelectedImagesVisible(false)
        setImageLimitWarningVisible(false)
        binding.merchantSaleIdEt.setText("")
        binding.grossPurchaseValueEt.setText("")
        binding.notesEt.setText("")
    }

    /**
     * Rebuilds the field from the stored hour and minutes, e.g. "14", "05" and the stored day give
     * "14:05 " followed by the day text.
     */
    private fun updatePurchaseTimeText() {
        val formattedTime = "$hourOfPurchase:$minutesOfPurchase $dateOfPurchase"
        binding.autoCompleteTextView.setText(formattedTime)
    }

    /**
     * A null length shows as 0 against the fixed 250 figure in the footer string.
     */
    private fun updateCharCount(length: Int?) {
        binding.footerText.text =
            getString(R.string.characters_remaining_placeholder, length ?: 0, 250)
    }

    /**
     * Uses the raw integers, so hour 9 and minute 5 give "9:5" followed by the stored day text.
     */
    private fun setTime(hour: Int, minute: Int) {
        val formattedTime = "$hour:$minute $dateOfPurchase"
        binding.autoCompleteTextView.setText(formattedTime)
    }

    private fun setupImageRecycler() {
        binding.claimSelectedRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.claimSelectedRecycler.adapter = imageAdapter
        imageAdapter.replaceData(selectedImages)
    }

    /**
     * SOMETHING_ELSE shares the missing-purchase label, and any other type, including null, leaves
     * the label blank. The add-photo button opens the gallery with request code 102.
     */
    private fun setupClaimTypeHeader() {
        val claimType = getParentClaimFragment()?.claimType
        val claimTypeText = when (claimType) {
            ClaimType.MISSING_PURCHASE -> getString(R.string.missing_purchase)
            ClaimType.WRONG_AMOUNT -> getString(R.string.wrong_amount)
            ClaimType.SOMETHING_ELSE -> getString(R.string.missing_purchase)
            ClaimType.DECLINED_TRANSACTION -> getString(R.string.declined_transaction)
            else -> ""
        }
        binding.photosBinding.claimTypeTv.text = claimTypeText
        binding.photosBinding.addPhotoButton.setOnClickListener {
            getFragmentNavigator()?.goToGallery(requireContext(), true, false, 102)
        }
    }

    /**
     * Only WRONG_AMOUNT and DECLINED_TRANSACTION prefill; other types return untouched. The
     * merchant id comes from the transaction's merchantSaleId when a transaction exists, otherwise
     * from the click's merchantId.
     */
    private fun prefillMerchantFields() {
        val claimType = getParentClaimFragment()?.claimType

        if (claimType == ClaimType.WRONG_AMOUNT) {
            // A set claimId with a non-empty merchant field means the form is being reshown, so
            // the user's text is kept.
            if (getParentClaimFragment()?.claimId != null && !binding.merchantSaleIdEt.text.isNullOrEmpty()) {
                return
            }
            val merchantId = if (getParentClaimFragment()?.transaction != null) {
                getParentClaimFragment()?.transaction?.merchantSaleId
            } else {
                getParentClaimFragment()?.claimClick?.merchantId
            }
            // claimTitle is written directly as well, so the parent is updated even when no
            // merchant watcher is attached yet.
            binding.merchantSaleIdEt.setText(merchantId)
            getParentClaimFragment()?.claimTitle = merchantId
            return
        }

        if (claimType != ClaimType.DECLINED_TRANSACTION) return

        if (getParentClaimFragment()?.claimId != null && !binding.merchantSaleIdEt.text.isNullOrEmpty()) {
            return
        }

        // Reshown declined claims keep an existing purchase value when claimReason is set.
        if (getParentClaimFragment()?.claimReason != null && !binding.grossPurchaseValueEt.text.isNullOrEmpty()) {
            return
        }

        val merchantId = if (getParentClaimFragment()?.transaction != null) {
            getParentClaimFragment()?.transaction?.merchantSaleId
        } else {
            getParentClaimFragment()?.claimClick?.merchantId
        }
        binding.merchantSaleIdEt.setText(merchantId)
        // Declined transactions also carry the sale value into the purchase field and the claim
        // description.
        binding.grossPurchaseValueEt.setText(getParentClaimFragment()?.transaction?.saleValue)
        getParentClaimFragment()?.claimTitle = merchantId
        getParentClaimFragment()?.setClaimDescription(getParentClaimFragment()?.transaction?.saleValue)
    }

    /**
     * Steps run in order: storage permission request (code 1007), header, image list, then a form
     * reset only when the parent has no reason, id or title, i.e. a fresh claim. Then prefill,
     * watchers and finally the date text.
     */
    private fun setupFields() {
        PermissionsHelper.requestPermissions(this,
            PermissionFunctionality.ACCESS_STORAGE,
            1007)
        setupClaimTypeHeader()
        setupImageRecycler()
        if (getParentClaimFragment()?.claimReason == null
            && getParentClaimFragment()?.claimId == null
            && getParentClaimFragment()?.claimTitle == null
        ) {
            clearForm()
        }
        prefillMerchantFields()
        binding.notesEt.setUICallback(this)
        updateCharCount(0)

        // Each watcher below copies one field to the parent: purchase text to claimReason,
        // purchase value to the description, merchant id to claimTitle and notes to claimId.
        binding.autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                getParentClaimFragment()?.claimReason = s?.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.grossPurchaseValueEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                getParentClaimFragment()?.setClaimDescription(s?.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.merchantSaleIdEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                getParentClaimFragment()?.claimTitle = s?.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.notesEt.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                getParentClaimFragment()?.claimId = s?.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Missing-purchase claims take their time from the click's clickedAt; all other types use
        // the transaction's saleAt. The same server string is parsed twice, once for the displayed
        // text and once for the "HH:mm" part.
        if (getParentClaimFragment()?.claimType == ClaimType.MISSING_PURCHASE) {
            val formattedDate =
                DateUtils.fromServerStringToDateDefaultLocale(getParentClaimFragment()?.claimClick?.clickedAt,
                    true)?.let { clickMissingDateFormat.format(it) }
            val formattedTime =
                DateUtils.fromServerStringToDateDefaultLocale(getParentClaimFragment()?.claimClick?.clickedAt,
                    true)?.let { clickMissingTimeFormat.format(it) }.toString()
            // Set after the watchers are attached, so this prefilled text also becomes the
            // parent's claimReason.
            binding.autoCompleteTextView.setText(formattedDate)
            splitPurchaseTime(formattedTime)
        } else {
            val formattedDate =
                DateUtils.fromServerStringToDateDefaultLocale(getParentClaimFragment()?.transaction?.saleAt,
                    true)?.let { clickMissingDateFormat.format(it) }
            val formattedTime =
                DateUtils.fromServerStringToDateDefaultLocale(getParentClaimFragment()?.transaction?.saleAt,
                    true)?.let { clickMissingTimeFormat.format(it) }.toString()
            binding.autoCompleteTextView.setText(formattedDate)
            splitPurchaseTime(formattedTime)
        }

        // Tapping the field opens the date picker, which then chains into the time picker through
        // applyPickedDate.
        binding.autoCompleteTextView.setOnClickListener {
            DatePickerExt.show(datePicker, this)
        }
    }

    /**
     * With no duplicates the parent moves on: to step 4 for missing purchases, else step 3.
     * Otherwise the parent receives the duplicates to display.
     */
    override fun onDuplicatesFound(duplicates: ClaimDuplicates?) {
        if (duplicates == null) {
            getParentClaimFragment()?.showStep(if (getParentClaimFragment()?.claimType ==
                ClaimType.MISSING_PURCHASE) 4 else 3)
        } else {
            getParentClaimFragment()?.setDuplicates(duplicates)
        }
    }

    /**
     * visible=true shows the thumbnail list and hides the add-photo placeholder; false does the
     * reverse.
     */
    private fun setSelectedImagesVisible(visible: Boolean) {
        binding.photosBinding.root.visibility = if (visible) View.GONE else View.VISIBLE
        binding.claimSelectedRecycler.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setImageLimitWarningVisible(visible: Boolean) {
        binding.claimImageLimitReachedWarning.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Opens the customer support link instead of resetting any local state.
     */
    override fun clearClaim() {
        goToUrlInternal(getString(R.string.customer_support_link))
    }

    /**
     * Errors with code 404 are swallowed; every other error, including a null one, goes to the
     * base toast.
     */
    override fun showErrorToast(exception: WeShopBaseError?, shouldLog: Boolean) {
        if (exception?.getErrorCode() != 404) {
            super.showErrorToast(exception, shouldLog)
        }
    }

    /**
     * Removes the image from every list that holds it: local uploads by URI string, selected
     * images, the parent's documents by URI text and the parent's attachments by the removed
     * upload. Then it resubmits and refreshes the adapter. The placeholder returns once no image
     * is left.
     */
    override fun onClaimImageClicked(image: ClaimImageWrapper?) {
        val removed = uploadedPhotos.remove(image?.uri?.toString())
        selectedImages.remove(image)
        getParentClaimFragment()?.documents?.removeIf { it.uri.toString() == image?.uri.toString() }
        getParentClaimFragment()?.mediaAttachments?.remove(removed)
        getParentClaimFragment()?.submitClaim()
        imageAdapter.removeObject(image)
        setImageLimitWarningVisible(selectedImages.size == 3)
        if (selectedImages.isEmpty()) {
            setSelectedImagesVisible(false)
        }
    }

    private fun clearEndIconListener() {
        binding.categoryLayout.setEndIconOnClickListener(null)
    }

    /**
     * Null when the fragment is not hosted by an IClaimMainFragment, in which case every parent
     * update in this class is skipped.
     */
    private fun getParentClaimFragment(): IClaimMainFragment? {
        return parentFragment as? IClaimMainFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerView.setup(this, getParentClaimFragment())
        clearEndIconListener()
    }

    /**
     * Acts only when focus sits in a text input or token view.
     */
    fun hideKeyboard() {
        val focusedView = activity?.currentFocus
        if (focusedView != null && (focusedView is TextInputEditText || focusedView is WeTokenAutoCompleteTextView)) {
            focusedView.clearFocus()
            hideKeyboardInFragment(focusedView)
        }
    }

    /**
     * Read and cleared by the next invalidate, which then clears the form once.
     */
    fun setPendingReset(pendingReset: Boolean) {
        this.pendingReset = pendingReset
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before any method that touches binding, which is lateinit.
        binding = FragmentClaimFourthStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hint lookups use silent presenters; results return through onHashTagHintsLoaded and
     * onUsersSuggestionsLoaded.
     */
    override fun getHashTagsForTag(query: String) {
        buildPresenter(ProgressPolicy.SILENT_COMPLETELY).getHashTagsForTag(query)
    }

    override fun getUserHintsForTag(query: String) {
        buildPresenter(ProgressPolicy.SILENT_COMPLETELY).getUserSuggestions(query)
    }

    /**
     * The pending reset runs before setupFields, so a flagged form is cleared and then prefilled
     * fresh.
     */
    override fun invalidate() {
        binding.headerView.refreshState()
        if (pendingReset) {
            pendingReset = false
            clearForm()
        }
        setupFields()
    }

    /**
     * Replaces, rather than appends to, the parent's documents and attachments with the local
     * lists, then copies all four text fields. That keeps the parent consistent with what is on
     * screen.
     */
    override fun validateStep() {
        getParentClaimFragment()?.mediaAttachments?.clear()
        getParentClaimFragment()?.documents?.clear()
        getParentClaimFragment()?.documents?.addAll(selectedImages)
        getParentClaimFragment()?.mediaAttachments?.addAll(uploadedPhotos.map { it.value })
        getParentClaimFragment()?.claimTitle = binding.merchantSaleIdEt.text?.toString()
        getParentClaimFragment()?.setClaimDescription(binding.grossPurchaseValueEt.text?.toString())
        getParentClaimFragment()?.claimReason = binding.autoCompleteTextView.text?.toString()
        getParentClaimFragment()?.claimId = binding.notesEt.text?.toString()
    }

    /**
     * Items that are not HashtagModel are dropped before reaching the notes view.
     */
    override fun onHashTagHintsLoaded(hintsList: List<*>?) {
        binding.notesEt.onHashtagHintsLoaded(hintsList?.filterIsInstance<HashtagModel>())
    }

    /**
     * Counts characters after trimming, so leading and trailing spaces do not count toward the
     * footer number.
     */
    override fun onTextChanged(text: CharSequence) {
        if (text == null) return
        updateCharCount(text.toString().trim().length)
    }

    override fun onUsersSuggestionsLoaded(suggestionList: List<*>?) {
        binding.notesEt.onUserHintsLoaded(suggestionList?.filterIsInstance<UserModel>())
    }

    /**
     * Handles any request code. A single pick arrives in data, several in clipData, and each
     * candidate passes isAcceptableImage first. After adding, every selected image, old ones
     * included, is sent to the presenter for upload.
     */
    override fun onExtraActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val image = data?.data
        val multiImage = data?.clipData
        if (image != null) {
            // The single-pick path does no count check here; onAddImageClicked blocks the gallery
            // once three images are selected.
            if (isAcceptableImage(image)) {
                setSelectedImagesVisible(true)
                selectedImages.add(ClaimImageWrapper(image))
                getParentClaimFragment()?.documents?.add(ClaimImageWrapper(image))
                getParentClaimFragment()?.submitClaim()
            }
        } else if (multiImage != null && multiImage.itemCount > 0) {
            val tmpUris = ArrayList<ClaimImageWrapper>()
            for (idx in 0 until multiImage.itemCount) {
                val uri = multiImage.getItemAt(idx).uri!!
                if (isAcceptableImage(uri)) {
                    tmpUris.add(ClaimImageWrapper(uri))
                }
            }
            // Example: two images already selected and two accepted picks make four, so the loop
            // adds one and drops the other. Five new picks with none selected add the first three.
            val exceedsLimit = tmpUris.size > 3 || tmpUris.size + selectedImages.size > 3
            setSelectedImagesVisible(true)
            if (exceedsLimit) {
                // Fill up to the three image limit and drop the rest
                var counter = 0
                while (selectedImages.size != 3) {
                    selectedImages.add(tmpUris[counter])
                    getParentClaimFragment()?.documents?.add(tmpUris[counter])
                    getParentClaimFragment()?.submitClaim()
                    counter++
                }
            } else {
                selectedImages.addAll(tmpUris)
                getParentClaimFragment()?.documents?.addAll(tmpUris)
                getParentClaimFragment()?.submitClaim()
            }
            if (exceedsLimit) {
                setImageLimitWarningVisible(true)
                // Uploads start and the warning stays shown; the return skips the code that would
                // hide it.
                selectedImages.forEach { getPresenter().onSendClaim(it.uri) }
                return
            }
        }
        if (selectedImages.isNotEmpty()) {
            selectedImages.forEach { getPresenter().onSendClaim(it.uri) }
        }
        setImageLimitWarningVisible(false)
    }

    /**
     * At three images the warning is shown instead of opening the gallery again.
     */
    override fun onAddImageClicked() {
        if (selectedImages.size == 3) {
            setImageLimitWarningVisible(true)
        } else {
            getFragmentNavigator()?.goToGallery(requireContext(), true, false, 102)
        }
    }

    /**
     * Stores the upload under its URI, then rebuilds the parent's attachments from the whole map
     * in insertion order, skipping any already present, and refreshes the thumbnails.
     */
    override fun onPhotoUploaded(photo: ClaimPhotoUpload?, uri: Uri) {
        if (photo == null) return
        if (uri == null) return
        getParentClaimFragment()?.mediaAttachments?.clear()
        uploadedPhotos[uri.toString()] = photo
        uploadedPhotos.forEach { (_, photoUpload) ->
            val attachments = getParentClaimFragment()?.mediaAttachments
            if (attachments != null && !attachments.contains(photoUpload)) {
                getParentClaimFragment()?.mediaAttachments?.add(photoUpload)
            }
        }
        imageAdapter.replaceData(selectedImages)
    }

    /**
     * Each call returns a new presenter bound to this observer with the requested progress policy.
     */
    override fun buildPresenter(progressPolicy: ProgressPolicy): ClaimStepFourPresenter {
        return ClaimStepFourPresenter(this, progressPolicy)
    }
}

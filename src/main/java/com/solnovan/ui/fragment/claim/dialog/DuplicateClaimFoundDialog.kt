/*
 * Shows a warning dialog about an existing claim that clashes with the current one, and reports
 * the user's choice to an optional listener. newInstance stores the merchant name and the
 * ClaimDuplicates in the arguments bundle. onCreateDialog reads them back through parseArguments
 * before onViewCreated calls populateViews, which needs both lateinit fields. The claim type picks
 * the wording: "missing" gets its own set of texts, and "incorrect_amount" adds an extra line to
 * the second text.
 */
package com.solnovan.ui.fragment.claim.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import com.solnovan.R
import com.solnovan.model.response.ClaimDuplicates
import com.solnovan.settings.databinding.ItemWarningDuplicateClaimBinding
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.util.DateUtils
import com.solnovan.util.PriceUtils
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A dialog fragment to display duplicate claims to a user
 */
class DuplicateClaimFoundDialog(
    private val listener: IDuplicateClaimDialogListener? = null
) : BaseDialogFragment() {

    /**
     * Bound from the fragment's inflated view, so it is only read from onViewCreated onward.
     */
    private val binding by FragmentBinderViewBindingDelegate(ItemWarningDuplicateClaimBinding::bind, this)

    private lateinit var duplicateClaim: ClaimDuplicates
    private lateinit var merchantName: String

    companion object {

        fun newInstance(
            duplicates: ClaimDuplicates?, merchantName: String?, listener: IDuplicateClaimDialogListener?
        ): DuplicateClaimFoundDialog {
            val fragment = DuplicateClaimFoundDialog(listener)
            val args = Bundle().apply {
                putString("merchant_name", merchantName)
                putSerializable(
                        "duplicate_data",
                        duplicates
                )
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId() = R.layout.item_warning_duplicate_claim

    private fun parseArguments() {
        // On API 33 and above the typed overload is used, and older versions use the untyped call
        // with a safe cast that gives null on a wrong type.
        val duplicates = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("duplicate_data", ClaimDuplicates::class.java)
        } else {
            arguments?.getSerializable("duplicate_data") as? ClaimDuplicates
        }

        // Throws NullPointerException when the arguments hold no duplicate data, which includes
        // newInstance being called with null duplicates.
        duplicateClaim = duplicates!!
        // A missing name becomes the literal text "null", because Kotlin's toString on a null
        // String? returns that text.
        merchantName = arguments?.getString("merchant_name").toString()
    }

    private fun populateViews() = with(binding) {
        // First Text, info regarding deal or merchant
        val firstText = if (duplicateClaim.type != "missing") {
            getString(R.string.tappin_claim_warning_duplicates_info)
        } else {
            getString(R.string.tappin_claim_warning_missing_info)
        }

        // Additional message to be appended to second text, if the user has uploaded this wrong amount
        val wrongAmount = if (duplicateClaim.type == "incorrect_amount") {
            getString(R.string.tappin_claim_warning_additional)
        } else {
            ""
        }

        // Second Text, providing brief description about already existing claim
        val secondText = if (duplicateClaim.type != "missing") {
            getString(R.string.tappin_claim_warning_duplicates_info_placeholder, merchantName, wrongAmount)
        } else {
            getString(R.string.tappin_claim_warning_missing_info_placeholder, merchantName)
        }

        // Third text and cancel button text, prompting user to cancel already existing claim
        val buttonText = if (duplicateClaim.type != "missing") {
            getString(R.string.tappin_claim_warning_cancel)
        } else {
            getString(R.string.tappin_claim_warning_missing_cancel)
        }

        // Fourth text and continue button text, prompting user to continue with the current claim
        val continueText = if (duplicateClaim.type != "missing") {
            getString(R.string.tappin_claim_warning_continue)
        } else {
            getString(R.string.tappin_claim_warning_missing_continue)
        }

        // Uses the device's default locale, so the month abbreviation follows the user's language.
        val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        // Using the server string returned by the API
        val date = DateUtils.fromServerStringToDateUKLocale(duplicateClaim.createdAt)
        // If the server string cannot be parsed, createdAt stays null and is still passed to the
        // date string.
        val createdAt = date?.let { formatter.format(it) }

        val grossPurchaseValue = PriceUtils.getValidPrice(duplicateClaim.grossPurchaseValue?.toDouble())

        val purchaseValue = getString(R.string.tappin_claim_warning_duplicates_price, grossPurchaseValue)
        val uploadDate = getString(R.string.tappin_claim_warning_duplicates_date, createdAt)
        val merchantSaleId = duplicateClaim.merchantSaleId
        val firstTextString = firstText
        val secondTextString = secondText
        val thirdTextString = buttonText
        val fourExtString = continueText

        sixthText.text = firstTextString
        fourthText.text = secondTextString
        // The binding prefix is required here, because the local vals firstText and secondText
        // shadow the view properties inside with(binding).
        binding.firstText.text = purchaseValue
        binding.secondText.text = uploadDate
        thirdText.text = merchantSaleId
        // button acts as the cancel action and fifthText as the continue action.
        button.text = thirdTextString
        fifthText.text = fourExtString

        button.setOnClickListener {
            onCancelClick(it)
        }

        fifthText.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
        // The dialog is dismissed first, and with no listener the choice is not reported anywhere.
        listener?.onDuplicateClaimConfirmed()
    }

    private fun onConfirmClick(v: View) {
        dismiss()
        listener?.onDuplicateClaimDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateDialog runs before onViewCreated, so both fields are set before populateViews
        // uses them.
        parseArguments()

        return super.onCreateDialog(savedInstanceState).apply {
            // Tapping outside cancels the dialog.
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }

    override fun getTheme() = R.style.Dialog_Translucent
}

/*
 * Collects the withdrawal amount for a request. It reads the balance from the hosting
 * WithdrawalActivity into labels and into the limits maxAmount, withdrawalLimit and maxValue,
 * keeps a currency prefix in the input, and validates input through ValidationHelper with
 * getAmountVR. Each validation result stores the parsed amount in the activity and enables or
 * disables the parent fragment's actions. bindSharesInfo must run before input is validated,
 * because the limits start at their defaults. Focus and the keyboard are posted with a delay, and
 * the pending task is removed when the view or fragment is destroyed.
 */
package com.solnovan.ui.fragment.withdrawal.request.shares

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.shares.R
import com.solnovan.shares.databinding.FragmentWithdrawalRequestSharesBinding
import com.solnovan.ui.showKeyboardInFragment
import com.solnovan.ui.activity.WithdrawalActivity
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.withdrawal.IWithdrawalRequestFragment
import com.solnovan.util.InputFieldSet
import com.solnovan.util.InputValidation
import com.solnovan.util.PriceUtils
import com.solnovan.util.ValidationHelper
import com.solnovan.util.ValidationType
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class WithdrawalRequestSharesFragment : BaseContentFragment<UIPresenter<*>>(), ValidationHelper.ValidationListener {
    companion object {
        fun newInstance(): WithdrawalRequestSharesFragment {
            return WithdrawalRequestSharesFragment()
        }
    }

    private val bindingDelegate = FragmentBinderViewBindingDelegate(FragmentWithdrawalRequestSharesBinding::bind, this)
    private val binding: FragmentWithdrawalRequestSharesBinding by bindingDelegate
    private val validationHelper = ValidationHelper(this, this)

    /** Maximum value (capitalization), parsed by [bindSharesInfo] */
    private var maxAmount: Double = 0.0

    /** Minimum value to withdrawal */
    private var withdrawalLimit: Double = Double.MIN_VALUE

    /** Maximum value to withdrawal */
    private var maxValue: Double = Double.MAX_VALUE

    /**
     * Holds the last posted focus Runnable so it can be removed later.
     */
    private var pendingFocusTask: Runnable? = null
    /**
     * Bound to the main looper, so the focus task runs on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * AMOUNT is the only type; onFieldValidated uses it to recognise this field.
     */
    enum class InfoValidationTypes : ValidationType {
        AMOUNT
    }

    private fun cancelPendingFocus() {
        pendingFocusTask?.let {
            handler.removeCallbacks(it)
        }
    }

    private fun bindSharesInfo() {
        getWithdrawalActivity()?.also {
            binding.priceLabel.setText(it.availableBalance?.capitalization)
            binding.noteLabel.setText(it.availableBalance?.shareCount)
            binding.totalLabel.setText(String.format(it.getString(R.string.share_price_title),
                it.availableBalance?.sharePrice ?: ""))

            it.sharePrice = if (it.availableBalance?.sharePrice != (PriceUtils.currencySymbol + "-.--"))
                it.availableBalance?.sharePrice?.replace(PriceUtils.currencySymbol, "")?.toDouble() ?: 0.0
            else
                0.0

            // A missing capitalization gives 0.0, which makes every nonzero amount fail the strict
            // check in getAmountVR.
            maxAmount = parseAmount(it.availableBalance?.capitalization) ?: 0.0
            // Double.MIN_VALUE is the smallest positive double, not a negative bound.
            withdrawalLimit = it.minimum ?: Double.MIN_VALUE
            // Without an absolute maximum there is effectively no upper limit.
            maxValue = it.absoluteMaximum ?: Double.MAX_VALUE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_withdrawal_request_shares, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Limits must exist before the field's validation is wired up.
        bindSharesInfo()
        setupAmountField()

        scheduleFocus()
    }

    /**
     * Removing the task here keeps it from touching the binding after the view is gone.
     */
    override fun onDestroyView() {
        cancelPendingFocus()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also cancelled here, for the case where the fragment is destroyed without going through
        // onDestroyView.
        cancelPendingFocus()
    }

    private fun setupAmountField(): FragmentWithdrawalRequestSharesBinding = binding.also {
        val amount = InputFieldSet(it.amountTil, it.amountEt, it.clearIcon, it.labelView)
        // The prefix is set before the watcher is added, so this setText does not reach
        // afterTextChanged.
        it.amountEt.setText("${PriceUtils.currencySymbol} ")

        addAmountFeature()

        val errorMessage = getString(R.string.invalid_request_from_amount_or_value_exceeding)
        val validation = InputValidation(amount, InfoValidationTypes.AMOUNT, true, errorMessage)
        validationHelper.setupValidation(validation, ::getAmountVR)
    }

    private fun addAmountFeature() {
        // The symbol is matched literally with contains, not as a regular expression.
        val regex = PriceUtils.currencySymbol

        binding.amountEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // If the prefix and space are removed, the field is reset to the prefix alone and
                // any typed digits are dropped. The nested setText runs the watcher again, but the
                // prefix is then present, so it stops.
                if (!s.toString().contains("$regex ")) {
                    binding.amountEt.setText("$regex ")
                    binding.amountEt.text?.let { text ->
                        Selection.setSelection(binding.amountEt.text, text.length)
                    }
                }
            }
        })
    }

    /**
     * Validate whether input amount is a valid "withdrawal amount"
     *
     * @param input a user's input
     * @return The "validation/comparison" result
     */
    private fun getAmountVR(input: String?): Boolean? {
        // For example, the symbol with "1,250.50" parses to 1250.5.
        val inputValue = parseAmount(input)
        // Null means no decision, for empty or zero input. Otherwise the amount must be strictly
        // below maxAmount: with 1000.0, 999.99 passes and 1000 fails. It must also not exceed
        // maxValue. The minimum is checked on continue, which explains it in a dialog.
        return if (inputValue != 0.0 && inputValue != null)
            inputValue < maxAmount && inputValue <= maxValue
        else null
    }

    /**
     * Parse raw input amount
     *
     * @param input a user's input
     * @return Parsed amount value
     */
    private fun parseAmount(input: String?): Double? {
        val amount = input
            ?.replace(PriceUtils.currencySymbol, "")
            ?.replace(",", "")
            ?.trim()
            ?.toString()

        return if (!amount.isNullOrEmpty()) amount.toDouble() else null
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> = UIPresenter(this, progressPolicy)

    /**
     * Null when hosted by another activity, so every activity read and write here is skipped.
     */
    private fun getWithdrawalActivity() = activity as? WithdrawalActivity

    private fun getParentRequestFragment(): IWithdrawalRequestFragment? {
        return parentFragment as? IWithdrawalRequestFragment
    }

    /**
     * Called by ValidationHelper with the result of getAmountVR.
     */
    override fun onFieldValidated(inputValidation: InputValidation, input: String?, isValid: Boolean) {
        // The parsed amount is stored only if it passed, and is null for an empty field.
        if (inputValidation.type === InfoValidationTypes.AMOUNT) getWithdrawalActivity()?.amount = if (isValid) parseAmount(input) else null
        notifyParentValidity()
    }

    private fun notifyParentValidity() {
        // Actions are enabled whenever the activity holds an amount.
        val validity = getWithdrawalActivity()?.amount != null
        // With no parent implementing IWithdrawalRequestFragment, nothing is notified.
        getParentRequestFragment()?.setActionsEnabled(validity)
    }

    private fun scheduleFocus() {
        pendingFocusTask = Runnable {
            binding.amountEt.requestFocus()

            showKeyboardInFragment(binding.amountEt)
            // Puts the cursor after the existing text, past the prefix.
            binding.amountEt.setSelection(binding.amountEt.text?.length ?: 0)
        }

        // Runs 1500 ms later.
        handler.postDelayed(pendingFocusTask!!, 1500)
    }
}

/*
 * Shows the review step of a withdrawal request, built from the amount and destination account
 * held by the hosting withdrawal activity. Selecting the tab rebinds labels and values, then asks
 * the presenter to calculate with the rounded amount. The presenter reports back through the
 * Observer callbacks, which bracket the work with a loading dialog and deliver the totals. The
 * totals are written into the layout and copied into the activity's fields, so the activity is the
 * state shared with the other request steps.
 */
package com.solnovan.ui.fragment.withdrawal.request.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.WithdrawalRequestReviewPresenter
import com.solnovan.shares.R
import com.solnovan.shares.databinding.FragmentWithdrawalRequestReviewBinding
import com.solnovan.ui.fragment.withdrawal.IWithdrawalRequestTabFragment
import com.solnovan.ui.fragment.withdrawal.request.base.BaseWithdrawalRequestContentFragment
import com.solnovan.util.ValueFormat
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.util.Locale
import kotlin.math.roundToInt

class WithdrawalRequestReviewFragment : BaseWithdrawalRequestContentFragment<WithdrawalRequestReviewPresenter>(),
    IWithdrawalRequestTabFragment, WithdrawalRequestReviewPresenter.Observer
{
    companion object {
        fun newInstance(): WithdrawalRequestReviewFragment {
            return WithdrawalRequestReviewFragment()
        }
    }

    private val bindingDelegate = FragmentBinderViewBindingDelegate(FragmentWithdrawalRequestReviewBinding::bind, this)
    private val binding: FragmentWithdrawalRequestReviewBinding by bindingDelegate

    // Labels go first, then values; both read the activity afresh on each call.
    private fun bindViews() {
        bindLabels()
        bindValues()
    }

    private fun bindLabels() {
        binding.also {
            // Label text is set only when isActivityReady() returns false; otherwise the layout's
            // own text stays.
            if (!isActivityReady()) {
                it.valueLabel1.setText(getString(R.string.request_from_title))
                it.titleLabel.setText(getString(R.string.gross_payment))
                it.valueLabel4.setText(getString(R.string.transfer_fee))
                it.valueLabel3.setText(getString(R.string.review_value_title))
            }
        }
    }

    // A missing activity makes every value below null; the amount is converted to Float before GBP
    // formatting with the UK locale.
    private fun bindValues() = binding.also {
        it.detailLabel3.setText(ValueFormat.GBP.format(Locale.UK, getWithdrawalActivity()?.amount?.toFloat()))
        it.detailLabel12.setText(getWithdrawalActivity()?.accountName)
        // isActivityReady() picks the domestic account number and sort code; otherwise the IBAN
        // and BIC are shown.
        it.valueLabel2.setText(if (isActivityReady()) getWithdrawalActivity()?.accountNumber else getWithdrawalActivity()?.accountIban)
        it.valueLabel5.setText(if (isActivityReady()) getWithdrawalActivity()?.accountSortCode else getWithdrawalActivity()?.accountBic)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_withdrawal_request_review, container, false)

    // Runs on every selection, so coming back to the tab after changing the amount recomputes the
    // totals.
    override fun onTabSelected() {
        bindViews()
        // roundToInt rounds ties upward, e.g. 12.5 becomes 13 and 12.4 becomes 12. It is null when
        // there is no activity or no amount.
        val amount = getWithdrawalActivity()?.amount?.roundToInt()
        // Receives null when there is no activity or no stored amount.
        getPresenter().calculateWithdrawal(amount)
    }

    // The presenter gets this fragment as its Observer, so results arrive in the callbacks below.
    override fun buildPresenter(progressPolicy: ProgressPolicy): WithdrawalRequestReviewPresenter {
        return WithdrawalRequestReviewPresenter(this, progressPolicy)
    }

    override fun onLoadingStarted() {
        showLoadingDialog()
    }

    override fun onLoadingFinished() {
        dismissLoadingDialog()
    }

    // Any of the four values may be null; each is passed to the GBP formatter as is.
    override fun onWithdrawalCalculated(
        netTotal: Double?,
        grossTotal: Double?,
        fee: Double?,
        amount: Double?
    ) {
        binding.also {
            it.detailLabel6.setText(ValueFormat.GBP.format(Locale.UK, amount))
            it.detailLabel9.setText(ValueFormat.GBP.format(Locale.UK, netTotal))
            it.valueLabel8.setText(ValueFormat.GBP.format(Locale.UK, fee))

            // These results are kept in the activity for later steps; with no activity the writes
            // are skipped.
            getWithdrawalActivity()?.shareAmount = grossTotal
            getWithdrawalActivity()?.fee = netTotal
            getWithdrawalActivity()?.adjustedAmount = ValueFormat.GBP.format(Locale.UK, fee)
        }
    }
}

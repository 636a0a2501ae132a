/*
 * Runs the pin-code step of a withdrawal. Once the view exists it asks the presenter for a code
 * and checks what the user enters; after a valid code it submits the withdrawal using details read
 * from the host activity. Each action builds a fresh presenter with its own progress policy, and
 * the presenter replies through the Observer callbacks below. A full-screen dialog covers the
 * submission, and either outcome closes it and hands the host a result type.
 */
package com.solnovan.ui.fragment.withdrawal.code

import android.os.Bundle
import android.view.View
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.WithdrawalCodePresenter
import com.solnovan.shares.R
import com.solnovan.ui.activity.IWithdrawalActivity
import com.solnovan.ui.activity.WithdrawalState
import com.solnovan.ui.dialog.FullScreenSharesWithdrawalDialogFragment
import com.solnovan.ui.fragment.base.validation.BaseCodeVerifyFragment
import com.solnovan.ui.fragment.withdrawal.code.result.WithdrawalCodeResultType
import com.solnovan.ui.showDialogInFragment
import com.solnovan.util.MethodUtils

class WithdrawalCodeFragment : BaseCodeVerifyFragment<WithdrawalCodePresenter>(), WithdrawalCodePresenter.Observer {

    companion object {
        fun newInstance(): WithdrawalCodeFragment {
            return WithdrawalCodeFragment()
        }
    }

    /**
     * Checked in onPinCodeValidated so that a repeated validation does not open a second dialog.
     * This class never sets it back to null.
     */
    private var withdrawalDialog: FullScreenSharesWithdrawalDialogFragment? = null

    /**
     * Null when the fragment is detached or the host does not implement IWithdrawalActivity. Every
     * use here is null-safe.
     */
    private val withdrawalActivity: IWithdrawalActivity?
        get() = activity as? IWithdrawalActivity

    private fun showWithdrawalDialog() {
        val title = getString(R.string.withdrawal_title)
        val dialog = FullScreenSharesWithdrawalDialogFragment.newInstance(title)
        withdrawalDialog = dialog
        showDialogInFragment(dialog, 202)
    }

    /**
     * Shows the dialog on the main thread, then submits straight away without waiting for it.
     * Without a host the amounts fall back to 0.0. The address lines drop nulls and are joined
     * with ", ", so "1 Main St", null, "Flat 2" becomes "1 Main St, Flat 2".
     */
    override fun onPinCodeValidated() {
        if (withdrawalDialog == null) {
            runOnMainThread {
                showWithdrawalDialog()
            }
        }
        // Arguments follow the presenter's order: the amounts, then the payout details in the
        // order UserData takes them, the verification token and the pin.
        buildPresenter().submitWithdrawal(
            withdrawalActivity?.shareAmount ?: 0.0,
            withdrawalActivity?.fee ?: 0.0,
            withdrawalActivity?.sharePrice ?: 0.0,
            withdrawalActivity?.firstName,
            withdrawalActivity?.middleName,
            withdrawalActivity?.lastName,
            withdrawalActivity?.birthDate,
            withdrawalActivity?.email,
            withdrawalActivity?.phoneCode + withdrawalActivity?.phoneNumber,
            withdrawalActivity?.country,
            listOfNotNull(withdrawalActivity?.addressLineOne, withdrawalActivity?.addressLineTwo, withdrawalActivity?.addressLineThree).joinToString(),
            withdrawalActivity?.city,
            withdrawalActivity?.zip,
            withdrawalActivity?.accountName,
            withdrawalActivity?.accountNumber,
            withdrawalActivity?.accountBic,
            withdrawalActivity?.accountSortCode,
            withdrawalActivity?.accountIban,
            withdrawalActivity?.reference,
            getEnteredCode()
        )
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): WithdrawalCodePresenter {
        return WithdrawalCodePresenter(this, progressPolicy)
    }

    /**
     * No dialog is open at this point, since it only appears after a code passes validation.
     */
    override fun onPinCodeValidationFailed() {
        showContent()
    }

    override fun onPinCodeRequested() {
        // The super<...> qualifier picks the Observer's implementation, which does nothing.
        super<WithdrawalCodePresenter.Observer>.onPinCodeRequested()
    }

    /**
     * The dismissal allows state loss and runs inside trySilent before the host is told to show
     * CONFIRMATION.
     */
    override fun onWithdrawalSucceeded() {
        withdrawalDialog?.let {
            MethodUtils.trySilent {
                it.dismissAllowingStateLoss()
            }
        }
        withdrawalActivity?.setResultType(WithdrawalCodeResultType.CONFIRMATION)
    }

    override fun onWithdrawalFailed() {
        withdrawalDialog?.let {
            MethodUtils.trySilent {
                it.dismissAllowingStateLoss()
            }
        }
        withdrawalActivity?.setResultType(WithdrawalCodeResultType.ERROR)
    }

    /**
     * Unlike the silent first request in onViewCreated, a new code is requested with
     * NOTIFY_PROGRESS.
     */
    override fun requestNewCode() {
        withdrawalActivity?.hideProgress()
        buildPresenter(progressPolicy = ProgressPolicy.NOTIFY_PROGRESS).requestPinCode()
    }

    /**
     * The outcome comes back through onPinCodeValidated or onPinCodeValidationFailed.
     */
    override fun submitCode() {
        buildPresenter(progressPolicy = ProgressPolicy.SILENT_COMPLETELY).validatePinCode(getEnteredCode())
    }

    override fun onResume() {
        // The state is set before super.onResume, so the host switches to CODE every time this
        // screen resumes.
        withdrawalActivity?.setState(WithdrawalState.CODE)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs again whenever the view is recreated, and each time it requests a new code.
        val buildPresenter = buildPresenter(progressPolicy = ProgressPolicy.SILENT_COMPLETELY)
        buildPresenter.requestPinCode()
    }
}

/*
 * Runs a multi-step withdrawal flow in a single fragment container and keeps every form value on
 * the activity, where the swapped-in fragments read and write them through IWithdrawalActivity.
 * The current WithdrawalState picks the fragment, the toolbar navigation mode and the menu.
 * switchState is the one method that changes that state, and entering CODE starts the countdown
 * helper, whose ticks and end event go to whichever attached fragment implements
 * WeCounterTimerListener. The exits this class triggers itself go through finishWithResult, which
 * returns result code 2323 and a flag saying whether the withdrawal process was started.
 */
package com.solnovan.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.addCallback
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.model.DashboardWeSharesDataPresentation
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.withdrawal.code.result.WithdrawalCodeResultButtonType
import com.solnovan.ui.fragment.withdrawal.code.result.WithdrawalCodeResultFragment
import com.solnovan.ui.fragment.withdrawal.code.result.WithdrawalCodeResultType
import com.solnovan.ui.findActivityFragment
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.showAlertDialogInActivity
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.WeCounterHelper
import com.solnovan.util.WeCounterTimerListener
import com.solnovan.util.events.readRawResource
import com.solnovan.util.viewbinding.ActivityInflaterViewBindingDelegate

class WithdrawalActivity : BaseContentActivity<UIPresenter<*>>(), IWithdrawalActivity {

    private val binding by ActivityInflaterViewBindingDelegate(ActivityBaseBinding::inflate, this)

    private val containerId = R.id.fragment_container

    /**
     * Both callbacks look up the listening fragment on each call instead of capturing one, so a
     * fragment that has been replaced stops receiving counter events.
     */
    private val counterHelper = WeCounterHelper(
        ::dispatchTickAction,
        ::dispatchEndAction
    )

    private val currentUser: RealmUser? by lazy { RealmUserHelper.getCurrentUser() }

    // Country names, one per line
    override val countries: List<String> by lazy {
        // Splitting on newline means a trailing newline in the resource gives an empty last entry.
        resources.readRawResource(-2029649920).split("\n")
    }

    /**
     * Null until switchState runs or a saved bundle restores it; the back, menu and toolbar checks
     * all compare against it.
     */
    private var state: WithdrawalState? = null
    private var resultType: WithdrawalCodeResultType? = null
    /**
     * Set to true only by confirming or discarding from the result screen; it is not written to
     * the bundle, so it is false again after recreation.
     */
    private var withdrawProcessStarted = false
    override var reference: String? = null

    /**
     * Starts from the signed-in user's details and is null for each field when there is no current
     * user.
     */
    @State override var firstName: String? = currentUser?.firstName
    @State override var lastName: String? = currentUser?.lastName
    @State override var email: String? = currentUser?.email

    @State override var shareAmount: Double? = null

    @State override var relativeMaximum: Double? = null
    @State var absoluteMaximum: Double? = null

    @State override var minimum: Double? = null
    @State override var amount: Double? = null

    /** Shares Value */
    @State override var sharePrice: Double? = null

    /** Fee to apply to the transaction */
    @State override var fee: Double? = null

    /** Available balance wallet amount */
    @State var availableBalance: DashboardWeSharesDataPresentation? = null

    /* Payout Fields */
    // Account details
    @State override var accountIban: String? = null
    @State override var accountNumber: String? = null
    @State override var accountSortCode: String? = null
    @State override var accountBic: String? = null
    @State override var adjustedAmount: String? = null

    // Account holder details
    @State override var accountName: String? = null
    @State override var addressLineThree: String? = null
    @State override var addressLineOne: String? = null
    @State override var addressLineTwo: String? = null
    @State override var address: String? = null
    @State override var zip: String? = null
    @State override var city: String? = null
    @State override var country: String? = null
    @State override var companyName: String? = null

    @State override var birthDate: String? = null
    @State override var phoneCode: String? = null
    @State override var phoneNumber: String? = null
    @State override var middleName: String? = null


    override fun buildPresenterInstance(progressPolicy: ProgressPolicy) = UIPresenter(this, progressPolicy)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        // In CODE, back asks for cancellation confirmation instead of leaving; otherwise the
        // visible fragment decides, and if it is not a BaseFragment nothing happens.
        onBackPressedDispatcher.addCallback(this, true) {
            if (state == WithdrawalState.CODE) {
                clearForm()
            } else {
                (findActivityFragment() as? BaseFragment)?.handleBackPressed()
            }
        }

        // Runs on every creation, so the extras repopulate these fields after a recreation as
        // well.
        readIntentExtras()

        // A fresh start begins at AUTH; on recreation the fragment manager restores the fragment
        // itself, so only the state, result type, toolbar and the counter (restarted in CODE) are
        // rebuilt here.
        if (savedInstanceState == null) {
            switchState(WithdrawalState.AUTH)
        } else {
            state = savedInstanceState.getSerializable(KEY_STATE) as? WithdrawalState
            resultType = savedInstanceState.getSerializable(KEY_RESULT_TYPE) as? WithdrawalCodeResultType
            setupToolbar()
            if (state == WithdrawalState.CODE) {
                counterHelper.onStart()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_STATE, state)
        outState.putSerializable(KEY_RESULT_TYPE, resultType)
    }

    private fun readIntentExtras() = with(intent) {
        availableBalance = this?.getParcelableExtra(EXTRA_AVAILABLE_BALANCE)
        // A missing extra yields 0.0 rather than null, so a caller that omits it gets a maximum
        // and minimum of zero.
        relativeMaximum = this?.getDoubleExtra(EXTRA_RELATIVE_MAXIMUM, 0.0)
        minimum = this?.getDoubleExtra(EXTRA_MINIMUM_AMOUNT, 0.0)
    }

    fun switchState(state: WithdrawalState) {
        this.state = state

        setupToolbar()

        // The first fragment is added without animation, since there is nothing to transition
        // from: the fades apply only when the container already holds a fragment.
        switchFragmentInActivity(
            fragment = state.getNewInstance(),
            containerId
        )

        // Forces onCreateOptionsMenu to run again so the menu matches the new state.
        invalidateOptionsMenu()

        if (state == WithdrawalState.CODE) {
            counterHelper.onStart()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (state == WithdrawalState.CODE) {
            menuInflater.inflate(R.menu.appbar_code_result_menu, menu)
        } else {
            menuInflater.inflate(R.menu.appbar_home_menu, menu)
        }
        return true
    }

    private fun setupToolbar() = with(binding.toolbar) {
        // The first argument is false only in CODE.
        setupActivityToolbar(state != WithdrawalState.CODE, toolbar)
        // In CODE a CONFIRMATION result finishes with the flag set; any other result type,
        // including none yet, opens the cancel dialog. Outside CODE the item opens the support
        // link in a browser.
        toolbar.setOnMenuItemClickListener {
            if (state == WithdrawalState.CODE) {
                if (resultType == WithdrawalCodeResultType.CONFIRMATION) {
                    withdrawProcessStarted = true

                    finishWithResult()
                } else {
                    clearForm()
                }
            } else {
                goToUrlInternal(getString(R.string.customer_support_link), forceBrowser = true)
            }

            true
        }
        // Routing through onBackPressed sends navigation clicks to the dispatcher callback
        // registered in onCreate.
        binding.toolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Only retitles the toolbar; it leaves this.state unchanged, so menu and back behaviour stay
     * as they were.
     */
    override fun setState(state: WithdrawalState) = with(binding.toolbar) {
        this.toolbar.setTitle(state.toolbarTitleRes)
    }

    /**
     * The safe cast yields null when no attached fragment implements the listener, so ticks are
     * then dropped.
     */
    private fun findCounterListener() = supportFragmentManager.fragments
        .firstOrNull { it == null || it is WeCounterTimerListener } as? WeCounterTimerListener

    private fun dispatchTickAction(text: String?) {
        findCounterListener()?.onTickAction(text)
    }

    private fun dispatchEndAction(text: String?) {
        findCounterListener()?.onEndAction(text)
    }

    /**
     * Swaps in the result screen without changing state, so the activity stays in CODE with the
     * code menu.
     */
    override fun setResultType(type: WithdrawalCodeResultType) {
        resultType = type

        switchFragmentInActivity(
            fragment = WithdrawalCodeResultFragment.newInstance(type),
            containerId
        )
    }

    override fun setResultButtonType(buttonType: WithdrawalCodeResultButtonType) {
        when(buttonType) {
            // CONTINUE finishes at once with the flag true, while DISCARD_REQUEST sets the same
            // flag but still needs the cancel dialog's confirmation before finishing.
            WithdrawalCodeResultButtonType.CONTINUE -> {
                withdrawProcessStarted = true

                finishWithResult()
            }

            WithdrawalCodeResultButtonType.DISCARD_REQUEST -> {
                withdrawProcessStarted = true

                clearForm()
            }

            WithdrawalCodeResultButtonType.CONTACT_SUPPORT -> {
                // Unlike the toolbar item, this call does not force a browser.
                goToUrlInternal(getString(R.string.customer_support_link))
            }

            else -> {}
        }
    }

    /**
     * Resets the countdown helper whenever progress is hidden.
     */
    override fun hideProgress() {
        counterHelper.onReset()
    }

    override fun submitWithdrawal() {
        showAlertDialogInActivity(
            timeKey = 998,
            mode = WeShopAlertDialogFragment.DialogMode.CONFIRM_GO_BACK,
            messageText = getString(R.string.wecasch_request_email),
            isCancelable = false,
            getString(-2029584364),
            additionalListeners = *arrayOf(object : AlertDialogListener {
                override fun onDialogButtonClicked(dialog: BaseDialogFragment, button: Int) {
                    // Button 1 moves to CODE, which also starts the counter; other buttons only
                    // close the dialog.
                    when(button) {
                        1 -> {
                            switchState(WithdrawalState.CODE)
                        }
                    }
                }
            })
        )
    }

    override fun clearForm() {
        showAlertDialogInActivity(
            timeKey = 999,
            mode = WeShopAlertDialogFragment.DialogMode.BACK_CANCEL_REQUEST,
            messageText = getString(R.string.wecash_request_cancel),
            isCancelable = false,
            getString(-2029584364),
            additionalListeners = *arrayOf(object : AlertDialogListener {
                override fun onDialogButtonClicked(dialog: BaseDialogFragment, button: Int) {
                    when(button) {
                        // finish() does not end the activity immediately, so the counter is still
                        // stopped after it.
                        0 -> {
                            finishWithResult()

                            counterHelper.onStop()
                        }
                    }
                }
            })
        )
    }

    /**
     * The caller reads EXTRA_IS_WITHDRAW_PROCESS_STARTED from the returned intent to learn whether
     * the user got past the result screen.
     */
    private fun finishWithResult() {
        Intent().apply {
            putExtra(EXTRA_IS_WITHDRAW_PROCESS_STARTED, withdrawProcessStarted)

            setResult(2323, this)
        }

        finish()
    }

    override fun isSubmitEnabled(): Boolean {
        // Matching ignores case, so "United Kingdom" and "UNITED KINGDOM" enable submission, while
        // "UK" or a null country return false.
        return country?.lowercase()?.contains("united kingdom", true) ?: false
    }

    companion object {

        // Intent extras
        const val EXTRA_RELATIVE_MAXIMUM = "relative_maximum"
        const val EXTRA_AVAILABLE_BALANCE = "available_balance"
        const val EXTRA_MINIMUM_AMOUNT = "minimum"
        const val EXTRA_IS_WITHDRAW_PROCESS_STARTED = "extra_is_withdraw_process_started"

        /**
         * Bundle keys for the state and result type saved in onSaveInstanceState.
         */
        private const val KEY_STATE = "withdrawal_state"
        private const val KEY_RESULT_TYPE = "withdrawal_result_type"

    }
}

/*
 * Shows a bottom-sheet hand-off screen for a merchant, with its logo and name and a continue
 * button that counts down from five seconds while a buy link is fetched elsewhere and passed in
 * through onLinkReceived. A main-thread Handler runs one tick per second. The dialog gives the
 * link to the listener once the count has reached zero and a non-blank link is held, or earlier if
 * the user taps the enabled button. A blank link, or a disconnected parent while the activity is
 * offline, goes through showError instead, which raises a retry alert on the parent fragment and
 * dismisses this dialog. Both exits cancel the pending tick.
 */
package com.solnovan.ui.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.solnovan.R
import com.solnovan.base.databinding.DialogClickOutBinding
import com.solnovan.exception.BuyLinkDelayException
import com.solnovan.exception.BuyLinkLostConnectionException
import com.solnovan.exception.BuyLinkNotReceivedException
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.MerchantShortInfo
import com.solnovan.ui.activity.BaseContentActivity
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.showAlertDialogInFragment
import com.solnovan.util.Log
import kotlin.math.max

class ClickOutDialogFragment(val isExpanded: Boolean = false) :
    BaseBottomSheetDialogFragment<DialogClickOutBinding>() {
    private var listener: ClickOutActionDialogListener? = null
    /**
     * Bound to the main looper so each tick can update the button text directly.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created once by startCountdown and reused for every tick; removeCallbacks only removes this
     * same instance.
     */
    private var countdownTask: Runnable? = null
    /**
     * Stays null until onLinkReceived accepts a non-blank link; the tick checks it to decide
     * whether to hand over.
     */
    private var buyLink: String? = null
    /**
     * Seconds still to wait; lowered once per tick and never below zero.
     */
    private var secondsLeft = 5
    private var merchantInfo: MerchantShortInfo? = null
    private var scenario: LoadingScenario = LoadingScenario.BUY_SCENARIO
    /**
     * Null when the parent is not a BaseContentFragment, and then continueWithLink skips the
     * connection check.
     */
    private val parent: BaseContentFragment<*>? by lazy { parentFragment as? BaseContentFragment<*> }
    private val parentActivity: BaseContentActivity<*>? by lazy { activity as? BaseContentActivity<*> }

    private fun getMerchantNameMessage(): String {
        return getString(R.string.dialog_click_out_merchant_name_message, merchantInfo?.name)
    }

    private fun continueWithLink() {
        val contentFragment = parent
        var shouldContinue = true
        // The hand-off is blocked only when the parent reports disconnection and the activity
        // reports offline together; a null parent or activity counts as connected.
        if (contentFragment?.isDisconnected() == true) {
            val activity = parentActivity
            if (activity?.isOffline() == true) {
                val message = getString(R.string.dialog_click_out_lost_connection_log_message) +
                    getMerchantNameMessage()
                showError(BuyLinkLostConnectionException(message))
                shouldContinue = false
            }
        }
        // The tick is removed before dismissing so that a pending tick cannot reach zero and hand
        // the link over a second time.
        if (shouldContinue) {
            listener?.onBuyLinkReady(buyLink)
            cancelCountdown()
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(): DialogClickOutBinding {
        return DialogClickOutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, merchantInfo stays null and scenario stays BUY_SCENARIO; a missing or
        // wrongly typed scenario also falls back to BUY_SCENARIO.
        arguments?.let {
            // API 33 and up uses the typed getSerializable overload; older versions use the
            // untyped call with a safe cast, so a wrong type gives null.
            merchantInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (it.getSerializable(
                        EXTRA_MERCHANT_INFO,
                        MerchantShortInfo::class.java
                    ))
                } else {
                    (it.getSerializable(EXTRA_MERCHANT_INFO) as? MerchantShortInfo)
                }
            scenario =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (it.getSerializable(
                        EXTRA_SCENARIO,
                        LoadingScenario::class.java
                    ))
                } else {
                    (it.getSerializable(EXTRA_SCENARIO) as? LoadingScenario)
                }
                    ?: LoadingScenario.BUY_SCENARIO
        }
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Together with isCancelable set in onViewCreated, a tap outside the sheet lets the user
        // leave during the countdown.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a queued tick so that it does not run against the views of a destroyed fragment.
        cancelCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true

        setupView()
    }

    private fun updateContinueButton(
        continueText: String
    ): DialogClickOutBinding {
        val binding = this.binding
        // While counting, continueText is the seconds left, such as "3"; after a timeout with no
        // link it is the generic wait text.
        val text = String.format(getString(R.string.dialog_clickout_formatted_continue), continueText)
        binding.continueButton.text = text
        return binding
    }

    private fun setupView(): DialogClickOutBinding {
        val binding = this.binding
        val imageUrl: String? = merchantInfo?.logo

        WeImageLoader.loadUrl(
            imageUrl, binding.retailerImage,
            null,
            WeImageOption.circle(),
            WeImageOption.centerInside(),
            WeImageOption.errorPlaceholder(R.drawable.error_placeholder)
        )

        binding.titleText.text = getString(R.string.dialog_click_out_title, merchantInfo?.name)

        // Stays disabled until onLinkReceived accepts a link, so a tap can never hand over a null
        // link.
        binding.continueButton.isEnabled = false
        binding.continueButton.setOnClickListener {
            continueWithLink()
        }

        startCountdown()
        return binding
    }

    fun setListener(listener: ClickOutActionDialogListener) {
        this.listener = listener
    }

    // Ticks once per second; continues as soon as the countdown is over and a link has arrived.
    private fun startCountdown() {
        // Shows the starting value of 5 at once; the first decrement comes one second later.
        updateContinueButton(secondsLeft.toString())
        countdownTask = Runnable {
            // Trace: 5 goes to 4, 3, 2, 1, 0 over five ticks. At 0 with a link the hand-off runs;
            // at 0 without one the label switches to the wait text and a delay is logged.
            if (secondsLeft > 0) {
                secondsLeft--
            }
            updateContinueButton(max(0, secondsLeft).toString())
            if (secondsLeft <= 0 && buyLink != null) {
                continueWithLink()
            } else if (secondsLeft <= 0) {
                updateContinueButton(getString(R.string.generic_wait))
                Log.e(
                    ClickOutDialogFragment::class.java.name,
                    throwable = BuyLinkDelayException(getString(R.string.dialog_click_out_delay_log_message) + getMerchantNameMessage())
                )
            } else {
                scheduleTick()
            }
        }
        scheduleTick()
    }

    private fun scheduleTick() {
        countdownTask?.let { handler.postDelayed(it, 1000) }
    }

    private fun cancelCountdown() {
        countdownTask?.let { handler.removeCallbacks(it) }
    }

    fun showError(e: Throwable?) {
        // The alert title follows the scenario. With no BaseContentFragment parent no alert
        // appears, but the error is still logged and the dialog is still dismissed.
        val message = if (scenario == LoadingScenario.BUY_SCENARIO)
            R.string.dialog_click_out_error_product_title else R.string.dialog_click_out_error_retailer_title
        val text = resources.getString(message)
        parent?.showAlertDialogInFragment(
            51,
            WeShopAlertDialogFragment.DialogMode.OK_RETRY,
            text,
            additionalListeners = *arrayOf(object : AlertDialogListener {
                override fun onDialogButtonClicked(which: BaseDialogFragment, buttonId: Int) {
                    // Button 1 asks the listener to retry. Button 0 reports the merchant as
                    // selected with whatever name, id and logo are known, any of which may be
                    // null.
                    if (buttonId == 1) {
                        listener?.onRetryClicked()
                    }
                    if (buttonId == 0) {
                        listener?.onMerchantSelected(
                            merchantInfo?.name,
                            merchantInfo?.id,
                            merchantInfo?.logo
                        )
                    }
                }
            })
        )
        Log.e(ClickOutDialogFragment::class.java.name, throwable = e)
        cancelCountdown()
        dismissAllowingStateLoss()
    }

    /**
     * A null or blank link ends in showError. Otherwise the link is stored and the button enabled,
     * and if the countdown has already hit zero the hand-off runs at once, because no further tick
     * is scheduled to do it.
     */
    fun onLinkReceived(buyLink: String?): DialogClickOutBinding {
        val binding = this.binding
        if (buyLink.isNullOrBlank()) {
            showError(
                BuyLinkNotReceivedException(
                    getString(R.string.dialog_click_out_error_log_message) +
                        getMerchantNameMessage()
                )
            )
            return binding
        }
        binding.continueButton.isEnabled = true
        this.buyLink = buyLink
        if (secondsLeft <= 0) {
            continueWithLink()
        }
        return binding
    }

    interface ClickOutActionDialogListener {
        fun onBuyLinkReady(buyLink: String?)
        fun onRetryClicked()
        fun onMerchantSelected(name: String?, id: String?, logo: String?)
    }

    companion object {
        private const val EXTRA_MERCHANT_INFO = "extra_merchant_info"
        private const val EXTRA_SCENARIO = "extra_scenario"

        /**
         * Both values are stored as Serializable, matching the getSerializable reads in onCreate.
         */
        private fun createArguments(
            merchantShortInfo: MerchantShortInfo?,
            loadingScenario: LoadingScenario
        ): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_MERCHANT_INFO, merchantShortInfo)
            bundle.putSerializable(EXTRA_SCENARIO, loadingScenario)
            return bundle
        }

        fun newInstance(
            merchantShortInfo: MerchantShortInfo?,
            loadingScenario: LoadingScenario,
            isExpanded: Boolean
        ): ClickOutDialogFragment {
            return ClickOutDialogFragment(isExpanded).apply {
                arguments = createArguments(merchantShortInfo, loadingScenario)
            }
        }
    }

    enum class LoadingScenario {
        BUY_SCENARIO, RETAILER_SCENARIO;
    }
}

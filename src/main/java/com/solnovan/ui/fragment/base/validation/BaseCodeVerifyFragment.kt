/*
 * Base screen for entering a verification code, with a code input, a verify button and a resend
 * button, switching between a content layout and a loading layout. Tapping verify shows the
 * loading layout and calls the subclass's submitCode. Tapping resend clears the input, disables
 * both buttons, hides the error and calls requestNewCode. As a WeCounterTimerListener it keeps
 * resend disabled with a bracketed countdown on each tick and re-enables it at the end. Subclasses
 * use getEnteredCode to read the input and showContent to leave the loading state.
 */
package com.solnovan.ui.fragment.base.validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.base.databinding.FragmentBaseCodeVerifyBinding
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.ViewUtil
import com.solnovan.util.WeCounterTimerListener
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

abstract class BaseCodeVerifyFragment<P: UIPresenter<*>> : BaseContentFragment<P>(),
    WeCounterTimerListener {

    companion object {
        /**
         * The finish callback enables the verify button only when the code has exactly this many
         * characters.
         */
        private const val MAX_CODE_LENGTH = 6
    }

    //region VIEW_BINDING

    private val binding: FragmentBaseCodeVerifyBinding by
        FragmentBinderViewBindingDelegate(FragmentBaseCodeVerifyBinding::bind, this)

    //endregion

    private val widthRange = 420..1080

    /**
     * Separates the first onResume, which leaves the input alone, from later ones, which reset it.
     */
    private var isFirstResume: Boolean = true

    /**
     * Resource ids that setDefaultTexts applies to the views. requestNewCodeRes is not set there;
     * updateResendButton uses it as a format string.
     */
    private var titleRes = R.string.code_verify_title_default
    private var subtitleRes = R.string.code_verify_subtitle_default
    private var codeErrorRes = R.string.code_verify_code_error_default
    private var requestNewCodeRes = R.string.code_verify_request_new_code_default
    private var buttonRes = R.string.code_verify_button_default
    private var loadingTitleRes = R.string.code_verify_loading_title_default

    private fun setDefaultTexts() {
        binding.codeVerifyTitle.setText(this.titleRes)
        binding.codeVerifySubtitle.setText(this.subtitleRes)
        binding.codeVerifyError.setText(this.codeErrorRes)
        binding.codeVerifyButton.setText(this.buttonRes)
        binding.codeVerifyLoadingTitle.setText(this.loadingTitleRes)
    }

    private fun setupView() {
        this.setDefaultTexts()
        // Each character update enables or disables the button by the flag the input reports. The
        // finish callback then requires full length, so a 5-character code leaves the button
        // disabled.
        binding.otpView.setOnCharacterUpdatedListener { flag ->
            binding.codeVerifyButton.isEnabled = flag
        }
        binding.otpView.setOnFinishListener { code ->
            binding.codeVerifyButton.isEnabled = code.length == MAX_CODE_LENGTH
        }
        binding.codeVerifyButton.setOnClickListener(::onVerifyClicked)
        binding.codeVerifyRequest.setOnClickListener(::onResendClicked)
    }

    private fun onVerifyClicked(view: View) {
        // Loading replaces the content before submitCode runs, and showContent brings the content
        // back.
        ViewUtil.setVisible(binding.loadingLayout, true)
        ViewUtil.setVisible(binding.contentLayout, false)
        this.submitCode()
    }

    private fun onResendClicked(view: View) {
        // Resend disables itself here, and only the timer's onEndAction shown below turns it back
        // on.
        binding.otpView.clearFields(true)
        binding.codeVerifyButton.isEnabled = false
        ViewUtil.setVisible(binding.codeVerifyError, false)
        binding.codeVerifyRequest.isEnabled = false
        this.requestNewCode()
    }

    private fun updateResendButton(text: String?) {
        // A null text, as passed by onEndAction, gives an empty suffix. A tick text of 30 becomes
        // "(30)" and is put into the requestNewCodeRes format.
        val timerString = text?.let { "($it)" } ?: ""
        val newText = String.format(this.getString(this.requestNewCodeRes), timerString)
        binding.codeVerifyRequest.text = newText
    }

    protected fun getEnteredCode(): String {
        return binding.otpView.getStringFromFields()
    }

    private fun resetCodeInput() {
        binding.otpView.refreshFields()
    }

    private fun scheduleWidthUpdate() {
        // The update is posted so the width is read after layout. An unmeasured width of 0 lies
        // outside widthRange, so the update would be skipped.
        binding.contentLayout.post {
            this.updateCodeWidth()
        }
    }

    private fun updateCodeWidth() {
        val metrics = this.requireContext().resources.displayMetrics
        val containerWidth = binding.contentLayout.width
        // Only container widths from 420 to 1080 px resize the fields, to the width minus 24 dp.
        // At density 2.0, a 1000 px container gives 1000 - 48 = 952 px. Outside the range the
        // fields keep their size.
        if (containerWidth in this.widthRange) {
            val desiredWidth = containerWidth - (24 * metrics.density).toInt()
            binding.otpView.updateFieldsWidth(desiredWidth)
        }
    }

    protected fun showContent() {
        ViewUtil.setVisible(binding.contentLayout, true)
        ViewUtil.setVisible(binding.loadingLayout, false)
        // The error text is made visible along with the content.
        ViewUtil.setVisible(binding.codeVerifyError, true)
    }

    //region LIFECYCLE
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupView()
        this.scheduleWidthUpdate()
    }

    override fun onResume() {
        super.onResume()
        // This is skipped on the first resume. On later resumes the reset is posted to the input
        // view's queue.
        if (!isFirstResume) {
            binding.otpView.post { this.resetCodeInput() }
        }
        isFirstResume = false
    }

    abstract fun requestNewCode()

    abstract fun submitCode()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated then runs setupView, which attaches listeners to views of this layout.
        return inflater.inflate(R.layout.fragment_base_code_verify, container, false)
    }

    //endregion

    //region WE_COUNTER_TIMER_LISTENER
    override fun onEndAction(text: String?) {
        binding.codeVerifyRequest.isEnabled = true
        this.updateResendButton(null)
    }

    override fun onTickAction(text: String?) {
        // Each tick keeps resend disabled and shows the tick text in brackets.
        binding.codeVerifyRequest.isEnabled = false
        this.updateResendButton(text)
    }

    //endregion
}

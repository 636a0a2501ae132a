/*
 * Shows a screen with a button that returns to the forgot-password step and a footer that resends
 * the password-reset email. The email comes from the host activity through ISignInActivity. The
 * countdown callbacks onTickAction and onEndAction keep the footer disabled while a countdown
 * runs. Each resend builds a new presenter, and onPasswordResetSent re-enables the button once the
 * presenter reports the email was sent.
 */
package com.solnovan.ui.fragment.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.native_auth.R
import com.solnovan.native_auth.databinding.FragmentCheckEmailInboxBinding
import com.solnovan.presenter.ForgotPasswordFragmentPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.activity.ISignInActivity
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.WeCounterTimerListener
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class CheckEmailInboxFragment : BaseContentFragment<ForgotPasswordFragmentPresenter>(),
    ForgotPasswordFragmentPresenter.Observer, WeCounterTimerListener {

    private val binding by FragmentBinderViewBindingDelegate(FragmentCheckEmailInboxBinding::bind, this)

    private val signInActivity: ISignInActivity?
        get() = activity as? ISignInActivity

    companion object {
        fun newInstance(): CheckEmailInboxFragment {
            return CheckEmailInboxFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout that the binding delegate binds to, so both must refer to the same
        // layout.
        return inflater.inflate(R.layout.fragment_check_email_inbox, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.footer.setOnClickListener {
            // Both controls stay disabled until they are released separately: onPasswordResetSent
            // re-enables the button and onEndAction the footer.
            binding.button.isEnabled = false
            binding.footer.isEnabled = false
            signInActivity?.resetCounter()
            resendEmail()
        }

        binding.button.setOnClickListener { signInActivity?.onForgotPassword() }
    }

    private fun resendEmail() {
        val presenter = buildPresenter(ProgressPolicy.NOTIFY_PROGRESS)
        // With no sign-in activity attached, the presenter receives a null email.
        presenter.forgotPassword(signInActivity?.getEmail())
    }

    override fun onPasswordResetSent() {
        binding.button.isEnabled = true
    }

    override fun onTickAction(tick: String?) {
        binding.footer.isEnabled = false
        updateResendLabel(tick)
    }

    override fun onEndAction(tick: String?) {
        binding.footer.isEnabled = true
        updateResendLabel(null)
    }

    private fun updateResendLabel(tick: String?) {
        // For tick "30" the label gets "(30)" formatted into it; onEndAction passes null so the
        // time part is empty.
        val time = if (tick != null) "($tick)" else ""
        val labelFormat = getString(R.string.we_button_resend_code_label)
        binding.footer.text = java.lang.String.format(labelFormat, time)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): ForgotPasswordFragmentPresenter {
        return ForgotPasswordFragmentPresenter(this, progressPolicy)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the activity's state is re-rendered each time this screen
        // returns to the foreground.
        signInActivity?.renderState(SignInState.CHECK_EMAIL)
        signInActivity?.onSignInSuccess()
    }
}

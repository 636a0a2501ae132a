/*
 * Handles the code-entry step of a password reset. Submitting passes the entered code and the host
 * activity's email to a presenter built with SILENT_COMPLETELY progress. Requesting a new code
 * resets the activity's counter and asks a presenter built with NOTIFY_PROGRESS to resend it. Each
 * request builds a new presenter rather than reusing one. On failure the content is shown again,
 * and on success the code goes to the activity's setTitle before onRegister is called.
 */
package com.solnovan.ui.fragment.signin

import com.solnovan.presenter.ForgotPasswordFragmentPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.ResetPasswordFragmentPresenter
import com.solnovan.ui.activity.ISignInActivity
import com.solnovan.ui.fragment.base.validation.BaseCodeVerifyFragment

class ResetPasswordFragment :
    BaseCodeVerifyFragment<ResetPasswordFragmentPresenter>(), ForgotPasswordFragmentPresenter.Observer {
    companion object {
        fun create(): ResetPasswordFragment {
            return ResetPasswordFragment()
        }
    }

    private fun getSignInActivity(): ISignInActivity? {
        return activity as? ISignInActivity
    }

    override fun onResetFailed() {
        // Shows the content again so the user can retry.
        showContent()
    }

    override fun buildPresenter(policy: ProgressPolicy): ResetPasswordFragmentPresenter {
        return ResetPasswordFragmentPresenter(this, policy)
    }

    override fun onResume() {
        super.onResume()
        getSignInActivity()?.renderState(SignInState.RESET_PASSWORD)
        getSignInActivity()?.onSignInSuccess()
    }

    override fun submitCode() {
        buildPresenter(ProgressPolicy.SILENT_COMPLETELY)
            .resetPassword(getEnteredCode(), getSignInActivity()?.getEmail())
    }

    override fun requestNewCode() {
        // The counter is reset before the resend request is sent.
        getSignInActivity()?.resetCounter()
        val presenter = buildPresenter(ProgressPolicy.NOTIFY_PROGRESS)
        presenter.forgotPassword(getSignInActivity()?.getEmail())
    }

    override fun onResetFinished() {
        getSignInActivity()?.setTitle(getEnteredCode())
        getSignInActivity()?.onRegister()
    }
}

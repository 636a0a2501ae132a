/*
 * Base class for auth screens that turns the result of the REQ_AUTH request into an Instagram auth
 * step. onActivityResult routes the code result to handleInstagramCode, which passes a non-empty
 * code to a presenter built with NOTIFY_PROGRESS, while the error result, or a missing code, shows
 * the Instagram connect snackbar.
 */
package com.solnovan.ui.fragment

import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.presenter.BaseAuthPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.activity.AuthConnectMode
import com.solnovan.ui.showOnFragment

@StabilityInferred(parameters = 2)
abstract class BaseAuthFragment<T : BaseAuthPresenter<*>> :
    BaseContentFragment<T>(),
    BaseAuthPresenter.SocialsUICallback {

    companion object {
        private const val REQ_AUTH = 1233
        private const val ACTION_INSTAGRAM_CODE = 10000
        private const val ACTION_INSTAGRAM_ERROR = 10001
        private const val RESULT_CODE = "code"
    }

    private fun handleInstagramCode(code: String?) {
        // A null or empty code is treated as a failed connection, not passed on.
        if (code.isNullOrEmpty()) {
            showConnectError()
            return
        }

        // Builds a presenter with NOTIFY_PROGRESS and sends it the INSTAGRAM_AUTH social network
        // together with the code.
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).getAuthCodeFromSocial(
            AuthConnectMode.INSTAGRAM_AUTH.getSocialNetwork(), code
        )
    }

    private fun showConnectError() {
        WeShopSnackBars.ERROR_CONNECT_TO_INSTAGRAM.snackBar.showOnFragment(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes, and other result codes under REQ_AUTH, get no handling beyond the
        // super call.
        when (requestCode) {
            REQ_AUTH -> {
                when (resultCode) {
                    ACTION_INSTAGRAM_CODE -> {
                        handleInstagramCode(data?.getStringExtra(RESULT_CODE))
                    }
                    ACTION_INSTAGRAM_ERROR -> {
                        showConnectError()
                    }
                }
            }
        }
    }
}

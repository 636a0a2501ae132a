/*
 * Runs an authentication flow in a web view and reports its outcome to the hosting context.
 * handleDeepLink sorts each intercepted URI: a forbidden page sends an AuthException to the
 * listener, an auth callback goes to the hosting AuthWebViewActivity with the refresh spinner
 * shown, and anything else goes to the base class. HTTP status handling and load errors both
 * report completion with no error. The listener is the host context when it implements Listener;
 * it is set in onAttach and cleared in onDetach.
 */
package com.solnovan.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient.ERROR_UNKNOWN
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.R
import com.solnovan.base.databinding.FragmentWebviewBinding
import com.solnovan.deeplink.DeepLinksUtil
import com.solnovan.exception.AuthException
import com.solnovan.ui.activity.AuthWebViewActivity
import com.solnovan.ui.logFragmentError
import com.solnovan.util.StringUtils
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

@StabilityInferred(parameters = 0)
class AuthWebViewFragment : WebViewFragment() {
    companion object {
        fun newInstance(
            url: String? = null,
            title: String? = null
        ): AuthWebViewFragment = AuthWebViewFragment().apply {
            // A Bundle is always attached, but the URL and title keys are stored only when their
            // values are non-null.
            arguments = Bundle().apply {
                url?.let { putString("args_start_url", url) }
                title?.let { putString("args_title", title) }
            }
        }
    }

    enum class ForbiddenAuthUriPaths(val path: String) {
        INSTAGRAM_HOME("https://www.instagram.com");

        companion object {
            /**
             * Each entry path is compared with the cleaned URI string, ignoring case, so a
             * forbidden URI still matches when only its letter case differs.
             */
            fun isForbiddenUri(uriString: String) =
                entries.any { it.path.equals(
                    StringUtils.cleanUrl(uriString),
                    ignoreCase = true
                ) }
        }
    }

    private val binding by FragmentBinderViewBindingDelegate(FragmentWebviewBinding::bind, this)

    /**
     * Stays null when the host does not implement Listener, and every ?. call is then skipped.
     */
    private var listener: Listener? = null

    override fun shouldShowSwipeRefresh(): Boolean = true

    fun shouldCloseOnError(): Boolean {
        return false
    }

    override fun handleHttpStatus(errorCode: Int?, description: String?) {
        super.handleHttpStatus(errorCode, description)

        // Runs after the base handling and reports a finish with no error, not cancelled and not
        // shown.
        notifyListenerCompleted()
    }

    /**
     * Returns true when this fragment consumed the URI. A null uri becomes the string "null" here
     * and reaches the later checks.
     */
    override fun handleDeepLink(uri: Uri?): Boolean {
        when {
            ForbiddenAuthUriPaths.isForbiddenUri(uri.toString()) -> {
                // Reports the forbidden page as an error with cancelled and show both set to true.
                listener?.onAuthFinished(AuthException("User reached instagram newsfeed"), true, true)
            }
            // Both conditions are required; the is check lets the cast on the next line succeed.
            DeepLinksUtil.isAuthCallbackUri(uri) && activity is AuthWebViewActivity -> {
                (activity as AuthWebViewActivity).handleUri(uri)
                // Posting defers turning on the spinner until the view's message queue runs,
                // keeping the indicator up while the activity handles the callback.
                binding.swipeRefresh.post { binding.swipeRefresh.isRefreshing = true }
            }
            else -> return super.handleDeepLink(uri)
        }

        return true
    }

    fun allowsZoom(): Boolean {
        return false
    }

    override fun onLoadError(view: WebView?, errorCode: Int?, description: String?) {
        super.onLoadError(view, errorCode, description)

        // Only ERROR_UNKNOWN logs an auth error and finishes the activity; other codes skip this
        // block.
        if (errorCode == ERROR_UNKNOWN) {
            logFragmentError(
                R.string.error_auth_generic,
                AuthException("Authentication failed with error code $errorCode when trying to load $description")
            )
            finishActivity()
        }

        // Runs for every error code, including after finishActivity, so the listener still hears
        // that the flow ended.
        notifyListenerCompleted()
    }

    private fun notifyListenerCompleted() {
        listener?.onAuthFinished(null, cancelled = false, show = false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null when the context does not implement Listener, rather than
        // throwing.
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that no callback reaches a host this fragment is no longer attached to.
        listener = null
    }

    interface Listener {
        fun onAuthFinished(error: Throwable?, cancelled: Boolean, show: Boolean)
    }
}

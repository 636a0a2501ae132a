/*
 * Runs an auth flow in a web view and reacts when the web view lands on a recognised callback URI.
 * The auth type comes from the launching intent's "auth_result_type" extra, falls back to AUTH,
 * and is saved across recreation through @State. It selects the toolbar title and, outside debug
 * builds, whether the toolbar shows. Every intent, at creation or through onNewIntent, goes to
 * handleUri. An authorize URI exchanges its code for a token through a new presenter. Callback
 * URIs set result 10000 or 10001 and finish.
 */
package com.solnovan.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.core.view.isVisible
import com.evernote.android.state.State
import com.solnovan.BuildTypes
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.base.databinding.ToolbarMainBinding
import com.solnovan.exception.AuthException
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.fragment.AuthWebViewFragment
import com.solnovan.ui.fragment.WebViewFragment
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class AuthWebViewActivity : WebViewActivity(), AuthWebViewFragment.Listener {
    companion object

    @State
    var authType: AuthType = AuthType.AUTH

    private val bindingDelegate = ActivityBinderViewBindingDelegate(ActivityBaseBinding::bind, this)
    private val binding: ActivityBaseBinding by bindingDelegate

    override fun onAuthFinished(error: Throwable?, cancelled: Boolean, success: Boolean) {
        super.onAuthFailure(
            error,
            cancelled,
            success,
            authType == AuthType.AUTH,
        )
    }

    override fun createFragment(): WebViewFragment {
        return AuthWebViewFragment.newInstance(url = url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // authType is read before handleIntent so any failure raised while handling the launch URI
        // already carries the right AUTH flag.
        authType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("auth_result_type", AuthType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("auth_result_type") as? AuthType
        } ?: AuthType.AUTH
        // The launch URI is handled before super.onCreate, so a callback URI can set the result
        // and call finish during creation.
        handleIntent(intent)
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) {
            // While the current intent carries a recognised auth URI, back is consumed and does
            // nothing.
            if (!checkAuthIntent()) {
                requestFinish()
            }
        }
        setupToolbar()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun checkAuthIntent() = hasAuthUri()

    private fun hasAuthUri() =
        intent.data != null && AuthUriType.fromUri(intent.data) != null

    private fun setupToolbar(): ToolbarMainBinding {
        val mainBinding = binding.toolbar

        setupActivityToolbar(
            useBack = true,
            toolbar = mainBinding.toolbar,
        )

        mainBinding.toolbar.setTitle(authType.getToolbarTitleRes())
        // The toolbar is shown only in debug builds or for the CONNECT type.
        mainBinding.toolbar.isVisible = BuildTypes.isDebug() || authType == AuthType.CONNECT

        return mainBinding
    }

    private fun handleIntent(intent: Intent) {
        val uri = intent.data
        handleUri(uri)
    }

    private fun handleOauthSuccess(uri: Uri) {
        val code = uri.getQueryParameter("code")
        // A missing or empty code is reported as a failure with the cancelled and success flags
        // both set to true.
        if (code.isNullOrEmpty()) {
            onAuthFailure(
                AuthException("Auth error. No auth code was returned in webview"),
                true,
                true,
                authType == AuthType.AUTH,
            )
            return
        }
        // Each code gets its own presenter, built on the UI thread with silent-error progress.
        runOnUiThread {
            val presenter = buildPresenterInstance(ProgressPolicy.NOTIFY_PROGRESS_SILENT_ERROR)
            presenter.getNewAccessToken(code)
        }
    }

    private fun handleCallbackError(uri: Uri) {
        val dataIntent = Intent().apply {
            putExtra("extra-uri", uri.toString())
        }
        // On error, the whole URI string is returned under "extra-uri" with result code 10001.
        setResult(10001, dataIntent)
        finish()
    }

    private fun handleCallbackSuccess(uri: Uri) {
        val code = uri.getQueryParameter("code")
        val dataIntent = Intent().apply {
            // The code may be null here, and it is still put into the extra.
            putExtra("code", code)
        }
        setResult(10000, dataIntent)
        finish()
    }

    fun handleUri(uri: Uri?) {
        uri ?: return
        // Intents with no data, or with a URI matching no type, are ignored.
        val type = AuthUriType.fromUri(uri)
        when (type) {
            AuthUriType.OAUTH_SUCCESS -> {
                handleOauthSuccess(uri)
            }
            AuthUriType.CALLBACK_SUCCESS -> {
                handleCallbackSuccess(uri)
            }
            AuthUriType.CALLBACK_ERROR -> {
                handleCallbackError(uri)
            }
            null -> {}
        }
    }

    enum class AuthUriType(private val path: String) {
        OAUTH_SUCCESS("oauth/authorize"),
        CALLBACK_SUCCESS("callback/success"),
        CALLBACK_ERROR("callback/error");

        companion object {
            fun fromUri(uri: Uri?): AuthUriType? {
                if (uri == null) return null
                val uriString = uri.toString()
                return entries.firstOrNull { type ->
                    return@firstOrNull uriString.contains(type.path, ignoreCase = true)
                }
            }

            fun matchesUri(uri: Uri?): Boolean {
                return fromUri(uri) != null
            }
        }
    }

    /**
     * In non-debug builds nothing is inflated, and returning false shows no menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (BuildTypes.isDebug()) {
            menuInflater.inflate(R.menu.debug_launcher_menu, menu)
            menu?.findItem(R.id.action_go_debug)
                ?.setTitle(R.string.go_to_debug)
        }
        return BuildTypes.isDebug()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_go_debug) {
            // If no navigator is available, the item does nothing. The call still falls through to
            // super.
            getActivityNavigator()?.goToDebug(this)
        }
        return super.onOptionsItemSelected(item)
    }
}

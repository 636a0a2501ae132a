/*
 * Provides shared plumbing for the app's fragments: Google sign-in that hands back a server auth
 * code, Facebook token retrieval, forwarding session expiry to the host, lifecycle observer setup,
 * activity-result routing, and a permission-settings dialog. A Google request goes from
 * checkGoogleConnectAndRetrieveToken through checkPlayServices, client setup and a sign-out. It
 * then stores the success callback and launches the sign-in intent, and onActivityResult later
 * delivers the code to that stored callback. Most Google, toolbar and cropping operations depend
 * on the host being a BaseActivity and quietly do nothing otherwise. The listener is only present
 * between onAttach and onDetach.
 */
package com.solnovan.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.solnovan.Feature
import com.solnovan.R
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.response.SocialAccountType
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.ui.WeShopSnackBar
import com.solnovan.ui.dispatchActivityResultToChildFragments
import com.solnovan.ui.showDialogInFragment
import com.solnovan.ui.showGenericPermissionDeniedInFragment
import com.solnovan.ui.showOkCancelDialogInFragment
import com.solnovan.ui.showOnFragment
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.EnablePermissionSettingsDialogFragment
import com.solnovan.ui.lifecycle.SessionExpireCause
import com.solnovan.ui.lifecycle.SimpleContentUI
import com.solnovan.ui.lifecycle.SimplePopulateLifecycleObserver
import com.solnovan.util.FacebookUtils
import com.solnovan.util.GooglePlayCallbackUI
import com.solnovan.util.GooglePlayUtil
import com.solnovan.util.RectInfo
import com.solnovan.util.SocialConnectionsCallbackUI
import com.solnovan.util.WeAspectRatio
import com.solnovan.util.permission.PermissionsHelper

/**
 * Subclasses opt into behaviour through the open hooks: Facebook login is off by default,
 * session-expiry forwarding is on, and one SimplePopulateLifecycleObserver is the default
 * observer.
 */
abstract class BaseFragment : Fragment(), AlertDialogListener, SocialConnectionsCallbackUI,
    SimpleContentUI, GooglePlayCallbackUI {

    companion object {
        // Request codes and dialog ids handled by this fragment
        private const val GOOGLE_PLAY_SETUP = 19001
        private const val GOOGLE_SIGN_IN = 19002
        private const val GP_WARNING_DIALOG = 19003
        /**
         * This is a dialog tag compared with dialog.dialogTag in onDialogButtonClicked, not an
         * activity request code.
         */
        private const val PERMISSIONS_DIALOG = 2904
    }

    /**
     * Holds the hosting context only when it implements Listener, so session expiry and the
     * permission dialog do nothing while the fragment is detached.
     */
    private var listener: Listener? = null

    /**
     * The same manager instance is registered with LoginManager and fed activity results, and
     * Facebook login only completes when those two match.
     */
    private val facebookCallbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    interface Listener {
        fun onSessionExpired(cause: SessionExpireCause)
    }

    /**
     * A single slot holding onSuccess between launching the sign-in intent and its result, so a
     * second request made before the result arrives replaces the first.
     */
    private var pendingResultCallback: ((String) -> Unit)? = null

    private fun checkPlayServices(
        onSuccess: ((String) -> Unit)?,
        onError: (() -> Unit)?,
        bypassFeatureFlag: Boolean
    ) {
        // The public entry point always passes false for bypassFeatureFlag.
        val connected = GooglePlayUtil.isGpConnected(this, bypassFeatureFlag)

        when (connected) {
            true -> {
                // When there is no client and no client id, a snackbar is shown and onError is not
                // called.
                if (ensureGoogleClientConfigured()) {
                    // The callback is stored only after the previous account's sign-out completes,
                    // just before the intent is launched.
                    clearGoogleSignInApi {
                        pendingResultCallback = onSuccess

                        val googleSignInClient = getGoogleSignInClient()
                        val signInIntent = googleSignInClient?.signInIntent

                        // With no client available the intent is null, so nothing is launched and
                        // the callback stays pending.
                        signInIntent?.let { startActivityForResult(it, GOOGLE_SIGN_IN) }
                    }
                } else {
                    showGooglePlayServicesError()
                }
            }
            else -> {
                onError?.invoke()
            }
        }
    }

    /**
     * The action is chosen when this method is called. If FORCE_GP_SERVICES is enabled, the action
     * shows an OK/Cancel dialog tagged GP_WARNING_DIALOG; otherwise it shows a snackbar.
     */
    private fun getDefaultGPErrorAction(): () -> Unit {
        return when {
            Feature.FORCE_GP_SERVICES.isEnabled -> {
                {
                    val message = getString(R.string.error_no_gp_warning)
                    showOkCancelDialogInFragment(GP_WARNING_DIALOG, message, false)
                }
            }
            else -> {
                {
                    WeShopSnackBar(R.string.social_connections_no_gp_services).showOnFragment(this)
                }
            }
        }
    }

    private fun getGoogleSignInClient(): GoogleSignInClient? {
        // Any host that is not a BaseActivity yields null.
        val activity = activity as? BaseActivity ?: return null
        return activity.getGoogleSignInClient()
    }

    /**
     * Returns true if a client already exists or if a non-empty google_client_id resource was
     * passed to setGoogleClientId. That setter skips initialisation when the host is not a
     * BaseActivity.
     */
    private fun ensureGoogleClientConfigured(): Boolean {
        val client = getGoogleSignInClient()
        if (client != null) return true

        val clientId = getString(R.string.google_client_id)

        return if (!TextUtils.isEmpty(clientId)) {
            setGoogleClientId(clientId)
            true
        } else {
            false
        }
    }

    private fun setGoogleClientId(clientId: String) {
        val activity = activity as? BaseActivity ?: return
        activity.initGoogleSignIn(clientId)
    }

    private fun showGooglePlayServicesError() {
        WeShopSnackBar(
            R.string.social_connections_error_gp_services,
            error = GoogleAuthException(getString(R.string.social_connections_error_auth_google)),
        ).showOnFragment(this)
    }

    /**
     * The callback is cleared after it is invoked, so each stored callback runs at most once, and
     * the call is a no-op when nothing is pending.
     */
    private fun deliverPendingResult(result: String) {
        pendingResultCallback?.let { callback ->
            callback(result)
            pendingResultCallback = null
        }
    }

    /**
     * The callback is registered on the shared manager before login starts so that the result
     * routed through onActivityResult reaches it.
     */
    private fun logInWithFacebook(callback: FacebookCallback<LoginResult>?) {
        if (callback != null && isFacebookLoginEnabled()) {
            LoginManager.getInstance().registerCallback(getFacebookLoginManager(), callback)
            LoginManager.getInstance().logInWithReadPermissions(this, FacebookUtils.facebookReadPermissions)
        }
    }

    /**
     * An existing token is used at once. Otherwise a login is started, and if the subclass has not
     * enabled Facebook login the action never runs.
     */
    fun checkFacebookConnection(actionOnConnectionChecked: (AccessToken) -> Unit) {
        val token = AccessToken.getCurrentAccessToken()

        if (token != null) {
            actionOnConnectionChecked(token)
        } else {
            logInWithFacebook(FacebookUtils.getFacebookRetrieveTokenCallback(this, actionOnConnectionChecked))
        }
    }

    /**
     * The lazy delegate defers the open factory to the first getLifecycleObservers call in
     * onCreate, after subclass properties are initialised, and caches the array.
     */
    private val contentLifecycleObservers: Array<LifecycleObserver> by lazy {
        createContentLifecycleObservers()
    }

    override fun getLifecycleObservers(): Array<LifecycleObserver> {
        return contentLifecycleObservers
    }

    override fun getCallbackActivity(): Activity? = activity

    override fun getFacebookLoginManager(): CallbackManager {
        return facebookCallbackManager
    }

    fun setErrorViewEnabled(isEnabled: Boolean) {
        // Has an effect only after the view exists and only if the layout contains weShopError.
        val errorView = view?.findViewById<WeShopErrorView>(R.id.weShopError)
        errorView?.isEnabled = isEnabled
    }

    open fun createContentLifecycleObservers(): Array<LifecycleObserver> {
        return arrayOf(SimplePopulateLifecycleObserver(this))
    }

    open fun getToolbar(): Toolbar? {
        val baseActivity = activity as? BaseActivity ?: return null
        return baseActivity.getDefaultToolbar()
    }

    /**
     * With finish set and a BaseActivity host, the activity decides whether to finish. Otherwise
     * the back press is posted to a later main-thread message instead of running inside the
     * current call.
     */
    protected fun goBack(finish: Boolean = false) {
        if (activity is BaseActivity && finish) {
            (activity as BaseActivity).finishUnlessFragmentBlocks(true)
        } else {
            Handler(Looper.getMainLooper()).post {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    open fun onResumed() {
    }

    open fun isFacebookLoginEnabled(): Boolean {
        return false
    }

    open fun onExtraActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun setResult(resultCode: Int, data: Intent? = null) {
        if (data == null) {
            activity?.setResult(resultCode)
        } else {
            activity?.setResult(resultCode, data)
        }
    }

    open fun shouldNotifyOnSessionExpire(): Boolean {
        return true
    }

    /**
     * Forwards only when the subclass allows it and a listener is attached.
     */
    fun onSessionExpired(cause: SessionExpireCause) {
        if (shouldNotifyOnSessionExpire()) {
            listener?.onSessionExpired(cause)
        }
    }

    override fun onContentReady() {
    }

    protected fun runOnMainThread(runnable: Runnable) {
        activity?.runOnUiThread(runnable)
    }

    protected fun finishActivity() {
        activity?.finish()
    }

    /**
     * Every request code, including GOOGLE_SIGN_IN, also reaches the subclass hook, the Facebook
     * manager when enabled, and the child fragments, in that order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            GOOGLE_SIGN_IN -> {
                val result = GoogleSignIn.getSignedInAccountFromIntent(data)

                // A failed or cancelled sign-in drops the callback without invoking it, and no
                // error callback is called.
                if (!result.isSuccessful || result.isCanceled) {
                    pendingResultCallback = null
                } else {
                    val account = result.result

                    // An account without a server auth code leaves the callback pending.
                    account?.serverAuthCode?.let { token ->
                        deliverPendingResult(token)
                    }
                }
            }
            GOOGLE_PLAY_SETUP -> {
                // With the flag on, leaving Play Services setup without RESULT_OK closes the host
                // activity.
                if (Feature.FORCE_GP_SERVICES.isEnabled && resultCode != Activity.RESULT_OK) {
                    finishActivity()
                }
            }
        }

        onExtraActivityResult(requestCode, resultCode, data)

        if (isFacebookLoginEnabled()) {
            getFacebookLoginManager().onActivityResult(requestCode, resultCode, data)
        }

        dispatchActivityResultToChildFragments(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = context as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering in onCreate lets each observer receive the lifecycle events up to the
        // current state.
        getLifecycleObservers().forEach(lifecycle::addObserver)
    }

    open fun onFragmentStop() {}

    override fun onStop() {
        super.onStop()
        onFragmentStop()
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onDialogButtonClicked(dialog: BaseDialogFragment, which: Int) {
        when (dialog.dialogTag) {
            // Any other button index is ignored, and nothing opens if no navigator is found.
            PERMISSIONS_DIALOG -> {
                // Positive button opens the app's settings screen
                if (which == 1) {
                    val navigator = getFragmentNavigator(this)
                    navigator?.goToNotificationSettings(activity)
                }
            }
        }
    }

    open fun onImageMediaSelected(imageMediaModel: ImageMediaModel) {}

    fun onCropImageRequested(uri: Uri?, aspectRatio: WeAspectRatio, callbackCode: Int, rectInfo: RectInfo? = null, minWidthPx: Int? = null, keepAspect: Boolean = false) {
        // Returns silently when the host is not a BaseActivity, as does onCropMediaRequested.
        val activity = activity as? BaseActivity ?: return
        activity.cropImage(uri, aspectRatio, callbackCode, rectInfo, minWidthPx, keepAspect)
    }

    fun onCropMediaRequested(imageMediaModel: ImageMediaModel?, callbackCode: Int, aspectRatio: WeAspectRatio? = null) {
        val activity = activity as? BaseActivity ?: return
        activity.cropImageFromModel(imageMediaModel, callbackCode, aspectRatio)
    }

    fun runActionOnUiThread(action: () -> Unit) {
        val activity = activity ?: return

        activity.runOnUiThread(action)
    }

    fun showPermissionSettingsDialog(deniedPermissions: ArrayList<String>?, permissionNames: ArrayList<String>?) {
        // Requires an attached listener. If either list is null or empty, the generic denial
        // message is shown instead of the built one.
        if (listener == null) return

        if (deniedPermissions.isNullOrEmpty() || permissionNames.isNullOrEmpty()) {
            showGenericPermissionDeniedInFragment()
            return
        }
        val message = context?.let { PermissionsHelper.buildPermissionMessage(deniedPermissions, permissionNames, it) } ?: ""
        showDialogInFragment(EnablePermissionSettingsDialogFragment.newInstance(message), PERMISSIONS_DIALOG)
    }

    open fun handleBackPressed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isFacebookLoginEnabled()) {
            ensureGoogleClientConfigured()
        }
    }

    /**
     * The default onError is evaluated on each call, so it reflects the current FORCE_GP_SERVICES
     * state.
     */
    fun checkGoogleConnectAndRetrieveToken(onSuccess: ((String) -> Unit)?, onError: (() -> Unit)? = getDefaultGPErrorAction()) {
        checkPlayServices(onSuccess, onError, false)
    }

    /**
     * onComplete runs once in any of three cases: after sign-out completes, whether it succeeded
     * or not; at once when there is no client; or when an exception is caught.
     */
    fun clearGoogleSignInApi(onComplete: (() -> Unit)? = null) {
        try {
            getGoogleSignInClient()?.let { client ->
                client.signOut().addOnCompleteListener { onComplete?.invoke() }
            } ?: onComplete?.invoke()
        } catch (ex: Exception) {
            onComplete?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()

        onResumed()
    }

    /**
     * Uses the error string carried by the account type.
     */
    override fun onSocialConnectionError(accountType: SocialAccountType) {
        WeShopSnackBar(message = accountType.errorString).showOnFragment(this)
    }
}

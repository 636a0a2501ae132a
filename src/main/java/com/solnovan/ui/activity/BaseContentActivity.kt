/*
 * Abstract base activity that takes presenter callbacks (WeShopUICallback) and either handles them
 * here with navigation, session and analytics calls or passes them to the fragment in
 * getFragmentContainerId(). Loading, progress and error callbacks reach that fragment only when it
 * is a BaseContentFragment; otherwise they are dropped. The presenter and the lifecycle observers
 * are both built lazily. The observers are added in onCreate, where the connection monitor is also
 * enabled, and the monitor is disabled again in onDestroy. onTokenRefreshed decides where the user
 * goes after login, and every one of its paths finishes this activity.
 */
package com.solnovan.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.solnovan.R
import com.solnovan.exception.AuthException
import com.solnovan.exception.ClientError
import com.solnovan.model.ErrorResponse
import com.solnovan.model.TsncsRequestData
import com.solnovan.model.response.ApiResults
import com.solnovan.navigation.BaseIntentProvider
import com.solnovan.navigation.WeShopIntentProvider
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.notification.FCMManager
import com.solnovan.oauth2.WeShopOauth2AccessToken
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.presenter.WeShopUICallback
import com.solnovan.ui.BottomNavigationItem
import com.solnovan.ui.dialog.LoadingDialogFragment
import com.solnovan.ui.findActivityFragment
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.launcherinsider.ReferrerNameRepository
import com.solnovan.ui.lifecycle.ConnectionChecker
import com.solnovan.ui.lifecycle.ConnectionState
import com.solnovan.ui.lifecycle.ContentUI
import com.solnovan.ui.lifecycle.ServerInferContentLifecycleObserver
import com.solnovan.ui.logAndShowError
import com.solnovan.ui.showDialogInActivity
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.ConnectionStateMonitor
import com.solnovan.util.LocalMediaFileInfo
import com.solnovan.util.MethodUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.WebUtil
import com.solnovan.util.events.NativeEvent
import com.solnovan.util.events.NativeEventKeys
import com.solnovan.util.events.logActivityEvent

/**
 * T is the presenter type returned by buildPresenterInstance and exposed through getPresenter.
 */
abstract class BaseContentActivity<T : WeShopBasePresenter<*>> : BaseActivity(), WeShopUICallback, ContentUI {
    private val className = javaClass.javaClass.name
    private var loadingDialog: LoadingDialogFragment? = null

    private val userDataListenerLazy = lazy { UserDataListener() }
    /**
     * Because this is lazy, contentLifecycleObservers() runs at most once, on first access from
     * getLifecycleObservers in onCreate, and not while the base class is being constructed, so
     * subclass overrides can rely on their own properties.
     */
    private val contentLifecycleObserversLazy = lazy { contentLifecycleObservers() }

    /**
     * Holds a single action: each runWhenReady call replaces it, null clears it, and
     * pendingApiCall returns it without clearing it.
     */
    private var pendingAction: (() -> Unit)? = null

    private val connectionState: ConnectionState
        get() = ConnectionChecker.getConnectionState(this)

    /**
     * Returning null means onCreate registers no lifecycle observers.
     */
    open fun contentLifecycleObservers(): Array<LifecycleObserver>? {
        return null
    }

    override fun onSessionStateChanged(loggedIn: Boolean) {
        (findActivityFragment() as? BaseContentFragment<*>)?.clearGoogleSignInApi()
    }

    override fun onTokenRefreshed(token: WeShopOauth2AccessToken?) {
        // A missing token or userId ends the screen: the session is cleared, the generic auth
        // error is shown and the activity finishes.
        if (token == null || token.userId == null) {
            val errorMessage = "Auth error. No userId was returned by API"
            onAuthFailure(AuthException(errorMessage), true, true, true)
            return
        }
        // On success the stored referrer name is cleared, the userId is saved and analytics are
        // enabled, all before any navigation.
        val referrerRepo = ReferrerNameRepository()
        referrerRepo.clearReferrerName()
        token.userId?.let { CommonsSharedPrefsManager.loggedInUserId = it }
        FCMManager.enableAnalytics(this)
        // The follow-on link is cleared before the intent is checked, so it is used at most once;
        // if no intent can be built from it, control falls through to the main screen.
        if (CommonsSharedPrefsManager.followOnLoginWebLink != null) {
            val intent = WeShopIntentProvider.webLinkIntent(this, CommonsSharedPrefsManager.followOnLoginWebLink)
            CommonsSharedPrefsManager.followOnLoginWebLink = null
            if (intent != null) {
                startActivity(intent)
                finish()
                return
            }
        }

        // SHOPPING is preselected only when shouldStartOnDiscover is true; otherwise null is
        // passed to goToMain.
        val itemToSelect = if (SessionUtil.shouldStartOnDiscover()) BottomNavigationItem.SHOPPING else null
        // The token's deeplink is passed on only when it is a WeShop navigation URL; any other
        // deeplink is dropped.
        if (WebUtil.isWeShopNavigationUrl(token.deeplink)) {
            getActivityNavigator(this)?.goToMain(this, itemToSelect, deepLink = token.deeplink, clearStack = true)
        } else {
            getActivityNavigator(this)?.goToMain(this, itemToSelect, clearStack = true)
        }
        // The activity finishes even when getActivityNavigator returns null and no screen was
        // opened.
        finish()
    }

    override fun getLifecycleObservers(): Array<LifecycleObserver>? {
        return contentLifecycleObserversLazy.value
    }

    override fun onAuthFailure(
        e: Throwable?,
        finishScreen: Boolean,
        showError: Boolean,
        clearSession: Boolean,
    ) {
        // The session is cleared before the error is shown and before the activity finishes.
        if (clearSession) {
            SessionUtil.clearSessionAndUserData()
        }
        if (showError) {
            logAndShowError(R.string.error_auth_generic, e)
        }
        if (finishScreen) {
            finish()
        }
    }

    override fun onTermsLoaded(info: TsncsRequestData) {
        getActivityNavigator(this)?.goToTermsAndConditions(this, info, 1010)
    }

    val userDataListener: UserDataListener
        get() = userDataListenerLazy.value

    override fun canLoadMore() = true

    override fun onMessageShown(message: String?) {}

    override fun onContentReady() {}

    fun startLoadingContent(): LifecycleObserver {
        return ServerInferContentLifecycleObserver(this)
    }

    override fun startLoading() {
        (findActivityFragment(getFragmentContainerId()) as? BaseContentFragment<*>)?.startLoading()
    }

    override fun showProgress(show: Boolean, displayPolicy: ProgressPolicy) {
        // Progress end is forwarded only when the policy asks for it; setProgressBar below checks
        // displayProgressStart in the same way.
        if (displayPolicy.displayProgressEnd) {
            (findActivityFragment(getFragmentContainerId()) as? BaseContentFragment<*>)?.showProgress(show, displayPolicy)
        }
    }

    fun goToUrlInternal(url: String?, title: String? = null, forceBrowser: Boolean = false) {
        if (forceBrowser) {
            getActivityNavigator(this)?.goToExternalUrl(this, url)
        } else {
            getActivityNavigator(this)?.goToUrlSimple(this, url = url, title = title)
        }
    }

    fun goToLogin() {
        getActivityNavigator(this)?.goToSignIn(this)
    }

    fun goToUrlForceBrowser(url: String?) {
        goToUrlInternal(url = url, forceBrowser = true)
    }

    protected fun dismissLoadingDialog() {
        // Dismissal uses the state-loss-tolerant call inside trySilent, so it does not throw after
        // onSaveInstanceState; executePendingTransactions then applies the removal at once.
        loadingDialog?.let { dialog ->
            MethodUtils.trySilent { dialog.dismissAllowingStateLoss() }
        }
        supportFragmentManager.executePendingTransactions()
    }

    override fun pendingApiCall(): (() -> Unit)? {
        return pendingAction
    }

    override fun getCallbackActivity(): Activity {
        return this
    }

    fun isOffline(): Boolean {
        // Any state other than CONNECTED counts as offline.
        return connectionState != ConnectionState.CONNECTED
    }

    open fun shareUrl(url: String?) {
        url?.let {
            this@BaseContentActivity.logActivityEvent(NativeEvent.SHARE, mapOf(NativeEventKeys.URL.key to it))
            getActivityNavigator(this)?.goToShare(this, it)
        }
    }

    override fun setProgressBar(displayPolicy: ProgressPolicy, type: ProgressBarType?) {
        if (displayPolicy.displayProgressStart) {
            (findActivityFragment(getFragmentContainerId()) as? BaseContentFragment<*>)?.setProgressBar(
                displayPolicy,
                type,
            )
        }
    }

    protected fun showLoadingDialogOnUiThread() {
        // Posting to the UI thread lets background callers use this; the stored reference is what
        // dismissLoadingDialog closes later.
        runOnUiThread {
            val dialog = LoadingDialogFragment.newInstance()
            loadingDialog = dialog
            showDialogInActivity(dialog, 202)
        }
    }

    override fun runWhenReady(runnable: (() -> Unit)?) {
        pendingAction = runnable
    }

    override fun onDataLoadFailure(showRefresh: Boolean) {
        (findActivityFragment(getFragmentContainerId()) as? BaseContentFragment<*>)?.onDataLoadFailure(showRefresh)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The monitor is enabled here and disabled in onDestroy, so it lasts for the activity's
        // lifetime.
        ConnectionStateMonitor.enable(this)
        getLifecycleObservers()?.forEach { observer ->
            lifecycle.addObserver(observer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ConnectionStateMonitor.disable(this)
    }

    override fun onIdSelected(id: String?) {
        logActivityEvent(NativeEvent.CLICKED_BUY, mapOf(NativeEventKeys.URL.key to id))
        startActivity(BaseIntentProvider.buildViewIntent(this, id, null))
    }

    fun goToInsiderLauncher(url: String?) {
        getActivityNavigator(this)?.goToInsiderLauncher(this, url)
    }

    override fun onDataLoadError(
        response: ErrorResponse?,
        retryId: Int,
        throwable: ClientError?,
        showRetry: Boolean,
    ) {
        (findActivityFragment(getFragmentContainerId()) as? BaseContentFragment<*>)?.onDataLoadError(
            response,
            retryId,
            throwable,
            showRetry,
        )
    }

    override fun onResultsLoaded(results: ApiResults?) {
        val shortLink = results?.shortLink
        // A null, empty or blank shortLink, for example "  ", goes to onDataLoadFailure with its
        // default argument instead of opening share.
        if (shortLink != null && shortLink.isNotBlank()) {
            shareUrl(shortLink)
        } else {
            onDataLoadFailure()
        }
    }

    /**
     * presenterLazy uses the default policy, so getPresenter always returns a presenter built with
     * NOTIFY_PROGRESS.
     */
    abstract fun buildPresenterInstance(displayPolicy: ProgressPolicy = ProgressPolicy.NOTIFY_PROGRESS): T

    /**
     * Created on the first getPresenter call, after subclass construction has finished.
     */
    private val presenterLazy = lazy { buildPresenterInstance() }

    fun getPresenter(): T = presenterLazy.value

    override fun onMediaSelected(info: LocalMediaFileInfo?) {
        // super<WeShopUICallback> picks that interface's implementation as the one to call.
        super<WeShopUICallback>.onMediaSelected(info)
    }
}

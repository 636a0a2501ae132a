/*
 * Base class for presenters that run RxJava Single requests and send their results to a weakly
 * held view callback. Requests go through executeAndSubscribeUI, which first checks or refreshes
 * the access token for signed-in users and wraps the handlers in a WeShopActionsSingleObserver. It
 * then subscribes through executeSingle on a background scheduler with a timeout and shows
 * progress. The OAuth2 methods turn auth codes into tokens. When the error asks for terms and
 * conditions, they fetch the terms and the outage status together before notifying the view. The
 * flows share static flags on CommonsSharedPrefsManager (refreshingOauthLock, termsReceivedLock)
 * that some steps set and others clear.
 */
package com.solnovan.presenter

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.solnovan.CommonsApplication
import com.solnovan.WeShopApplication
import com.solnovan.api.CommonV3Api
import com.solnovan.api.HomeFeedSlidesAPI
import com.solnovan.api.OutageApi
import com.solnovan.api.PlatformJsApi
import com.solnovan.api.WithdrawalApi
import com.solnovan.client.BaseApiClient
import com.solnovan.exception.AuthException
import com.solnovan.exception.ClientError
import com.solnovan.model.ErrorResponse
import com.solnovan.model.TsncsRequestData
import com.solnovan.model.TsncsRequestType
import com.solnovan.model.request.PushTokenRequest
import com.solnovan.model.request.TokenTypeValue
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.OutageResponse
import com.solnovan.oauth2.WeShopAuthCodeTokenStorageManager
import com.solnovan.oauth2.WeShopOauth2AccessToken
import com.solnovan.oauth2.WeShopOauth2AccessTokenManager
import com.solnovan.realm.RealmOutageHelper
import com.solnovan.rest.WeShopBaseApiClient
import com.solnovan.ui.WeShopSnackBar
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.showOnActivity
import com.solnovan.ui.showOnFragment
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.ErrorUtils
import com.solnovan.util.GuestUtils
import com.solnovan.util.ReactiveUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.WeShopEnvironmentConfigUtils
import com.solnovan.util.WeShopSharedPrefsManager
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * V is the type that callback is cast to without a check, since the constructor accepts any
 * WeShopUICallback. progressPolicy is the default used when a call gives no override.
 */
abstract class WeShopBasePresenter<out V : WeShopUICallback>(
    callback: WeShopUICallback, val progressPolicy: ProgressPolicy,
) {

    /**
     * A WeakReference does not keep the view reachable while requests are pending. clearCallback
     * empties it.
     */
    private val callbackRef: WeakReference<WeShopUICallback>? = WeakReference(callback)

    /**
     * Holds only the last Disposable passed to setDisposable. Storing a new one replaces the old
     * one without disposing it.
     */
    private var disposable: Disposable? = null

    @Suppress("UNCHECKED_CAST")
    val callback: V?
        get() {
            val callback = callbackRef?.get()
            // Yields null when the view is gone or its canLoadMore() is false, so every
            // callback?.x call in this class silently does nothing in either case.
            return if (callback != null && callback.canLoadMore()) callback as V else null
        }

    /**
     * Reads callbackRef directly instead of callback, so it still returns the activity when
     * canLoadMore() is false.
     */
    fun getActivity(): Activity? = callbackRef?.get()?.getCallbackActivity()

    val context: Context
        get() {
            val callback = this.callback
            // Tries the fragment's context, then the activity, then CommonsApplication.context. A
            // callback refusing canLoadMore() also lands on the last fallback.
            return (callback as? Fragment)?.context
                ?: (callback as? Activity)
                ?: CommonsApplication.context
        }


    /**
     * Built on first access and reused by this presenter, unlike getCommonV3Api(), which builds a
     * new client on every call.
     */
    val defaultV3Api: CommonV3Api by lazy { getCommonV3Api() }

    /**
     * Resolved with context on first use. If that first use comes after the view is gone, the
     * manager is created from the application context.
     */
    private val tokenManager: WeShopOauth2AccessTokenManager by lazy {
        WeShopOauth2AccessTokenManager.getInstance(context)
    }

    companion object {

        private val retryableExceptions = arrayListOf<Class<*>>(
            SocketTimeoutException::class.java,
            IOException::class.java,
            UnknownHostException::class.java
        )

        /**
         * Each factory below builds a new client per call. Only getPlatformJsApi uses the instance
         * constructed with false.
         */
        private fun createApiClient(): BaseApiClient {
            return WeShopBaseApiClient()
        }

        private fun createLegacyApiClient(): BaseApiClient {
            return WeShopBaseApiClient(false)
        }

        fun <T> getApiForClass(clazz: Class<T>): T {
            return createApiClient().createV3Service(clazz)
        }

        fun getCommonV3Api(): CommonV3Api {
            return createApiClient().commonV3Api
        }

        fun getWithdrawalApi(): WithdrawalApi {
            return createApiClient().withdrawalApi
        }

        fun getHomeFeedSlidesApi(): HomeFeedSlidesAPI {
            return createApiClient().homeFeedSlidesApi
        }

        fun getPlatformJsApi(): PlatformJsApi {
            return createLegacyApiClient().platformJsApi
        }

        /**
         * Returns without doing anything when single is null. When observer is null nothing is
         * subscribed. By default the work is subscribed on a new thread and results are delivered
         * on the main thread.
         */
        fun <T> executeSingle(
            single: Single<T>?,
            observer: SingleObserver<in T>?,
            observeOnThread: Scheduler = AndroidSchedulers.mainThread(),
            subscribeOnThread: Scheduler = Schedulers.newThread(),
            timeoutSeconds: Long? = null,
        ) {
            if (single == null) return
            // With a value such as the default of 20 from executeAndSubscribeUI, the observer gets
            // a TimeoutException through onError if no result arrives within 20 seconds.
            val timedSingle = if (timeoutSeconds != null) {
                single.timeout(timeoutSeconds, TimeUnit.SECONDS)
            } else {
                single
            }

            observer?.let {
                timedSingle
                    .subscribeOn(subscribeOnThread)
                    .observeOn(observeOnThread)
                    .subscribe(it)
            }
        }

        fun getOutageApi(): OutageApi = createApiClient().outageApi
    }

    // A policy that shows the progress start is replaced by its silent-error variant
    private fun resolveProgressPolicy(progressPolicy: ProgressPolicy?): ProgressPolicy {
        val policy = progressPolicy ?: this.progressPolicy
        return if (policy.displayProgressStart) {
            ProgressPolicy.NOTIFY_PROGRESS_START_ONLY_SILENT_ERROR
        } else {
            policy
        }
    }

    /**
     * Used for fire-and-forget calls: success and errors are both ignored.
     */
    private fun getDefaultSingleObserver(): SingleObserver<Any> {
        return object : SingleObserver<Any> {
            override fun onSuccess(t: Any) {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
            }

        }
    }


    /**
     * method is wrapped by ReactiveUtils.toEmitActionSingle and run with executeSingle's default
     * schedulers.
     */
    fun executeMethodAsync(
        method: () -> Unit,
        subscriber: SingleObserver<Any> = getDefaultSingleObserver(),
    ) {
        val single = ReactiveUtils.toEmitActionSingle(method)
        executeSingle(single, subscriber)
    }

    /**
     * Gives the stored auth-code token when it is usable, and otherwise a refresh Single. In both
     * cases executeMethodOnValidTokenRetrieved runs once the token succeeds.
     */
    private fun getInferOrRefreshValidAccessTokenSingle(
        executeMethodOnValidTokenRetrieved: (() -> Unit)? = null,
        refreshToken: String? = null,
    ): Single<WeShopOauth2AccessToken> {
        val codeTokenStorageManager =
            WeShopAuthCodeTokenStorageManager(context)
        val authCodeAccessToken = codeTokenStorageManager.loadToken()
        // A stored token counts as unusable when it is missing, expired, or has a blank
        // authorization header. For example, a token that is not expired but has a blank header
        // still triggers a refresh.
        return if (authCodeAccessToken == null || (authCodeAccessToken.isExpired() || authCodeAccessToken.getAuthorizationHeader()
                .isBlank())
        ) {
            // The lock is raised before other calls are cancelled. It is lowered again in either
            // the success handler or the error handler below.
            CommonsSharedPrefsManager.refreshingOauthLock = true
            createApiClient().cancelAllApiCalls()
            val tokenSingle = tokenManager.refreshAccessToken(refreshToken)
            // This runs upstream of executeSingle's observeOn, so it runs on the thread the
            // refresh emits on, not necessarily the main thread.
            tokenSingle.doOnSuccess {
                CommonsSharedPrefsManager.refreshingOauthLock = false
                executeMethodOnValidTokenRetrieved?.invoke()
            }.doOnError { exception ->
                runOnUiThread {
                    CommonsSharedPrefsManager.refreshingOauthLock = false
                    if (ErrorUtils.isDisplayTermsAndConditionsException(exception)) {
                        CommonsSharedPrefsManager.termsReceivedLock = true
                        val tsncsRequestData =
                            TsncsRequestData("", TsncsRequestType.REFRESH, "", "")
                        // The pending method is handed to the view to run later instead of being
                        // dropped.
                        callback?.runWhenReady(executeMethodOnValidTokenRetrieved)
                        callback?.onAuthFailure(
                            AuthException("Auth server error.", exception),
                            displayErrorDialog = false,
                            isTerminate = false
                        )
                        requestTermsAndConditionsUrl(tsncsRequestData)
                    } else if (ErrorUtils.isAuthException(exception)) {
                        // The session ends only when no valid token remains stored. Otherwise the
                        // auth error produces no view notification.
                        if (!SessionUtil.validAuthTokenIsStored()) {
                            callback?.onAuthFailure(
                                AuthException("Auth server error.", exception),
                                displayErrorDialog = false,
                                isTerminate = true
                            )
                        }
                    }
                }
            }
        } else {
            // A usable stored token skips the network entirely, and the pending method runs when
            // it is emitted.
            Single.just(authCodeAccessToken).doOnSuccess {
                executeMethodOnValidTokenRetrieved?.invoke()
            }
        }
    }


    /**
     * redirectUrl is passed as buildOauth2Request's second argument and reaches authorizeWithCode
     * in its twitterVerifier position.
     */
    fun getNewAccessToken(code: String, redirectUrl: String? = null) {
        executeOauth2Request(buildOauth2Request(code, redirectUrl, true))
    }


    /**
     * Fetches terms and outage status together with zip, so an error in either request fails both.
     * On success it saves the outage and resets app state, either now or deferred to the next
     * resume when the app is in the background. Terms are handled only when outageActive is
     * exactly false; for example, a null outage response or a null flag skips them.
     * isAuthenticatedRequest=false keeps this request out of authorizeRequest.
     */
    private fun requestTermsAndConditionsUrl(info: TsncsRequestData) {
        val termsAndConditionsSingle =
            getCommonV3Api().getTermsAndConditions()
        val outageSingle = getOutageSingle()
        executeAndSubscribeUI(
            Single.zip(
                termsAndConditionsSingle,
                outageSingle
            ) { termsResponse, outageResponse -> Pair(termsResponse, outageResponse) },
            actionOnSuccess = { result ->
                val currentActivity: BaseActivity? = getActivity() as? BaseActivity

                RealmOutageHelper.saveOutage(result?.second)

                if (WeShopApplication.isInForeground()) {
                    currentActivity?.resetAppState()
                } else {
                    // The pending action is set only if a BaseActivity is attached; otherwise
                    // nothing is deferred.
                    currentActivity?.setPendingResumeAction { currentActivity?.resetAppState() }
                }
                if (result != null && result.second?.outageActive == false) {
                    handleTermsResponse(result.first, info)
                }
            },
            forceProgressBarType = ProgressBarType.DIALOG,
            isAuthenticatedRequest = false,
        )
    }

    /**
     * The configuration name is sent as the outage key, except that a configuration named
     * "we.shop" is sent as "prd".
     */
    fun getOutageSingle(): Single<OutageResponse> {
        var conf = WeShopEnvironmentConfigUtils.getApiConfig().configurationName
        if (conf.equals("we.shop")) {
            conf = "prd"
        }
        return getOutageApi().getOutage(conf)
    }

    /**
     * The terms are valid only when tsncs, redirectUrl and version are all present and non-empty.
     * Only then are url and version copied and onTermsLoaded called. For example, redirectUrl "a"
     * with version "" leads to onDataLoadFailure.
     */
    private fun handleTermsResponse(
        response: ApiResponse?,
        tsncsRequestData: TsncsRequestData,
    ) {
        val tsnCs = response?.results?.tsncs
        var valid = false
        tsnCs?.run {
            redirectUrl?.run {
                if (isNotEmpty()) {
                    version?.run {
                        if (isNotEmpty()) {
                            valid = true
                            tsncsRequestData.url = redirectUrl!!
                            tsncsRequestData.version = version!!

                            callback?.onTermsLoaded(tsncsRequestData)
                        }
                    }
                }
            }
        }
        if (!valid) {
            callback?.onDataLoadFailure()
        }
    }

    /**
     * A null or blank code becomes an immediate AuthException error. doOnError adds side effects
     * only, so the error still reaches the subscriber.
     */
    private fun buildOauth2Request(
        code: String?,
        twitterVerifier: String?,
        displayError: Boolean = true,
    ): Single<WeShopOauth2AccessToken> {
        val apiAccessTokenSingle = if (!code.isNullOrBlank()) {
            tokenManager.authorizeWithCode(code, twitterVerifier)
        } else {
            Single.error(AuthException("Auth error. No auth code was returned in webview"))
        }
        return apiAccessTokenSingle.doOnError { ex ->
            val authEx = AuthException("Auth server error.", ex)
            // Branch order matters. A terms error always starts a terms fetch, even when
            // termsReceivedLock is already set. Other errors are silenced while the lock is set.
            when {
                ErrorUtils.isDisplayTermsAndConditionsException(ex) -> {
                    CommonsSharedPrefsManager.termsReceivedLock = true
                    createApiClient().cancelAllApiCalls()
                    val tsnCsRequestData = TsncsRequestData(
                        "",
                        TsncsRequestType.AUTHORIZE, "",
                        code ?: ""
                    )
                    callback?.onAuthFailure(
                        authEx,
                        displayErrorDialog = false,
                        isTerminate = false
                    )
                    requestTermsAndConditionsUrl(tsnCsRequestData)
                }

                CommonsSharedPrefsManager.termsReceivedLock -> {
                    // Don't do anything
                }

                else -> {
                    callback?.onAuthFailure(
                        authEx,
                        displayErrorDialog = displayError,
                        isTerminate = false
                    )
                }
            }
        }
    }

    /**
     * Prefers a BaseActivity (the callback itself, then the context), then a BaseFragment
     * callback. Otherwise the action is posted to the main looper. This includes the case where
     * callback is null because canLoadMore() is false.
     */
    protected fun runOnUiThread(action: () -> Unit) {
        val activity =
            callback as? BaseActivity ?: context as? BaseActivity ?: callback as? BaseFragment

        if (activity != null) {
            if (activity is BaseActivity) {
                activity.runOnUiThread { action() }
            } else if (activity is BaseFragment) {
                activity.runActionOnUiThread { action() }
            }
        } else {
            Handler(Looper.getMainLooper()).post { action() }
        }
    }

    /**
     * The first response's authorizationCode is exchanged for a token. A missing code fails
     * through buildOauth2Request's blank-code branch.
     */
    protected fun wrapAndExecuteAsOauth2Request(
        apiRequest: Single<ApiResponse>,
        supportProgressBar: ProgressBarType? = null,
    ) {
        executeOauth2Request(
            apiRequest.flatMap { result ->
                buildOauth2Request(result.results?.authorizationCode, null)
            },
            supportProgressBar
        )
    }

    /**
     * Runs without authorizeRequest, since this request is the one that obtains a token. On
     * success it clears the auth locks before reporting the token.
     */
    private fun executeOauth2Request(
        apiRequest: Single<WeShopOauth2AccessToken>,
        supportProgressBar: ProgressBarType? = null,
    ) {
        executeAndSubscribeUI(
            apiRequest, actionOnSuccess = { token ->
                CommonsSharedPrefsManager.resetAuthRefreshLocks()
                callback?.onTokenRefreshed(token)
            },
            forceProgressBarType = supportProgressBar,
            isAuthenticatedRequest = false
        )
    }

    /**
     * Makes sure a token is available first, then subscribes to request. The token value itself is
     * discarded.
     */
    protected fun <T> authorizeRequest(request: Single<T>): Single<T> {
        return getInferOrRefreshValidAccessTokenSingle().flatMap { request }
    }

    /**
     * Guest users skip the token check. Returns the runnable that starts the request, which can be
     * invoked again to retry, or null when single is null.
     */
    fun <T> executeAndSubscribeUI(
        single: Single<T>?,
        actionOnSuccess: ((T) -> Unit)? = null,
        actionOnPreSuccess: (() -> Unit)? = null,
        actionOnError: ((Throwable) -> Unit)? = null,
        actionOnPreError: ((Throwable) -> Unit)? = null,
        actionOnLoadStart: (() -> Unit)? = null,
        actionOnLoadEnd: (() -> Unit)? = null,
        forceProgressBarType: ProgressBarType? = null,
        isAuthenticatedRequest: Boolean = true,
        observeOnThread: Scheduler = AndroidSchedulers.mainThread(),
        subscribeOnThread: Scheduler = Schedulers.newThread(),
        overrideProgressPolicy: ProgressPolicy? = null,
        timeoutSeconds: Long? = 20,
        shouldStoreData: Boolean = true,
    ): (() -> Unit)? {
        if (single == null) return null
        val request = if (isAuthenticatedRequest && !GuestUtils.userIsGuest()) {
            authorizeRequest(single)
        } else {
            single
        }
        // pendingAction is shared by the presenter, so each call replaces the previous one and it
        // always holds the latest request.
        pendingAction = getExecuteRequestMethod(
            request, actionOnSuccess,
            actionOnPreSuccess, actionOnError, actionOnPreError, actionOnLoadStart, actionOnLoadEnd,
            forceProgressBarType, observeOnThread, subscribeOnThread, timeoutSeconds, overrideProgressPolicy,
            shouldStoreData = shouldStoreData
        )
        pendingAction?.invoke()
        return pendingAction
    }

    private var pendingAction: (() -> Unit)? = null

    private fun <T> getExecuteRequestMethod(
        apiRequest: Single<T>,
        actionOnSuccess: ((T) -> Unit)? = null,
        actionOnPreSuccess: (() -> Unit)? = null,
        actionOnError: ((Throwable) -> Unit)? = null,
        actionOnPreError: ((Throwable) -> Unit)? = null,
        actionOnLoadStart: (() -> Unit)? = null,
        actionOnLoadEnd: (() -> Unit)? = null,
        forceProgressBarType: ProgressBarType? = null,
        observeOnThread: Scheduler = AndroidSchedulers.mainThread(),
        subscribeOnThread: Scheduler = Schedulers.newThread(),
        timeoutSeconds: Long?,
        overrideProgressPolicy: ProgressPolicy? = null,
        observer: WeShopSingleObserver<T>? = null,
        shouldStoreData: Boolean = true,
    ): () -> Unit {
        // Every invocation builds a new observer (unless one is passed in) and subscribes again,
        // so invoking it again reissues the request. Progress is requested after the subscription
        // starts.
        return {
            val actionsSingleObserver = observer
                ?: WeShopActionsSingleObserver<T>(
                    this,
                    actionOnSuccess,
                    actionOnPreSuccess,
                    actionOnError,
                    actionOnPreError,
                    actionOnLoadStart,
                    actionOnLoadEnd,
                    forceProgressBarType,
                    overrideProgressPolicy,
                    shouldStoreData
                )

            executeSingle(
                apiRequest, actionsSingleObserver,
                observeOnThread, subscribeOnThread, timeoutSeconds
            )

            actionsSingleObserver.showProgress(forceProgressBarType)
        }
    }

    /**
     * Progress is shown through resolveProgressPolicy. executeMethodOnValidTokenRetrieved runs
     * inside the token Single itself, so no success action is needed here.
     */
    fun getOrRefreshValidAccessToken(
        executeMethodOnValidTokenRetrieved: (() -> Unit)? = null,
        refreshToken: String? = null,
        progressPolicy: ProgressPolicy? = null,
    ) {
        executeAndSubscribeUI(
            getInferOrRefreshValidAccessTokenSingle(executeMethodOnValidTokenRetrieved, refreshToken),
            isAuthenticatedRequest = false,
            overrideProgressPolicy = resolveProgressPolicy(progressPolicy)
        )
    }

    fun setDisposable(d: Disposable) {
        disposable = d
    }

    fun dispose() {
        disposable?.dispose()
    }

    fun clearCallback() {
        // After this, callback returns null, so no later result reaches the view.
        callbackRef?.clear()
    }

    /**
     * Only FCM tokens are deleted, through an unauthenticated-by-default path.
     * executeAndSubscribeUI still routes non-guests through authorizeRequest.
     */
    fun deleteNotificationToken(token: String) {
        // Check if token is fetched
        if (token.isNotBlank()) {
            val pushToken = PushTokenRequest(
                token,
                TokenTypeValue.FCM.getServerString()
            )
            executeAndSubscribeUI(
                getCommonV3Api().deleteNotificationToken(
                    pushToken
                ),
                actionOnLoadStart = {
                    if (callback != null) {
                        // The flag is raised only if a usable callback exists at load start, but
                        // it is cleared at load end regardless.
                        WeShopSharedPrefsManager.isDeletingToken = true
                    }
                },
                actionOnLoadEnd = {
                    WeShopSharedPrefsManager.isDeletingToken = false
                }
            )
        }
    }

    /**
     * Forwarded to the view. It is dropped when the view is gone or its canLoadMore() is false.
     */
    fun displayError(
        response: ErrorResponse?,
        statusCode: Int = -1,
        errorType: ClientError? = null,
        showAsDialog: Boolean = false,
    ) {
        callback?.onDataLoadError(response, statusCode, errorType, showAsDialog)
    }

    /**
     * Forwarded to the view the same way as displayError, so it is also dropped when callback is
     * null.
     */
    fun displayFailure(showAsDialog: Boolean = false) {
        callback?.onDataLoadFailure(showAsDialog)
    }

    /**
     * Picks the host in the same order as runOnUiThread. Nothing is shown when there is no host or
     * snackBar is null.
     */
    fun showSnackBar(snackBar: WeShopSnackBar?) {
        val activity = callback as? BaseActivity ?: context as? BaseActivity
            ?: callback as? BaseFragment

        if (activity != null) {
            if (activity is BaseActivity) {
                if (snackBar != null) {
                    snackBar.showOnActivity(activity)
                }
            }
            if (activity is BaseFragment) {
                if (snackBar != null) {
                    snackBar.showOnFragment(activity)
                }
            }
        }
    }
}

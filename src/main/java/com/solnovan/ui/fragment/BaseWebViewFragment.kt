/*
 * Hosts a WebView in a fragment and installs a WebViewClient and a WebChromeClient whose callbacks
 * feed the fragment's progress, error, deep-link and JavaScript-dialog hooks. Pages are loaded
 * through loadUrl, which records the requested URL. Error callbacks are compared with that URL and
 * with the last URL passed to shouldOverrideUrlLoading, and errors for any other URL are dropped.
 * Page-finish and progress-100 events hide the progress indicators and restart a single delayed
 * timer that calls onDelayedReload. Back navigation walks the WebView history and skips
 * about:blank entries, and four URL fields are marked @State so they survive instance-state saves.
 */
package com.solnovan.ui.fragment

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.CallSuper

import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentWebviewBinding
import com.solnovan.base.databinding.NavProgressBinding
import com.solnovan.base.databinding.WidgetWebviewBinding
import com.solnovan.deeplink.DeepLinksUtil
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.WebViewFragmentBasePresenter
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.lifecycle.SessionExpireCause
import com.solnovan.ui.setFragmentToolbarTitleText
import com.solnovan.ui.showOnFragment
import com.solnovan.util.Log
import com.solnovan.util.MethodUtils
import com.solnovan.util.NetworkUtils
import com.solnovan.util.UriUtils
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

abstract class BaseWebViewFragment : BaseContentFragment<WebViewFragmentBasePresenter>(), WebViewFragmentBasePresenter.Observer {

    /**
     * Picks what refreshContent reloads when the WebView already has a URL. With no URL the start
     * URL is used whatever the mode.
     */
    enum class SwipePullToRefreshMode {
        RELOAD_START_URL, RELOAD_CURRENT_URL
    }

    /**
     * Forwards page start and finish to the fragment. It reports only errors whose URL passes
     * isLastRequestedUrl, and it lets handleDeepLink claim a navigation before the WebView loads
     * it.
     */
    protected open inner class WeShopWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            onPageLoadFinished(url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onPageLoadStarted(url)
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            // onReceivedHttpError also fires for subresources, so this filter keeps, for example,
            // a 404 on an image with some other URL from being treated as a page error.
            if (request.url.toString().isLastRequestedUrl()) {
                onLoadError(view, errorResponse.statusCode, request.url?.toString())
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            if (failingUrl.isLastRequestedUrl()) {
                onLoadError(view, errorCode, failingUrl)
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Main-frame failures reach the older overload through super. Other failures are
            // reported here, reading the code from WebResourceError instead of a parameter.
            if (request?.isForMainFrame != true && request?.url.toString().isLastRequestedUrl()) {
                onLoadError(view, error?.errorCode, request?.url?.toString())
            }
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            // The extension compares view.url with urlBeforeResourceLoad, so onResourceUrlChanged
            // fires once per URL change and not once per resource.
            view.onResourceLoaded()
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            val uri = request?.url
            // Recorded before the deep-link check, so a later error for this navigation still
            // passes isLastRequestedUrl.
            lastMainRequestLoadedUrl = uri.toString()
            // Returning true stops the WebView from loading the URL, because the deep link has
            // already been sent as an intent.
            return handleDeepLink(uri) || super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            lastMainRequestLoadedUrl = url
            val uri = UriUtils.parseSafely(url)
            return handleDeepLink(uri) || super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * These hooks return false by default, so the WebChromeClient default dialog behaviour
     * applies. An override that returns true must complete the JsResult itself.
     */
    protected open fun handleJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        return false
    }

    protected open fun handleJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        return false
    }

    protected open fun handleJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        return false
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    protected open fun handleFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return false
    }

    /**
     * Sends progress to onPageProgressChanged, logs JavaScript console output, and passes dialogs
     * and file choosing to the fragment's handle* hooks.
     */
    open inner class WeShopWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onPageProgressChanged(view, newProgress)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.d("We console message: ", consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId())
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return handleJsAlert(view, url, message, result)
        }

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return handleJsConfirm(view, url, message, result)
        }

        override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
            return handleJsPrompt(view, url, message, defaultValue, result)
        }

        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            return handleFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    private val webViewBinding by FragmentBinderViewBindingDelegate(FragmentWebviewBinding::bind, this)
    /**
     * The !! makes binding throw when a layout from getLayoutId has no R.id.webView view. The same
     * holds for R.id.progressBar on the next line.
     */
    private val webWidgetBinding by FragmentBinderViewBindingDelegate({ WidgetWebviewBinding.bind(it.findViewById<View>(R.id.webView)!!) }, this)
    private val navProgressBinding by FragmentBinderViewBindingDelegate({ NavProgressBinding.bind(it.findViewById<View>(R.id.progressBar)!!) }, this)

    @State
    var lastExplicitlyRequestedUrl: String? = null

    @State
    var lastMainRequestLoadedUrl: String? = null

    @State
    var urlBeforeResourceLoad: String? = null

    @State
    var lastErroredUrl: String? = null

    open fun handleDeepLink(uri: Uri?): Boolean {
        return if (DeepLinksUtil.isWeShopDeepLink(uri)) {
            openDeepLink(uri)
            true
        } else false
    }

    private fun openDeepLink(uri: Uri?) {
        DeepLinksUtil.sendUriIntent(activity, uri.toString())
    }

    /**
     * Stays true until the first progress-100 callback. Until then onPageLoadStarted may show the
     * panel progress.
     */
    private var initialLoad = true
    /**
     * True between the progress-10 and progress-100 callbacks.
     */
    private var loadingInProgress = false

    private var startUrl: String? = null
    private var title: String? = null
    private var pullable = true
    private var hashMap = HashMap<Any, Any>()

    open fun onResourceUrlChanged(url: String?) {}

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and the delayed
     * reload runs on that thread.
     */
    private val handler = Handler()
    private var delayedRunnable: Runnable? = null

    /**
     * No-op by default. It runs once, getProgressDelay() milliseconds after the latest page-finish
     * or progress-complete event.
     */
    protected open fun onDelayedReload() {
    }

    /**
     * Cancels any pending runnable, so at most one delayed reload is queued. Both onPageLoadFinished
     * and onPageProgressComplete call this, and each call restarts the getProgressDelay() timer
     * (700 ms by default).
     */
    private fun scheduleReload() {
        delayedRunnable?.let {
            handler.removeCallbacks(it)
            delayedRunnable = null
        }
        val runnable = Runnable { onDelayedReload() }
        delayedRunnable = runnable
        handler.postDelayed(runnable, getProgressDelay())
    }

    /**
     * Also counts the panel progress, so getProgressPolicy sees a visible panel as loading that is
     * already shown.
     */
    override fun isLoadingVisible(): Boolean {
        return super.isLoadingVisible() || webViewBinding.progressPanel.root.visibility == View.VISIBLE
    }

    /**
     * WebViewClient error constants are negative and never reach handleHttpStatus. For example,
     * ERROR_HOST_LOOKUP only stops progress, while an HTTP 401 goes on to the session-expiry path.
     */
    open fun onLoadError(webView: WebView?, errorCode: Int?, url: String?) {
        lastErroredUrl = url
        stopProgressBar()
        clearHistoryIfPending()
        if (errorCode?.isHttpErrorCode() == true) {
            handleHttpStatus(errorCode, url)
        }
    }

    @CallSuper
    open fun handleHttpStatus(statusCode: Int?, url: String?) {
        // Only 401 gets a reaction. Overrides must call super to keep it, as @CallSuper requires.
        when (statusCode) {
            401 -> onSessionExpired(SessionExpireCause.UNAUTHORIZED_IN_WEBAPP)
            else -> {
            }
        }
    }

    private fun Int?.isHttpErrorCode(): Boolean {
        // Inclusive range 400..504. For example, 404 and 504 match, while 505 and 399 do not.
        return this != null && this >= 400 && (this <= 504)
    }

    open fun onPageLoadFinished(url: String) {
        stopProgressBar()
        scheduleReload()
    }

    /**
     * When a loading indicator is already visible, a load started with withProgress adds no second
     * indicator.
     */
    private fun getProgressPolicy(): ProgressPolicy {
        return if (isLoadingVisible()) {
            ProgressPolicy.SILENT_COMPLETELY
        } else ProgressPolicy.NOTIFY_PROGRESS
    }

    @CallSuper
    override fun stopProgressBar() {
        super.stopProgressBar()
        // Hides the toolbar progress bar.
        runActionOnUiThread { hideNavProgress() }
        // Posted to the panel view so it runs on the UI thread after any earlier post, including
        // the panel start queued in onPageLoadStarted.
        webViewBinding.progressPanel.root.post { webViewBinding.progressPanel.root.visibility = View.GONE }
    }

    open fun onPageLoadStarted(url: String) {
        if (url.isNotEmpty()) {
            Log.d(className, "Loading in webview: $url")
        }
        // The default path always starts the bar. The panel path needs an override that turns the
        // default off and the panel on, and it is only taken before the first load completes.
        if (shouldStartDefaultProgress()) {
            startProgressBar()
        } else if (shouldShowPanelProgress() && initialLoad) {
            webViewBinding.progressPanel.root.post { startProgressBar(ProgressBarType.PANEL) }
        }
    }

    open fun shouldStartDefaultProgress(): Boolean {
        return true
    }

    open fun shouldShowPanelProgress(): Boolean {
        return false
    }

    open fun getExtraHeaders(): Map<String, String>? {
        return null
    }

    @CallSuper
    override fun startDefaultProgress() {
        runActionOnUiThread {
            if (!webViewBinding.swipeRefresh.isRefreshing) {
                navProgressBinding.progressBar.visibility = View.VISIBLE
            } else {
                super.startDefaultProgress()
            }
        }
    }

    open fun getProgressDelay(): Long {
        return 700
    }

    /**
     * Only the exact values 10 and 100 are acted on. If the WebView never reports 10,
     * onPageProgressStarted does not run for that load.
     */
    open fun onPageProgressChanged(webView: WebView, newProgress: Int) {
        when (newProgress) {
            10 -> onPageProgressStarted()
            100 -> onPageProgressComplete()
        }
    }

    @CallSuper
    open fun onPageProgressStarted() {
        loadingInProgress = true
    }

    @CallSuper
    open fun onPageProgressComplete() {
        if (initialLoad) {
            initialLoad = false
        }
        loadingInProgress = false
        // Pending history clearing waits until now, so the cleared history still keeps the page
        // that just finished loading.
        clearHistoryIfPending()
        scheduleReload()
    }

    /**
     * Set to false once the history has been cleared. While it is true, the next completed or
     * failed load clears the WebView history.
     */
    private var clearHistoryPending = false

    private fun clearHistoryIfPending() {
        if (clearHistoryPending) {
            webWidgetBinding.webView.clearHistory()
            clearHistoryPending = false
        }
    }

    open fun getDefaultRefreshMode(): SwipePullToRefreshMode {
        return SwipePullToRefreshMode.RELOAD_CURRENT_URL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any missing argument keeps its default: a null URL and title, and pullable true.
        arguments?.let { b ->
            startUrl = b.getString("args_start_url", null)
            title = b.getString("args_title", null)
            pullable = b.getBoolean("args_pullable", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webViewBinding.swipeRefresh.isEnabled = shouldShowSwipeRefresh()
        with(webWidgetBinding.webView) {
            webChromeClient = createWebChromeClient()
            webViewClient = createWebViewClient()

            val webSettings = settings
            // JavaScript and DOM storage are turned on for every page this fragment loads.
            if (!webSettings.javaScriptEnabled) {
                webSettings.javaScriptEnabled = true
            }
            settings.domStorageEnabled = true
        }
    }

    override fun onDestroyView() {
        // Cancels the pending timer so onDelayedReload cannot run after the view and its bindings
        // are gone.
        delayedRunnable?.let { handler.removeCallbacks(it) }
        delayedRunnable = null
        super.onDestroyView()
    }

    open fun getLayoutId(): Int {
        return R.layout.fragment_webview
    }

    open fun createWebChromeClient(): WebChromeClient {
        return WeShopWebChromeClient()
    }

    open fun createWebViewClient(): WebViewClient {
        return WeShopWebViewClient()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Loads only when the WebView has no URL yet, so resuming keeps the page that is already
        // shown.
        if (webWidgetBinding.webView.url.isNullOrEmpty()) {
            reloadStartUrl()
        }
        if (!title.isNullOrEmpty()) {
            setFragmentToolbarTitleText(title)
        }
    }

    private fun reloadStartUrl() {
        getInitialUrl()?.let { loadUrl(it) }
    }

    @CallSuper
    open fun getInitialUrl(): String? {
        // Prefers the argument URL. After state restore without arguments, the restored
        // lastExplicitlyRequestedUrl is used.
        return if (startUrl.isNullOrEmpty()) lastExplicitlyRequestedUrl else startUrl
    }

    /**
     * Returns false so the caller can handle Back itself. When the entry behind the current one is
     * about:blank, it steps onto that entry and recurses. For example, history [A, about:blank, B]
     * at B goes back twice, lands on A and returns true.
     */
    fun onBackPressed(): Boolean {
        return if (!canGoBackInWebView() || !webWidgetBinding.webView.canGoBack()) {
            false
        } else {
            if (isHistoryBlank()) {
                false
            } else {
                if (isCurrentBlank()) {
                    webWidgetBinding.webView.goBack()
                    return onBackPressed()
                } else {
                    webWidgetBinding.webView.goBack()
                }
                true
            }
        }
    }

    // True when every earlier history entry is about:blank (or missing)
    private fun isHistoryBlank(): Boolean {
        // Entries come oldest first, and the answer comes from the first entry that is not
        // about:blank.
        for (item in getAllItemsInHistory(false)) {
            if (item?.url == "about:blank") continue
            return item == null
        }
        return true
    }

    private fun isCurrentBlank(): Boolean {
        // Despite its name, this tests the entry one step back, not the current one.
        getBackHistoryItem()?.let {
            return it.url == "about:blank"
        }
        return false
    }

    private fun getBackHistoryItem(): WebHistoryItem? {
        val currentIndex = getCurrentHistoryIndex()
        return if (currentIndex > 0) {
            getAllItemsInHistory().getOrNull(currentIndex - 1)
        } else null
    }

    private fun getCurrentHistoryIndex(): Int {
        return webWidgetBinding.webView.copyBackForwardList().currentIndex
    }

    /**
     * Each entry is inserted at position 0 while i counts down, so the list is oldest first. An
     * entry whose read throws becomes null. With current=false and index 0 the loop range is
     * empty, so the result is an empty list.
     */
    private fun getAllItemsInHistory(current: Boolean = true): ArrayList<WebHistoryItem?> {
        val currentIndex = getCurrentHistoryIndex()
        return ArrayList<WebHistoryItem?>().apply {
            if (currentIndex > -1 || (current == false && currentIndex > 0)) {
                for (i in currentIndex - (if (current) 0 else 1) downTo 0) {
                    var currentHistoryElem: WebHistoryItem? = null
                    MethodUtils.trySilent { currentHistoryElem = webWidgetBinding.webView.copyBackForwardList().getItemAtIndex(i) }
                    add(0, currentHistoryElem)
                }
            }
        }
    }

    open fun canGoBackInWebView(): Boolean {
        return true
    }

    override fun refreshContent() {
        // A WebView with no URL always reloads the start URL. Otherwise the subclass's default
        // mode decides.
        when (if (webWidgetBinding.webView.url.isNullOrEmpty()) {
            SwipePullToRefreshMode.RELOAD_START_URL
        } else {
            getDefaultRefreshMode()
        }) {
            SwipePullToRefreshMode.RELOAD_START_URL -> reloadStartUrl()
            SwipePullToRefreshMode.RELOAD_CURRENT_URL -> loadUrl(webWidgetBinding.webView.url)
        }
    }

    override fun shouldShowSwipeRefresh(): Boolean {
        return pullable
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): WebViewFragmentBasePresenter {
        return WebViewFragmentBasePresenter(this, progressPolicy)
    }

    fun loadUrl(urlString: String?, withProgress: Boolean = false, checkNetwork: Boolean = true) {
        // A null result from isConnected counts as offline. In that case only the snackbar is
        // shown and nothing loads.
        if (checkNetwork && NetworkUtils.isConnected(context) != true) {
            showNoNetworkSnackbar()
        } else if (withProgress) {
            // Progress shows per getProgressPolicy, and the load itself is posted to
            // the UI thread.
            if (getProgressPolicy() == ProgressPolicy.NOTIFY_PROGRESS) startProgressBar()
            // With withProgress set, the load is posted to the UI thread. Without it, the load
            // runs directly on the calling thread.
            runActionOnUiThread { loadRequestedUrl(urlString) }
        } else {
            loadRequestedUrl(urlString)
        }
    }

    open fun showNoNetworkSnackbar() {
        WeShopSnackBars.ERROR_NO_NETWORK.snackBar.showOnFragment(this)
    }

    private fun loadRequestedUrl(url: String?) {
        // Recorded even when url is null. This makes a null request clear the fallback used by
        // getInitialUrl.
        lastExplicitlyRequestedUrl = url
        url?.let {
            getExtraHeaders()?.let {
                webWidgetBinding.webView.loadUrl(url, it)
            } ?: webWidgetBinding.webView.loadUrl(url)
        }
    }

    /**
     * Matches either the last explicit request or the last navigation. A null receiver matches
     * when the compared field is also null.
     */
    private fun String?.isLastRequestedUrl() = this == lastExplicitlyRequestedUrl || this == lastMainRequestLoadedUrl

    private fun WebView?.onResourceLoaded() {
        if (this != null) {
            val currentUrl = url
            if (currentUrl != urlBeforeResourceLoad) {
                onResourceUrlChanged(currentUrl)
                urlBeforeResourceLoad = currentUrl
            }
        }
    }

    private fun hideNavProgress() {
        // INVISIBLE rather than GONE, so the bar keeps its layout space.
        navProgressBinding.progressBar.visibility = View.INVISIBLE
    }

    companion object
}

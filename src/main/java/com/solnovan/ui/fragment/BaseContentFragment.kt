/*
 * Base fragment that ties a presenter-driven screen to shared UI behavior: progress indicators,
 * empty-state views, the error view and toasts, connectivity checks, session and auth handling,
 * and image pick and crop results. Subclasses supply the presenter through buildPresenter and load
 * data by overriding fetchDataFromServer. Presenter callbacks drive the UI: showProgress and
 * hideProgress switch the progress and no-content views, and onDataLoadError runs checkError, then
 * handleApiError, then updateErrorView. The swipe refresh view is wired in onViewCreated and
 * released in onDestroyView, and onResume rechecks connectivity so a lost connection shows an
 * error and a restored one can refresh. Media flows from the upload dialog to the camera or a
 * picker, back through onExtraActivityResult, then to a crop under request 21008 and finally to
 * onImageMediaSelected.
 */
package com.solnovan.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleObserver
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.solnovan.R
import com.solnovan.WeShopApplication
import com.solnovan.base.databinding.FragmentRecyclerEmptyviewBinding
import com.solnovan.count.interactors.CommentInteractor
import com.solnovan.count.interactors.UserBlockInteractor
import com.solnovan.count.interactors.UserFollowInteractor
import com.solnovan.exception.ClientError
import com.solnovan.exception.UploadMediaException
import com.solnovan.exception.WeShopBaseError
import com.solnovan.model.ErrorResponse
import com.solnovan.model.TsncsRequestData
import com.solnovan.model.response.ApiResults
import com.solnovan.model.response.User
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.oauth2.WeShopOauth2AccessToken
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.presenter.WeShopUICallback
import com.solnovan.realm.OutageErrorType
import com.solnovan.realm.RealmUIBinderHelper
import com.solnovan.realm.RealmUIQueryInfo
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmTerms
import com.solnovan.realm.model.RealmUser
import com.solnovan.rest.enums.NetworkError
import com.solnovan.rest.enums.WeShopHttpError
import com.solnovan.rest.enums.WeShopServerError
import com.solnovan.ui.showOnFragment
import com.solnovan.ui.showDialogInFragment
import com.solnovan.ui.showToast
import com.solnovan.ui.WeShopMediaSnackBars
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.activity.BaseContentActivity
import com.solnovan.ui.activity.UserDataListener
import com.solnovan.ui.adapter.UploadAdapter
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView
import com.solnovan.ui.custom.we_shop_error.common.WeShopErrorType
import com.solnovan.ui.custom.we_shop_error.data.WeShopErrorDetail
import com.solnovan.ui.custom.we_shop_error.listener.WeSopErrorListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.LoadingDialogFragment
import com.solnovan.ui.dialog.UploadImageDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.lifecycle.ConnectionChecker
import com.solnovan.ui.lifecycle.ConnectionState
import com.solnovan.ui.lifecycle.ContentUI
import com.solnovan.ui.lifecycle.DeletePushOnLogoutObserver
import com.solnovan.ui.lifecycle.DeletePushUI
import com.solnovan.ui.lifecycle.ServerInferContentLifecycleObserver
import com.solnovan.ui.lifecycle.SessionCallbackUI
import com.solnovan.ui.lifecycle.SessionExpireCause
import com.solnovan.ui.lifecycle.SessionObserver
import com.solnovan.util.ErrorUtils
import com.solnovan.util.Log
import com.solnovan.util.MediaUtil
import com.solnovan.util.MethodUtils
import com.solnovan.util.SocialImportItem
import com.solnovan.util.ToastProxy
import com.solnovan.util.UserUtils
import com.solnovan.util.WeAspectRatio
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.detachFromParent
import com.solnovan.util.displayOrGone
import com.solnovan.util.showMaxFavoritesDialog
import com.solnovan.util.events.NativeEvent
import com.solnovan.util.events.NativeEventKeys
import com.solnovan.util.events.SocialQuestionEvent
import com.solnovan.util.events.SocialQuestionEventImageType
import com.solnovan.util.events.SocialQuestionEventKeys
import com.solnovan.util.events.logFragmentEvent

import io.realm.RealmResults

/**
 * T is the presenter type built by buildPresenter; getPresenter caches one instance, while the
 * error, follow and push-deletion paths each build a fresh SILENT_COMPLETELY presenter.
 */
abstract class BaseContentFragment<T : WeShopBasePresenter<*>> : BaseFragment(),
    WeShopUICallback, ContentUI, DeletePushUI, WeSopErrorListener, SessionCallbackUI {

    /**
     * Null until the first connectivity check; onConnectionStateChanged writes CONNECTED only
     * while it is still null and writes DISCONNECTED on any failed check; showConnectionError
     * reads it to decide whether to show.
     */
    private var connectionState: ConnectionState? = null

    /**
     * Set by showConnectionError and cleared by onConnectionRestored, so the restore work (hiding
     * the error, refreshing) runs only after a connection error was actually raised.
     */
    private var connectionErrorShown = false

    /**
     * Set true by onNetworkCallCompleted on failure and not reset in this class; updateErrorView
     * drops show requests while it is true, and handleApiError uses it to choose between the error
     * view and a toast.
     */
    open var isErrorShowing: Boolean = false

    /**
     * Backing value for isNoContentShown; true only when toggleNoContentVisibility last ran in
     * SCREEN mode with its flag true.
     */
    private var noContentShown = false

    /**
     * Holds the message of the last error response passed to handleApiError, or null when that
     * response had none.
     */
    open var errorMessage: String? = null

    /**
     * Inflated without a parent in onViewCreated, or lazily in startProgressBar if that runs
     * first; its swipeRefresh is a separate view object from swipeRefreshLayout, which comes from
     * the fragment's own layout.
     */
    private lateinit var emptyViewBinding: FragmentRecyclerEmptyviewBinding

    /**
     * Looked up once in setupSwipeRefresh and nulled in onDestroyView, so callers must tolerate
     * null.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Non-null while a dialog created by showLoadingDialog is tracked; this keeps
     * showLoadingDialog from stacking a second dialog.
     */
    private var loadingDialog: LoadingDialogFragment? = null

    /**
     * Copied into the error type's isShowImage on every updateErrorView call.
     */
    open val showImage = true

    /**
     * Private and never assigned true here, so isActivityResultEnabled is false and
     * onExtraActivityResult ignores every result unless a subclass overrides that getter.
     */
    private var activityResultEnabled = false

    protected val className: String = this::class.java.name

    val userDataListener: UserDataListener by lazy { UserDataListener() }

    /**
     * Read once on first access because of lazy; later changes to the current user are not
     * reflected in this property.
     */
    val user: RealmUser? by lazy {
        RealmUserHelper.getCurrentUser()
    }

    /**
     * Each of the three interactors is fetched from the application when the fragment is
     * constructed.
     */
    val userBlockInteractor: UserBlockInteractor = WeShopApplication.getUserBlockInteractor()

    val userFollowInteractor: UserFollowInteractor = WeShopApplication.getUserFollowInteractor()

    val commentInteractor: CommentInteractor = WeShopApplication.getCommentInteractor()

    /**
     * Single slot filled by runWhenReady and returned by pendingApiCall; a newer call replaces an
     * older one.
     */
    private var retryAction: (() -> Unit)? = null

    /**
     * Counts auth-error refetches for this fragment instance and is never refilled here; for
     * example, ten AUTHORIZATION_ERROR responses each trigger a refetch, and the eleventh reports
     * session expiry instead.
     */
    private var authRetriesLeft = 10

    /**
     * Must build a new presenter on each call: besides the cached presenter, checkError,
     * followUserById and onPushDeleted each request one with SILENT_COMPLETELY.
     */
    abstract fun buildPresenter(progressPolicy: ProgressPolicy =
                                    ProgressPolicy.NOTIFY_PROGRESS): T

    /**
     * Kotlin's default lazy is synchronized, so the first getPresenter call builds the presenter
     * once and later calls reuse it.
     */
    private val presenterLazy = lazy { buildPresenter() }

    fun getPresenter(): T = presenterLazy.value

    /**
     * Runs on the UI thread and clears all three indicator forms (the swipe spinner, the panel and
     * the loading dialog) whichever one was started.
     */
    open fun stopProgressBar() {
        runActionOnUiThread {
            swipeRefreshLayout?.isRefreshing = false
            progressPanel?.visibility = View.GONE
            dismissLoadingDialog()
        }
    }

    /**
     * Sends every picked image to cropping; the cropped result comes back through
     * onExtraActivityResult under 21008, which is where onImageMediaSelected is finally called.
     */
    open fun onMediaPicked(pickedMediaUri: Uri) {
        // 21008 is the crop request handled in onExtraActivityResult
        onCropImageRequested(pickedMediaUri, WeAspectRatio.FREE, 21008)
    }

    override fun isFetchNeeded(): Boolean = true

    /**
     * The dialog is shown with tag 203, and onDialogButtonClicked ignores any
     * UploadImageDialogFragment whose tag differs.
     */
    protected fun onUploadImageRequested(minItems: Int, maxItems: Int, isIntroPicker: Boolean = false,
                               allowMultipleItems: Boolean = false, allowVideo: Boolean = false,
                               importItems: Array<SocialImportItem>,
                               omniTag: String? = null) {
        val dialog = UploadImageDialogFragment.create(minItems, maxItems,
                allowMultipleItems, allowVideo, isIntroPicker, importItems, omniTag)
        showDialogInFragment(dialog, 203)
    }

    override fun isRefreshRequired(): Boolean = false

    open val isActivityResultEnabled: Boolean
        get() = activityResultEnabled

    /**
     * Cancelled results and request codes not listed below are ignored without feedback.
     */
    override fun onExtraActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isActivityResultEnabled) return
        if (resultCode == Activity.RESULT_CANCELED) return
        when (requestCode) {
            // camera
            21000 -> {
                // The camera returns no URI here; the URI is read from the stored preference, and
                // a missing or empty value is reported through the upload-error snackbar.
                val uri = WeShopSharedPrefsManager.cameraStoreUri?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
                if (uri != null) {
                    onMediaPicked(uri)
                } else {
                    val error = WeShopSnackBars.ERROR_UPLOAD_IMAGE.snackBar
                    error.error = UploadMediaException("Camera empty uri")
                    error.showOnFragment(this)
                }
            }
            // social image pickers
            21006, 21007 -> {
                // Both picker codes expect the URI in data; a null intent or null data goes to the
                // error snackbar.
                val pickedUri = data?.data
                if (pickedUri != null) {
                    onMediaPicked(pickedUri)
                } else {
                    val error = WeShopSnackBars.ERROR_UPLOAD_IMAGE.snackBar
                    error.error = UploadMediaException("Facebook image picker "
                            + "returned null uri")
                    error.showOnFragment(this)
                }
            }
            // gallery
            102 -> {
                // let returns the Unit of the if/else, so the elvis branch runs only when data or
                // its URI is null; a non-image URI instead gets the unrecognised-media snackbar.
                data?.data?.let { uri ->
                    if (MediaUtil.isImageMedia(context, uri)) {
                        onMediaPicked(uri)
                    } else {
                        val error = WeShopMediaSnackBars.ERROR_UPLOAD_MEDIA_UNRECOGNISED.snackBar
                        val message = "Image picker returned an invalid media uri on pick:" +
                                " ${data.data}"
                        error.error = UploadMediaException(message)
                        error.showOnFragment(this)
                    }
                } ?: WeShopSnackBars.ERROR_UPLOAD_MEDIA.snackBar.showOnFragment(this)
            }
            // cropped image
            21008 -> {
                // A null model means the crop intent could not be turned into a stored photo
                // model, and that case is reported as unrecognised media.
                val model = MediaUtil.getAndStoreCropPhotoModelFromIntent(context, data)
                if (model != null) {
                    onImageMediaSelected(model)
                } else {
                    val error = WeShopMediaSnackBars.ERROR_UPLOAD_MEDIA_UNRECOGNISED.snackBar
                    // Typed as Any so the message can hold either the returned Uri or an empty
                    // string when the intent carried no data.
                    val pickedMediaUri: Any = data?.data ?: ""
                    val message = "Image picker returned an invalid media uri on pick: $pickedMediaUri"
                    error.error = UploadMediaException(message)
                    error.showOnFragment(this)
                }
            }
        }
    }

    /**
     * Exposes the action last stored by runWhenReady, or null if none was stored.
     */
    override fun pendingApiCall(): (() -> Unit)? = retryAction

    override fun isContentLoaded(): Boolean = true

    override fun onContentReady() {}

    //region Getters
    open val errorView: WeShopErrorView?
        get() = view?.findViewById(R.id.weShopError)

    /**
     * Null by default, which lets startProgressBar use the caller's type; a non-null override
     * always takes precedence over it.
     */
    open val progressBarType: ProgressBarType?
        get() = null

    open val noContentView: View?
        get() = view?.findViewById(R.id.noContent)

    open val noContentTextView: TextView?
        get() = view?.findViewById(R.id.noContentText)

    open val noContentTitleView: TextView?
        get() = view?.findViewById(R.id.noContent_title_text)

    open val noContentSubtitleView: TextView?
        get() = view?.findViewById(R.id.noContent_subtitle_text)

    open val noContentButton: Button?
        get() = view?.findViewById(R.id.noContentButton)

    open val noContentTextButtonView: TextView?
        get() = view?.findViewById(R.id.noContentTextButton)

    open val noContentActionTextView: TextView?
        get() = view?.findViewById(R.id.noContentActionText)

    open val noContentImageView: ImageView?
        get() = view?.findViewById(R.id.noContentImage)

    /**
     * Reflects the last toggleNoContentVisibility call and gates updateErrorView's early return.
     */
    open val isNoContentShown: Boolean
        get() = noContentShown

    /**
     * SCREEN uses the in-layout views, TOAST shows the message as a toast, and NONE only hides the
     * no-content view.
     */
    open val noContentMode: NoContentMode
        get() = NoContentMode.SCREEN

    open val progressPanel: View?
        get() = view?.findViewById(R.id.progressPanel)

    /**
     * Called once from setupSwipeRefresh after the view exists; override it when the layout uses a
     * different id.
     */
    open fun findSwipeRefreshLayout(): SwipeRefreshLayout? {
        return view?.findViewById(R.id.swipeRefresh)
    }
    //endregion

    //region fragment lifecycle callbacks
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated here so startProgressBar and isLoadingVisible can read its swipeRefresh state.
        emptyViewBinding = FragmentRecyclerEmptyviewBinding.inflate(layoutInflater)
        setupSwipeRefresh()
    }

    /**
     * Makes sure no spinner, panel or loading dialog survives past onStop.
     */
    override fun onStop() {
        super.onStop()
        dismissLoadingDialog()
        stopProgressBar()
    }

    private fun onRefreshRequested() {
        refreshContent()
    }

    /**
     * Re-evaluates connectivity on every resume so that changes made while paused either show the
     * connection error or trigger the restore and refresh.
     */
    override fun onResume() {
        super.onResume()
        checkConnection()
    }

    override fun createContentLifecycleObservers(): Array<LifecycleObserver> {
        return arrayOf(ServerInferContentLifecycleObserver(this))
    }

    /**
     * Session and logout-push observers are attached to the fragment lifecycle once per creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(SessionObserver(this))
        lifecycle.addObserver(DeletePushOnLogoutObserver(this))
    }

    /**
     * Detaches the swipe refresh view and drops the field so the fragment keeps no reference to
     * the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshLayout?.also {
            it.detachFromParent()
            swipeRefreshLayout = null
        }
    }

    /**
     * Forgets the dialog reference so a reattached fragment creates a fresh one in
     * showLoadingDialog.
     */
    override fun onDetach() {
        super.onDetach()
        loadingDialog = null
    }
    //endregion

    open fun shouldShowSwipeRefresh() = true

    /**
     * A null or blank shortLink counts as failure and goes through onDataLoadFailure, which
     * reports response code -1.
     */
    override fun onResultsLoaded(apiResults: ApiResults?) {
        val shortLink = apiResults?.shortLink
        if (shortLink.isNullOrBlank()) {
            onDataLoadFailure()
        } else {
            shareUrl(shortLink)
        }
    }

    /**
     * Logs the share event with the URL before asking the navigator to open sharing; it does
     * nothing when the link is null.
     */
    open fun shareUrl(shortLink: String?) {
        if (shortLink == null) return
        logFragmentEvent(NativeEvent.SHARE, mapOf(
                NativeEventKeys.URL.key to shortLink
        ))

        getFragmentNavigator(this)?.goToShare(context, shortLink)
    }

    override fun onDataLoadError(error: ErrorResponse?, responseCode: Int,
                                 serverError: ClientError?, callerIsPolling: Boolean) {
        checkError(error, responseCode, serverError, callerIsPolling)
    }

    /**
     * Passes -1 with no error body, so checkError skips the 400–599 branch and goes to error
     * inference.
     */
    override fun onDataLoadFailure(callerIsPolling: Boolean) {
        onDataLoadError(null, -1, null, callerIsPolling)
    }

    /**
     * The cast to UIPresenter throws if a subclass's presenter is not one. Codes 400 to 599
     * request SERVER_ERROR outage info and go to handleApiError without network inference; for
     * example, a 503 never reaches ErrorUtils.inferError here, while the -1 from onDataLoadFailure
     * does.
     */
    private fun checkError(response: ErrorResponse?, httpCode: Int,
                           clientError: ClientError?, debugOnlyNotification: Boolean) {
        val presenter = buildPresenter(ProgressPolicy.SILENT_COMPLETELY) as UIPresenter<*>
        if (httpCode in 400..599) {
            presenter.getOutageInfo(OutageErrorType.SERVER_ERROR) {
                handleApiError(response, httpCode, clientError, debugOnlyNotification)
            }
            handleApiError(response, httpCode, clientError, debugOnlyNotification)
            return
        }

        val errorType = ErrorUtils.inferError(response, httpCode, clientError)

        // A timeout handles the error only in the outage-info callback; every other network error
        // shows the connection error and skips handleApiError.
        if (errorType is NetworkError) {
            if (errorType == NetworkError.CONNECTION_TIMEOUT) {
                presenter.getOutageInfo(OutageErrorType.TIMEOUT_ERROR) {
                    handleApiError(response, httpCode, clientError, debugOnlyNotification)
                }
            } else {
                showConnectionError()
            }
            return
        }
        handleApiError(response, httpCode, clientError, debugOnlyNotification)
    }

    /**
     * Checks run in a fixed order: auth retry, then logout or suspension, then favorites limit,
     * then the generic error display. Each handled case returns, so a later check never runs for
     * an earlier match.
     */
    private fun handleApiError(error: ErrorResponse?, responseCode: Int,
                               serverError: ClientError?, callerIsPolling: Boolean) {
        errorMessage = error?.message
        val errorType = ErrorUtils.inferError(error, responseCode, serverError)

        // When shouldRetryAuth is false, an authorization error falls through to the later checks
        // and normally ends as the generic error display.
        if (errorType == WeShopServerError.AUTHORIZATION_ERROR && shouldRetryAuth()) {
            if (authRetriesLeft > 0) {
                // Spends one retry and refetches with visible progress; the refetch is empty
                // unless a subclass overrides fetchDataFromServer.
                authRetriesLeft--
                fetchDataFromServer(ProgressPolicy.NOTIFY_PROGRESS)
            } else {
                // If the host is not a BaseActivity, the cast yields null and no session expiry is
                // reported.
                val baseActivity = activity as? BaseActivity?
                baseActivity?.onSessionExpired(SessionExpireCause.UNABLE_TO_RETRIEVE_TOKEN_AND_REFRESH_FAILURE)
            }
            return
        }

        // if it doesn't have a token when it shouldn't lets disconnect the user
        if ((errorType == WeShopHttpError.LOGGED_OUT || errorType == WeShopServerError.USER_SUSPENDED) && shouldNotifyOnSessionExpire()
        ) {
            // Ends the session through this fragment's SessionCallbackUI handling and shows no
            // error view.
            onSessionExpired(SessionExpireCause.LOGGED_OUT_FROM_API)
            return
        }

        if (errorType == WeShopServerError.MAX_FAVORITES_REACHED) {
            // The favorites limit has its own dialog and never reaches the error view.
            showMaxFavoritesDialog()
            return
        }

        // otherwise, lets just display an error if needed
        val errorDetail = WeShopErrorDetail(responseCode, error?.errorCode)
        // The detail carries the HTTP code and the server's error code to the error view.
        val errorTypeUI = WeShopErrorType.ERROR
        errorTypeUI.errorDetail = errorDetail

        // if there's no error showing, show one anyways
        if (!isErrorShowing) {
            // With no error marked as showing, the guard in updateErrorView passes and the error
            // view is shown.
            updateErrorView(errorTypeUI, true)
        } else {
            // if the error view is already visible, update it; otherwise show a toast
            if (errorView?.visibility == View.VISIBLE) {
                // With isErrorShowing true, updateErrorView returns immediately unless
                // isNoContentShown is true, so this call changes the view only in that case.
                updateErrorView(errorTypeUI, true)
            } else {
                // Reached when an error is flagged but the error view is not visible; the toast is
                // suppressed if the activity's current toast is still showing.
                showErrorToast(errorType, callerIsPolling)
            }
        }
    }

    /**
     * Forwards the token only when the host is a BaseContentActivity.
     */
    override fun onTokenRefreshed(token: WeShopOauth2AccessToken?) {
        val activity = activity as? BaseContentActivity<*>?
        activity?.onTokenRefreshed(token)
    }

    /**
     * Calls clearGoogleSignInApi whatever the value of isInvalidated.
     */
    override fun onSessionStateChanged(isInvalidated: Boolean) {
        clearGoogleSignInApi()
    }

    override fun onTermsLoaded(info: TsncsRequestData) {
        getFragmentNavigator(this)?.goToTermsAndConditions(activity, info, 1010)
    }

    fun isFragmentAdded(): Boolean {
        return isAdded
    }

    /**
     * For example, showProgress(false) counts as success and therefore always stops the progress
     * bar.
     */
    override fun showProgress(showProgress: Boolean, type: ProgressPolicy) {
        // Observers report a failed request as true and a successful one as false.
        onNetworkCallCompleted(!showProgress, type)
    }

    /**
     * On failure the error flag is set and the error view hidden; progress stops on every success,
     * but on failure only when the policy has displayProgressEnd.
     */
    open fun onNetworkCallCompleted(success: Boolean, progressPolicy: ProgressPolicy) {
        if (!success) {
            isErrorShowing = true
            errorView?.hide()
        }
        if (progressPolicy.displayProgressEnd || success) {
            stopProgressBar()
        }
    }

    /**
     * Any state other than CONNECTED, including unknown ones, counts as disconnected.
     */
    fun isDisconnected(): Boolean {
        return getConnectionState() != ConnectionState.CONNECTED
    }

    protected fun setSwipeRefreshEnabled(enabled: Boolean) {
        swipeRefreshLayout?.isEnabled = enabled
    }

    /**
     * The enabled flag and the refresh listener both follow shouldShowSwipeRefresh, so when it
     * returns false the view is disabled and has no listener.
     */
    private fun setupSwipeRefresh() {
        swipeRefreshLayout = findSwipeRefreshLayout()
        setSwipeRefreshEnabled(shouldShowSwipeRefresh())
        if (shouldShowSwipeRefresh()) {
            swipeRefreshLayout?.setOnRefreshListener { onRefreshRequested() }
        }
    }

    /**
     * Shows progress first and then fetches; since fetchDataFromServer is empty here, a subclass
     * must override it for a refresh to load anything.
     */
    open fun refreshContent() {
        startLoading()
        fetchDataFromServer(ProgressPolicy.NOTIFY_PROGRESS)
    }

    override fun fetchDataFromServer(policy: ProgressPolicy) {}

    override fun startLoading() {
        startProgressBar()
    }

    /**
     * Only stores the action; this class never invokes it and only hands it out through
     * pendingApiCall.
     */
    override fun runWhenReady(call: (() -> Unit)?) {
        retryAction = call
    }

    override fun canLoadMore() = true

    override fun onMessageShown(message: String?) {}

    /**
     * Pushes the current state through onConnectionStateChanged, so a connected check can trigger
     * onConnectionRestored and its refresh.
     */
    fun checkConnection() {
        onConnectionStateChanged(getConnectionState())
    }

    open fun startDefaultProgress() {
        runActionOnUiThread {
            startRefreshIndicator()
        }
    }

    /**
     * Starts a bar only if the policy asks to show progress at start; the matching stop is
     * governed by displayProgressEnd in onNetworkCallCompleted.
     */
    override fun setProgressBar(progressPolicy: ProgressPolicy, progressBarType: ProgressBarType?) {
        if (progressPolicy.displayProgressStart) {
            startProgressBar(progressBarType)
        }
    }


    private fun startRefreshIndicator() {
        // The posted block rereads the field, so if onDestroyView nulls it before the block runs,
        // the call is skipped.
        swipeRefreshLayout?.post { swipeRefreshLayout?.isRefreshing = true }
    }

    protected open fun shouldShowNoContent() = true

    /**
     * Skipped when the fragment is not added; otherwise shouldShowNoContent decides whether the
     * no-content state is shown.
     */
    override fun hideProgress() {
        if (!isAdded) return

        toggleNoContentVisibility(shouldShowNoContent())
    }

    /**
     * May run before onViewCreated, hence the lazy inflation of the binding inside.
     */
    open fun startProgressBar(progressBarType: ProgressBarType? =
                                  ProgressBarType.SWIPE_REFRESH) {
        runActionOnUiThread {
            if (!::emptyViewBinding.isInitialized) {
                emptyViewBinding = FragmentRecyclerEmptyviewBinding.inflate(layoutInflater)
            }

            // a fragment-defined bar type wins; otherwise fall back to the panel
            // while the content isn't loaded and nothing is refreshing
            var barType = this.progressBarType ?: progressBarType
            // For example, with no overridden progressBarType, isContentLoaded overridden to false
            // and the binding not refreshing, a SWIPE_REFRESH request becomes PANEL; with the
            // default isContentLoaded of true, the caller's type stands.
            if (this.progressBarType == null && !isContentLoaded()) {
                if (!emptyViewBinding.swipeRefresh.isRefreshing) {
                    barType = ProgressBarType.PANEL
                }
            }
            // A null type and SWIPE_REFRESH both reach the else branch and use the swipe refresh
            // spinner.
            when (barType) {
                ProgressBarType.PANEL -> {
                    // The binding's refresh flag is cleared through post before showing the panel
                    // or the dialog.
                    emptyViewBinding.swipeRefresh.post { emptyViewBinding.swipeRefresh.isRefreshing = false }
                    progressPanel?.visibility = View.VISIBLE
                }
                ProgressBarType.DIALOG -> {
                    emptyViewBinding.swipeRefresh.post { emptyViewBinding.swipeRefresh.isRefreshing = false }
                    showLoadingDialog()
                }
                ProgressBarType.NONE -> {
                    // do nothing
                }
                else -> startDefaultProgress()
            }
        }
    }

    /**
     * True if any of the three indicator forms is active; the loading dialog counts only while
     * isVisible is true.
     */
    protected open fun isLoadingVisible(): Boolean {
        return (emptyViewBinding.swipeRefresh.isRefreshing
                || loadingDialog?.isVisible ?: false || progressPanel?.visibility == View.VISIBLE)
    }

    open fun toggleNoContentVisibility(progressVisible: Boolean) {
        val mode = noContentMode
        // TOAST and NONE always leave noContentShown false, which keeps updateErrorView's guard
        // from treating them as empty screens.
        noContentShown = mode == NoContentMode.SCREEN && progressVisible
        when (mode) {
            NoContentMode.SCREEN -> {
                noContentView?.visibility = if (!progressVisible) View.GONE else View.VISIBLE
                // When hiding, it returns before any content hook is queried.
                if (!progressVisible) return

                // Each element is filled from its hook; because all hooks return null by default,
                // subclasses decide which parts appear.
                noContentTitleView?.displayOrGone(getNoContentTitle())
                noContentSubtitleView?.displayOrGone(getNoContentSubtitle())
                noContentTextView?.displayOrGone(resolveNoContentMessage())
                noContentActionTextView?.displayOrGone(resolveNoContentActionText()) {
                    onNoContentActionTextClick()
                }

                noContentImageView?.displayOrGone(getNoContentImageRes())
                noContentButton?.displayOrGone(getNoContentButtonRes()) {
                    onNoContentButtonClick()
                }
                noContentTextButtonView?.displayOrGone(getNoContentTextButtonRes()) {
                    onNoContentTextButtonClick()
                }
            }
            NoContentMode.TOAST -> {
                noContentView?.visibility = View.GONE
                // The resolved message may be null when neither hook supplies text.
                resolveNoContentMessage().showToast(context = context)
            }
            NoContentMode.NONE -> noContentView?.visibility = View.GONE
        }
    }

    protected open fun onNoContentButtonClick() {}

    protected open fun onNoContentTextButtonClick() {}

    protected open fun onNoContentActionTextClick() {}

    /**
     * The no-content hooks below all default to null; resource ids take precedence over the
     * plain-text hooks where both exist.
     */
    protected open fun getNoContentTextButtonRes(): Int? {
        return null
    }

    protected open fun getNoContentTitle(): String? {
        return null
    }

    protected open fun getNoContentSubtitle(): String? {
        return null
    }

    protected open fun getNoContentButtonRes(): Int? {
        return null
    }

    protected open fun getNoContentActionTextRes(): Int? {
        return null
    }

    protected open fun getNoContentTextRes(): Int? {
        return null
    }

    protected open fun getNoContentImageRes(): Int? {
        return null
    }

    protected open fun getNoContentText(): CharSequence? {
        return null
    }

    protected open fun getNoContentActionText(): CharSequence? {
        return null
    }

    /**
     * The flag is passed as show to updateErrorView. For example, if connectionState is still null
     * it differs from CONNECTED and the error is shown; if it is CONNECTED and the error view is
     * hidden, the call hides instead.
     */
    open fun showConnectionError() {
        var showToast = connectionState != ConnectionState.CONNECTED
        if (errorView?.visibility == View.VISIBLE) {
            showToast = true
        }
        updateErrorView(WeShopErrorType.CONNECTION_ERROR, showToast)
        connectionErrorShown = true
    }

    /**
     * Does nothing unless a connection error was raised; otherwise it hides the error, optionally
     * refreshes, and clears the flag so this runs once per outage.
     */
    open fun onConnectionRestored() {
        if (connectionErrorShown) {
            updateErrorView(WeShopErrorType.CONNECTION_ERROR, false)
            if (shouldRefreshOnReconnect()) refreshContent()
            connectionErrorShown = false
        }
    }

    open fun shouldRefreshOnReconnect(): Boolean {
        return true
    }

    open fun shouldRetryAuth(): Boolean {
        return true
    }

    private fun getConnectionState(): ConnectionState {
        return ConnectionChecker.getConnectionState(context)
    }

    /**
     * Only the first connected check records CONNECTED; a failed check records DISCONNECTED before
     * showing the error, so showConnectionError sees it.
     */
    private fun onConnectionStateChanged(state: ConnectionState) {
        if (state == ConnectionState.CONNECTED) {
            onConnectionRestored()
            if (connectionState == null) connectionState = ConnectionState.CONNECTED
        } else {
            connectionState = ConnectionState.DISCONNECTED
            this.showConnectionError()
        }
    }

    /**
     * The string resource wins; plain text is used only when non-empty, so an empty CharSequence
     * gives null just like a missing one.
     */
    private fun resolveNoContentMessage(): CharSequence? {
        getNoContentTextRes()?.let {
            return getString(it)
        }
        getNoContentText()?.let {
            if (it.isNotEmpty()) return it
        }
        return null
    }

    /**
     * Same precedence as resolveNoContentMessage, applied to the action text hooks.
     */
    private fun resolveNoContentActionText(): CharSequence? {
        getNoContentActionTextRes()?.let {
            return getString(it)
        }
        getNoContentActionText()?.let {
            if (it.isNotEmpty()) return it
        }
        return null
    }

    /**
     * Called back from the error view; a connection error rechecks connectivity, which refreshes
     * through onConnectionRestored if the device is back online, and any other error refreshes
     * directly.
     */
    override fun onError(errorType: WeShopErrorType) {
        if (errorType === WeShopErrorType.CONNECTION_ERROR) {
            checkConnection()
        } else {
            refreshContent()
        }
    }

    /**
     * Show requests are dropped while an error is flagged, unless the no-content screen is up;
     * hide requests always proceed. The showImage setting is applied before either branch.
     */
    private fun updateErrorView(errorType: WeShopErrorType?, show: Boolean) {
        if (show && isErrorShowing && !isNoContentShown) return
        errorType?.isShowImage = showImage
        if (show) {
            onBeforeErrorShown()
            errorView?.showError(errorType, this)
        } else {
            onBeforeErrorHidden()
            errorView?.hide(errorType)
        }
    }

    open fun onBeforeErrorHidden() {}

    open fun onBeforeErrorShown() {}

    /**
     * Opens the customer support link string in the in-app browser through the host activity.
     */
    override fun onRetry() {
        goToUrlInternal(getString(R.string.customer_support_link))
    }

    /**
     * A subclass message from getCustomErrorMessage overrides the generic text; only one toast is
     * tracked per activity, so while its current toast is showing, a new one is not created.
     */
    open fun showErrorToast(errorType: WeShopBaseError?, callerIsPolling: Boolean) {
        if (errorType == null || !isAdded) return
        val activity = activity as? BaseActivity? ?: return
        val toastMessage = getCustomErrorMessage(errorType) ?: ErrorUtils
                .getDisplayMessageFromError(errorType, context,
                        callerIsPolling)
        val toast = activity.getToastProxy()
        if (toast == null || !toast.isShowing) {
            val newToast = ToastProxy.makeText(context, toastMessage)
            activity.setToastProxy(newToast)
            newToast.show()
        }
    }

    open fun getCustomErrorMessage(errorType: WeShopBaseError?): String? = null

    /**
     * trySilent swallows a failed dismissal, and in that case loadingDialog stays set. Pending
     * child transactions are flushed even when no dialog exists, so the removal takes effect
     * before later code runs.
     */
    protected fun dismissLoadingDialog() {
        runActionOnUiThread {
            loadingDialog?.let {
                MethodUtils.trySilent {
                    it.dismissAllowingStateLoss()
                    loadingDialog = null
                }
            }
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Skipped for a blank token or when a token deletion is already in progress according to the
     * shared preferences flag.
     */
    override fun onPushDeleted(token: String) {
        if (!WeShopSharedPrefsManager.isDeletingToken && !token.isBlank()) {
            buildPresenter(ProgressPolicy.SILENT_COMPLETELY).deleteNotificationToken(token)
        }
    }

    /**
     * Shown with tag 202; the null check prevents duplicates until dismissLoadingDialog or
     * onDetach clears the field.
     */
    protected fun showLoadingDialog() {
        runActionOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogFragment.newInstance()
                showDialogInFragment(loadingDialog, 202)
            }
        }
    }

    /**
     * Both launchers delegate to the host and do nothing when it is not a BaseActivity.
     */
    protected fun launchImagePicker(requestCode: Int, isIntroPicker: Boolean,
                                    hasVideoOption: Boolean) {
        val activity = activity as? BaseActivity?
        activity?.openGallery(requestCode, isIntroPicker, hasVideoOption)
    }

    protected fun launchCamera(requestCode: Int) {
        val activity = activity as? BaseActivity?
        activity?.launchCamera(requestCode)
    }

    /**
     * Queries stored terms through the UI binder helper and returns its results, which may be
     * null.
     */
    protected fun getTermsResults(): RealmResults<RealmTerms>? {
        return RealmUIBinderHelper.getResults(RealmUIQueryInfo(RealmTerms::class.java))
    }

    /**
     * Acts only on an upload dialog whose button index maps to an UploadAdapterItem and whose tag
     * is 203. The request codes come from the dialog, and a negative code shows the upload-error
     * snackbar instead of launching anything.
     */
    override fun onDialogButtonClicked(dialog: BaseDialogFragment, which: Int) {
        super.onDialogButtonClicked(dialog, which)
        if (dialog !is UploadImageDialogFragment) return
        val item = UploadAdapter.UploadAdapterItem.fromOrdinal(which) ?: return
        if (dialog.dialogTag != 203) return
        when (item) {
            UploadAdapter.UploadAdapterItem.TAKE_PHOTO -> {
                val requestCode = dialog.getCustomCameraCode()
                if (requestCode > -1) {
                    launchCamera(requestCode)
                } else {
                    WeShopSnackBars.ERROR_UPLOAD_IMAGE.snackBar.showOnFragment(this)
                }
                // Each branch logs the analytics event even when the launch failed because of a
                // negative code.
                logImageSelected(SocialQuestionEventImageType.CAPTURE_PHOTO)
            }
            UploadAdapter.UploadAdapterItem.IMPORT_IMAGE -> {
                val requestCode = dialog.getCustomPickCode()
                if (requestCode > -1) {
                    launchImagePicker(requestCode, false, dialog.isAllowedVideo())
                } else {
                    WeShopSnackBars.ERROR_UPLOAD_IMAGE.snackBar.showOnFragment(this)
                }
                logImageSelected(SocialQuestionEventImageType.UPLOAD_PHOTO)
            }
            UploadAdapter.UploadAdapterItem.IMPORT_PATTERN -> {
                val requestCode = dialog.getCustomPickCode()
                if (requestCode > -1) {
                    getFragmentNavigator(this)?.goToPatternPicker(context, requestCode)
                } else {
                    WeShopSnackBars.ERROR_UPLOAD_IMAGE.snackBar.showOnFragment(this)
                }
                logImageSelected(SocialQuestionEventImageType.DEFAULT_PHOTO)
            }
            else -> {}
        }
    }

    /**
     * Cancel and dismiss are split into separate hooks, and only for upload dialogs.
     */
    override fun onDialogCanceled(dialog: WeShopAlertDialogFragment) {
        super.onDialogCanceled(dialog)
        if (dialog is UploadImageDialogFragment) {
            onUploadDialogCanceled()
        }
    }

    override fun onDialogDismissed(dialog: WeShopAlertDialogFragment) {
        super.onDialogDismissed(dialog)
        if (dialog is UploadImageDialogFragment) {
            onUploadDialogDismissed()
        }
    }

    open fun onUploadDialogCanceled() {}

    open fun onUploadDialogDismissed() {}

    /**
     * The selected id is logged and then opened as a URL.
     */
    override fun onIdSelected(id: String?) {
        logFragmentEvent(NativeEvent.CLICKED_BUY, mapOf(
                NativeEventKeys.URL.key to id
        ))

        goToUrlInternal(id)
    }

    /**
     * Does nothing when the host is not a BaseContentActivity.
     */
    fun goToUrlInternal(url: String?, accessToken: String? = null, isLoggedInWebVersion: Boolean = false) {
        val activity = activity as? BaseContentActivity<*>?
        activity?.goToUrlInternal(url, accessToken, isLoggedInWebVersion)
    }

    private fun logImageSelected(uploadType: SocialQuestionEventImageType) {
        logFragmentEvent(SocialQuestionEvent.QUESTION_IMAGE_SELECTED, mapOf(
                SocialQuestionEventKeys.MEDIA_TYPE.key to uploadType.type
        ))
    }

    //region Follow functionality
    protected fun followUser(user: User?, followed: Boolean, buyListCreationCallback: (() -> Unit)?) {
        // Passes buyListCreationCallback through as doOnComplete.
        followUserById(user?.id, followed, buyListCreationCallback)
    }

    /**
     * UserUtils.handleFollow runs even for a null id. A presenter that is not a UIPresenter only
     * logs an error. doOnComplete is invoked right after this method's calls return, in every
     * branch, including a null id.
     */
    protected fun followUserById(userId: String?, followed: Boolean, doOnComplete: (() -> Unit)?) {
        UserUtils.handleFollow(context, userId)

        userId?.let {
            val presenter = buildPresenter(ProgressPolicy.SILENT_COMPLETELY) as? UIPresenter<*>?
            if (presenter == null) {
                Log.e(javaClass.name, "Tried to follow from a fragment whose presenter isn't an instance of UIPresenter. Please check")
            } else if (followed) {
                presenter.followUser(it)
            } else {
                presenter.unfollowUser(it)
            }
        }

        doOnComplete?.invoke()
    }

    //endregion

    companion object {}

    /**
     * Chosen through noContentMode and handled by toggleNoContentVisibility.
     */
    enum class NoContentMode {
        SCREEN,
        TOAST,
        NONE
    }
}

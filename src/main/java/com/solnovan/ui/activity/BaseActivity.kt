/*
 * Provides the shared base for the app's screens. On creation it sends a logged-out, non-guest
 * SessionActivity back to the launcher; otherwise it attaches the auto-disposable, applies
 * orientation and status bar settings and wires keyboard and lifecycle observers. Camera, gallery
 * and crop requests first check permissions. When a permission is missing, the request details are
 * saved in shared preferences and onRequestPermissionsResult replays the request once the
 * permission is granted. Session expiry, activity results, dialog buttons, deep links and realm
 * outage checks are handled here, and subclasses can adjust the behaviour through the open hooks.
 */
package com.solnovan.ui.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.lokalise.sdk.LokaliseContextWrapper
import com.solnovan.R
import com.solnovan.CommonsApplication
import com.solnovan.WeShopApplication
import com.solnovan.deeplink.DeepLinksUtil
import com.solnovan.exception.SessionExpiredException
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaModel
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.presenter.interval.AutoDisposable
import com.solnovan.realm.RealmOutageHelper
import com.solnovan.ui.WeShopMediaSnackBars
import com.solnovan.ui.dispatchActivityResultToFragments
import com.solnovan.ui.findActivityFragment
import com.solnovan.ui.isLightStatusBar
import com.solnovan.ui.requestPermissions
import com.solnovan.ui.showDialogNavigatingOnDismiss
import com.solnovan.ui.showOkDialog
import com.solnovan.ui.showOnActivity
import com.solnovan.ui.showToastResource
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.lifecycle.SessionExpireCause
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.DisplayUtil
import com.solnovan.util.GuestUtils
import com.solnovan.util.KeyboardManager
import com.solnovan.util.KeyboardObservableUI
import com.solnovan.util.Log
import com.solnovan.util.MediaUtil
import com.solnovan.util.RectInfo
import com.solnovan.util.RequestCropperInfo
import com.solnovan.util.SessionUtil
import com.solnovan.util.ShortcutUtils
import com.solnovan.util.ToastProxy
import com.solnovan.util.UriUtils
import com.solnovan.util.WeAspectRatio
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.permission.PermissionFunctionality
import com.solnovan.util.permission.PermissionsHelper

/**
 * This class provides common behavior for application Activities: session expiry handling, keyboard state
 * forwarding, permission requests for the camera, gallery and image cropping flows, deep links and
 * realm outage notices.
 */
abstract class BaseActivity : AppCompatActivity(), BaseFragment.Listener, AlertDialogListener {

    /**
     * Holds the last Snackbar passed to setSnackbar, and getSnackbar returns it; it stays null
     * until setSnackbar is first called.
     */
    private var snackbar: Snackbar? = null
    /**
     * Stays null until initGoogleSignIn builds the client.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Set only through setToastProxy; it can be reset to null.
     */
    private var toastProxy: ToastProxy? = null
    /**
     * A one-shot action that the next onResume runs and then clears.
     */
    private var pendingResumeAction: (() -> Unit)? = null

    //Flexible ID for Fragment containers
    private var fragmentContainerId = R.id.fragment_container

    /**
     * Created on first access and reused for the rest of the activity's life.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    /**
     * In this class it is only used by initKeyboardObservable, so it is created only when
     * isKeyboardObservable returns true.
     */
    private val keyboardManager: KeyboardManager by lazy {
        KeyboardManager(this)
    }

    /**
     * Attached to the lifecycle in onCreate and detached in checkRealmOutage when an active outage
     * is found.
     */
    private val autoDisposable = AutoDisposable()

    /**
     * Wraps the base context with the Lokalise library's context wrapper so that its translations are
     * applied, and installs split compatibility on the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        // The wrap happens before super.attachBaseContext, so the activity's base context is the
        // wrapped one.
        val appContext: ContextWrapper = LokaliseContextWrapper.wrap(newBase)
        super.attachBaseContext(appContext)
        // Runs after super so the split install is applied to the same wrapped context the
        // activity uses.
        SplitCompat.installActivity(appContext)
    }

    /**
     * Returns null when the current layout has no view with the toolbarDefault id.
     */
    open fun getDefaultToolbar(): Toolbar? {
        return findViewById(R.id.toolbarDefault)
    }

    /**
     * Defaults to false, so keyboard state is not observed unless a subclass overrides this.
     */
    open fun isKeyboardObservable() = false

    /**
     * Override this method in order to define a different requested orientation for the current [BaseActivity]
     */
    open fun getDefaultOrientation() = DisplayUtil.getStaticOrientationForFormFactor()

    /**
     * Setting requestedOrientation can throw IllegalStateException on some Android versions, for
     * example for translucent activities on Android 8.0. The exception is swallowed so onCreate
     * can continue.
     */
    private fun applyRequestedOrientation() {
        try {
            requestedOrientation = getDefaultOrientation()
        } catch (ex: IllegalStateException) {
            //The orientation could not be applied, keep the current one
        }
    }

    /**
     * Forwards keyboard state changes to the current fragment and to this activity when they observe them.
     */
    private fun initKeyboardObservable() {
        if (isKeyboardObservable()) {
            // The fragment is notified before the activity. If status() returns null, nothing is
            // subscribed.
            keyboardManager.status()?.subscribe { state ->
                (findActivityFragment() as? KeyboardObservableUI)?.onKeyboardStateChange(state)
                (this as? KeyboardObservableUI)?.onKeyboardStateChange(state)
            }
        }
    }

    /**
     * Override this method to return an observer that is added to this activity's lifecycle on creation.
     */
    open fun createLifecycleObserver(): LifecycleObserver? {
        return null
    }

    /**
     * Return the [View] that is the container of all child [View]s of the Activity.
     */
    fun getContentChildView(): View? {
        // The first child of the content frame is the root view set by setContentView. The result
        // is null before any content is set.
        return this.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
    }

    fun getGoogleSignInClient(): GoogleSignInClient? {
        return googleSignInClient
    }

    fun getSnackbar(): Snackbar? {
        return snackbar
    }

    /**
     * Clears the session before the dialog is shown and the expiry is logged, so the data is
     * already gone while the dialog is visible.
     */
    private fun handleSessionExpired(cause: SessionExpireCause) {
        val shouldSignRefreshOauthToken: Boolean = true
        clearSessionData(shouldSignRefreshOauthToken)
        showSessionExpiredError()
        logSessionExpired(cause)
    }

    private fun showSessionExpiredError() {
        // Only SessionActivity subclasses show the dialog; other activities just clear the session
        // and log.
        if (this is SessionActivity) {
            //1006: tag of the session expired dialog
            showOkDialog(timeKey = 1006,
                    message = getString(R.string.error_session_expired))
        }
    }

    private fun logSessionExpired(cause: SessionExpireCause) {
        // Uses the runtime subclass name as the tag, so the log shows which screen saw the expiry.
        val tag = this::class.java.name
        Log.e(tag, throwable = SessionExpiredException("Session expired. Cause: ${cause.readableMessage}"))
    }

    fun getToastProxy(): ToastProxy? {
        return toastProxy
    }

    fun getAutoDisposable() = autoDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A SessionActivity opened with no logged-in user and no guest is restarted at the
        // launcher with the session expired message. The early return skips the rest of setup, so
        // the auto-disposable and lifecycle observer are not attached.
        if (this is SessionActivity && !SessionUtil.userIsLoggedIn() && !GuestUtils.userIsGuest()) {
            restartApp(getString(R.string.error_session_expired))
            finish()
            return
        }

        // Binds the auto-disposable to this activity's lifecycle before any subscriptions are made
        // below.
        autoDisposable.attach(lifecycle)
        clearLightStatusBar()
        applyRequestedOrientation()
        initKeyboardObservable()
        // The observer is added after the keyboard subscription, and only when a subclass returns
        // one.
        createLifecycleObserver()?.let {
            lifecycle.addObserver(it)
        }

        // Runs on every onCreate call while a user is logged in, including when the activity is
        // recreated.
        if (SessionUtil.userIsLoggedIn()) {
            onUserLoggedIn()
        }
    }

    /**
     * Allows to execute instructions or any other sort of logic once the user has logged in.
     *
     * Override this method in case behaviour needs to be adapted to run on the event of when the
     * user is logged in.
     */
    open fun onUserLoggedIn() {
        //Do nothing by default
    }

    /**
     * While refreshingOauthLock is set, expiry is ignored. Otherwise it is handled when
     * termsReceivedLock is false or this is a TsncsActivity. For example, with refreshingOauthLock
     * false and termsReceivedLock true in an ordinary activity, no branch matches and nothing
     * happens.
     */
    override fun onSessionExpired(cause: SessionExpireCause) {
        when {
            CommonsSharedPrefsManager.refreshingOauthLock -> {
                //do nothing
            }
            (!CommonsSharedPrefsManager.termsReceivedLock || this is TsncsActivity) -> {
                handleSessionExpired(cause)
            }
        }
    }

    /**
     * Replaces any earlier pending action; passing null cancels it.
     */
    fun setPendingResumeAction(action: (() -> Unit)?) {
        pendingResumeAction = action
    }

    override fun onResume() {
        super.onResume()
        // The action runs once and is then cleared. If the action calls setPendingResumeAction
        // itself, the next line removes what it set.
        pendingResumeAction?.invoke()
        pendingResumeAction = null
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // These codes match the ones passed by openGallery (1007), launchCamera (1008) and
        // cropImage (1009). Each branch re-checks the permission and then replays the saved
        // request.
        when (requestCode) {
            //gallery storage permission request
            1007 -> {
                val functionalityRequested = PermissionFunctionality.ACCESS_STORAGE
                when {
                    PermissionsHelper.areAllGranted(activity = this,
                            functionality = functionalityRequested) -> {
                        // These three values were saved by openGallery just before it asked for
                        // permission.
                        val requestCode = WeShopSharedPrefsManager.lastGalleryRequestCode
                        val allowVideo = WeShopSharedPrefsManager.lastGalleryAllowVideoRequest
                        val allowMultiSelection = WeShopSharedPrefsManager.lastGalleryAllowMultiSelectionRequest
                        //Resume action
                        openGallery(requestCode = requestCode, allowMultiSelection = allowMultiSelection, allowVideo = allowVideo)
                    }
                    else -> {
                        // When the permission is still not granted, it is asked for again with the
                        // permissions from this result through the overridable
                        // requestFunctionalityPermissions.
                        requestFunctionalityPermissions(functionality = functionalityRequested, permissions = permissions)
                    }
                }
            }

            //camera permission request
            1008 -> {
                val functionalityRequested = PermissionFunctionality.USE_CAMERA
                when {
                    PermissionsHelper.areAllGranted(activity = this,
                            functionality = functionalityRequested) -> {
                        // Calls launchCamera again with the saved code; with the permission now
                        // granted, it goes straight to the camera path.
                        launchCamera(requestCode = WeShopSharedPrefsManager.lastCameraRequestCode)
                    }
                    else -> {
                        requestFunctionalityPermissions(functionality = functionalityRequested, permissions = permissions)
                    }
                }
            }

            //crop storage permission request
            1009 -> {
                val functionalityRequested = PermissionFunctionality.ACCESS_STORAGE
                when {
                    PermissionsHelper.areAllGranted(activity = this,
                            functionality = functionalityRequested) -> {
                        //Resume action
                        val cropperInfo: RequestCropperInfo? = WeShopSharedPrefsManager.lastRequestCropperInfo
                        when {
                            // The info was saved by cropImage before it asked for permission; with
                            // nothing saved, a toast is shown instead.
                            cropperInfo != null -> cropImageFromInfo(cropperInfo)
                            else -> showToastResource(R.string.no_crop)
                        }
                    }
                    else -> {
                        requestFunctionalityPermissions(functionality = functionalityRequested, permissions = permissions)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the crop call from saved info. fixedAspectRatio is not part of the saved info, so a
     * replayed crop uses its default of false.
     */
    private fun cropImageFromInfo(cropperInfo: RequestCropperInfo) {
        cropImage(uri = UriUtils.parseSafely(uriString = cropperInfo.imageUriString),
                aspectRatio = cropperInfo.aspectRatio,
                requestCode = cropperInfo.requestCode,
                cropPoints = cropperInfo.cropPointsInfo,
                rotateDegrees = cropperInfo.rotateDegrees)
    }

    /**
     * By calling upon this method, and passing in the desired [MediaModel], the cropping process is handled
     * by this [BaseActivity], for [Fragment]s and [Activity]s alike.
     *
     * The cropping process applies to those [MediaModel] which are [ImageMediaModel]s.
     *
     * @param mediaModel Instance of [ImageMediaModel] which to crop.
     * @param requestCode Code to identify the invoking method's response.
     * @param aspectRatio determines the crop proportions to apply to the image, overridden by those coming from mediaModel.
     */
    fun cropImageFromModel(mediaModel: ImageMediaModel?, requestCode: Int, aspectRatio: WeAspectRatio?) {
        // The original media is used when there is one, so cropping starts from the uncropped
        // image. The crop settings below still come from the model itself.
        val imageModel = (mediaModel?.originalMedia ?: mediaModel)
        // If neither model has an image URL, nothing happens.
        imageModel?.mediaImageUrl?.let {
            val imageUri: Uri? = UriUtils.parseSafely(uriString = it)
            // The model's own ratio wins, then the argument. For example, a model ratio of null
            // and an argument of null give POST_POD_SQUARE.
            val compoundCropAspectRatio = mediaModel?.cropAspectRatio ?: aspectRatio ?: WeAspectRatio.POST_POD_SQUARE
            cropImage(uri = imageUri,
                    aspectRatio = compoundCropAspectRatio,
                    requestCode = requestCode,
                    cropPoints = mediaModel?.cropRect,
                    rotateDegrees = mediaModel?.cropRotateDegrees)
        }
    }

    /**
     * Opens the image cropper once the storage permission is granted; otherwise the request is kept
     * and the permission is asked for first.
     */
    fun cropImage(uri: Uri?,
                  aspectRatio: WeAspectRatio,
                  requestCode: Int,
                  cropPoints: RectInfo? = null,
                  rotateDegrees: Int? = null,
                  fixedAspectRatio: Boolean = false) {
        val functionality = PermissionFunctionality.ACCESS_STORAGE
        when {
            !PermissionsHelper.areAllGranted(activity = this,
                    functionality = functionality) -> {
                // Saves everything needed to replay this crop once the storage permission arrives
                // on request code 1009.
                val cropperInfo = RequestCropperInfo(uri?.toString() ?: "",
                        aspectRatio,
                        requestCode,
                        cropPoints,
                        rotateDegrees)
                WeShopSharedPrefsManager.lastRequestCropperInfo = cropperInfo
                PermissionsHelper.requestPermissions(activity = this,
                        functionality = functionality,
                        requestCode = 1009)
            }
            else -> {
                // If no activity navigator is available, the crop screen is not opened.
                getActivityNavigator()?.goToImageCrop(this,
                        uri,
                        aspectRatio,
                        requestCode,
                        cropPoints,
                        rotateDegrees,
                        fixedAspectRatio)
            }
        }
    }

    /**
     * Returns the same Snackbar so callers can chain show() onto it.
     */
    fun setSnackbar(snackbar: Snackbar): Snackbar {
        //keep a reference to the last Snackbar shown
        this.snackbar = snackbar
        return snackbar
    }

    fun setToastProxy(toastProxy: ToastProxy?) {
        this.toastProxy = toastProxy
    }

    /**
     * [getFragmentContainerId] provides flexibility when adding and removing [Fragment]s in the case
     * where the implementation of [BaseActivity] directly declares the container in its declared layout file.
     *
     * By default it points to R.id.fragment_container.
     */
    open fun getFragmentContainerId(): Int {
        // The backing field is private and never reassigned in this class, so only a subclass
        // override can change the result.
        return fragmentContainerId
    }

    private fun clearLightStatusBar() {
        if (isLightStatusBar(activity = this) == true) {
            window?.decorView?.apply {
                // Clearing the flag with and plus inv() turns off only the light status bar bit
                // and keeps the other system UI flags.
                systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    fun requestFinish() {
        // Passes true so a displayed BaseFragment can block the exit through handleBackPressed.
        finishUnlessFragmentBlocks(true)
    }

    /**
     * Finish this activity unless the current [BaseFragment] being displayed handles the request itself.
     */
    fun finishUnlessFragmentBlocks(checkContainedFragment: Boolean) {
        var allowExit = true
        if (checkContainedFragment) {
            val containedFragment: BaseFragment? = findActivityFragment() as? BaseFragment
            // Exit is blocked only when the contained fragment's handleBackPressed returns
            // true. No fragment, or a fragment that is not a BaseFragment, allows it.
            allowExit = containedFragment?.handleBackPressed() != true
        }

        // When exit is allowed, the activity finishes; when it is blocked, the fragment has
        // already handled the request.
        if (allowExit) {
            finish()
        }
    }

    fun initGoogleSignIn(serverClientId: String) {
        // Asks for the drive appdata scope, a server auth code for the given server client id, and
        // the email. getGoogleSignInClient returns null until this runs.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
                .requestServerAuthCode(serverClientId)
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
    }

    fun launchCamera(requestCode: Int) {
        val functionality = PermissionFunctionality.USE_CAMERA
        when {
            !PermissionsHelper.areAllGranted(activity = this,
                    functionality = functionality) -> {
                // Saved so the 1008 branch of onRequestPermissionsResult can relaunch the camera
                // with the same code.
                WeShopSharedPrefsManager.lastCameraRequestCode = requestCode
                PermissionsHelper.requestPermissions(activity = this,
                        functionality = functionality,
                        requestCode = 1008)
            }
            else -> {
                //file the camera stores the picture in
                val cameraFileUri = MediaUtil.getCameraFileUri(this)
                // The URI is saved before the camera opens, so its string is kept outside this
                // activity. If the URI is null, the camera is not launched.
                WeShopSharedPrefsManager.cameraStoreUri = cameraFileUri.toString()

                cameraFileUri?.let {
                    getActivityNavigator()?.goToCamera(activity = this,
                            uri = it,
                            requestCode = requestCode)
                }
            }
        }
    }

    fun openGallery(requestCode: Int, allowMultiSelection: Boolean, allowVideo: Boolean) {
        val functionalityRequested: PermissionFunctionality = PermissionFunctionality.ACCESS_STORAGE
        when {
            !PermissionsHelper.areAllGranted(activity = this,
                    functionality = functionalityRequested) -> {
                // The 1007 branch reads these three values back to reopen the gallery with the
                // same options.
                WeShopSharedPrefsManager.lastGalleryRequestCode = requestCode
                WeShopSharedPrefsManager.lastGalleryAllowVideoRequest = allowVideo
                WeShopSharedPrefsManager.lastGalleryAllowMultiSelectionRequest = allowMultiSelection

                PermissionsHelper.requestPermissions(activity = this,
                        functionality = functionalityRequested,
                        requestCode = 1007)
            }
            else -> {
                getActivityNavigator()?.goToGallery(activity = this,
                        allowMultiSelection = allowMultiSelection,
                        allowVideo = allowVideo,
                        requestCode = requestCode)
            }
        }
    }

    /**
     * Open so subclasses can change how a refused permission is asked for again; by default it
     * forwards the permissions as varargs.
     */
    open fun requestFunctionalityPermissions(functionality: PermissionFunctionality,
                                             permissions: Array<out String>) {
        requestPermissions(functionality, *permissions)
    }

    /**
     * A 102 result that is not RESULT_OK, or whose image is too small, returns early and is not
     * dispatched to fragments. A 1010 result with code 3210 refreshes the current content fragment
     * first. Every other result is dispatched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            //image crop result
            102 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val imageUriResult = data?.data
                    imageUriResult?.let {
                        //check that the cropped image is still within the minimum dimensions
                        val minimumDimensions: Pair<Int, Int> = resources.getInteger(R.integer.crop_image_width_min) to
                                resources.getInteger(R.integer.crop_image_height_min)

                        // The minimum width and height come from integer resources and are checked
                        // against the local image that the crop result points to.
                        val imageFitsRequiredDimensions = MediaUtil.isLocalImageHasAppropriateSize(CommonsApplication.context,
                                it,
                                minimumDimensions,
                                null)

                        // Only an explicit false counts as too small; a null from the size check
                        // lets the result through.
                        val imageTooSmall: Boolean = (imageFitsRequiredDimensions == false)

                        if (imageTooSmall) {
                            WeShopMediaSnackBars.ERROR_FILE_TOO_SMALL.snackBar.showOnActivity(this)
                            return
                        }
                    }
                } else {
                    return
                }
            }
            1010 -> {
                if (resultCode == 3210) {
                    val fragment = findActivityFragment() as? BaseContentFragment<*>
                    fragment?.refreshContent()
                }
            }
        }
        // Reached by every result that did not return early above, so fragments get the same
        // request and result codes.
        dispatchActivityResultToFragments(requestCode = requestCode,
                resultCode = resultCode,
                intent = data)
    }

    override fun onDialogButtonClicked(dialog: BaseDialogFragment, button: Int) {

        // Only button 1 on the session expired dialog is handled here; every other dialog and
        // button is ignored.
        when {
            //1006: tag of the session expired dialog
            dialog.dialogTag == 1006
                    && (button == 1) -> {
                // The session is cleared before the restart, so the launcher starts without the
                // old session.
                clearSessionData(shouldSignRefreshOauthToken = true)
                restartApp()
                return
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button goes through goBack, and the event is reported as consumed.
            android.R.id.home -> {
                goBack()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    fun resetAppState() {
        // Resets the outage flags and then checks again, so an active outage is shown even if its
        // modal was shown before.
        WeShopApplication.setAppCreated(true)
        RealmOutageHelper.setModalShown(false)
        checkRealmOutage()
    }

    /**
     * Does nothing while the outage modal or screen is already shown. Otherwise an active outage
     * opens the outage screen for logged-in users and a dialog for everyone else, then marks the
     * modal as shown.
     */
    fun checkRealmOutage() {
        val realmModalShown = RealmOutageHelper.isModalShown()
        val screenIsBeingShown = RealmOutageHelper.isScreenShown()
        if (!realmModalShown && !screenIsBeingShown) {
            val outageResponse = RealmOutageHelper.getOutage()
            if (outageResponse != null && outageResponse.outageActive == true) {
                // Detaches the auto-disposable from the lifecycle before the outage screen or
                // dialog appears.
                getAutoDisposable().detach(lifecycle)
                if (SessionUtil.userIsLoggedIn()) {
                    //14002: realm outage screen request code
                    getActivityNavigator()?.goToOutage(this, 14002)
                } else {
                    showDialogNavigatingOnDismiss(message = outageResponse.outageModalMessage,
                            title = outageResponse.outageModalTitle)
                }
                RealmOutageHelper.setModalShown(true)
            }
            // Runs after every check that gets past the first condition, whether or not an outage
            // was found.
            WeShopApplication.setAppCreated(false)
        }
    }

    fun restartApp(message: String? = null) {
        // If no navigator is available, the launcher is not opened, but the activity still
        // finishes.
        getActivityNavigator()?.let {
            it.goToLauncher(mContext = this, restack = true, message = message)
        }
        finish()
    }

    /**
     * Clear the session and user data, then update the app shortcuts
     */
    protected fun clearSessionData(shouldSignRefreshOauthToken: kotlin.Boolean) {
        // Clears the session and user data first, then updates the app shortcuts.
        SessionUtil.clearSessionAndUserData(shouldSignRefreshOauthToken)
        ShortcutUtils.updateAppShortcutsState(this)
    }

    override fun onDialogCanceled(fragment: WeShopAlertDialogFragment) {
        // Delegates to the AlertDialogListener default implementation.
        super<AlertDialogListener>.onDialogCanceled(fragment)
    }

    override fun onDialogDismissed(fragment: WeShopAlertDialogFragment) {
        // Delegates to the AlertDialogListener default implementation.
        super<AlertDialogListener>.onDialogDismissed(fragment)
    }

    fun handleDeepLink(url: String) {
        var appPackageName: String? = null

        if (DeepLinksUtil.isWeShopWebLink(url = url)) {
            appPackageName = "com.solnovan"
        }

        // The route is taken from the parsed URL after DeepLinksUtil cleans it. For example, a
        // route of s/abc goes to goToUrlSimple and a route of tag/abc goes to goToHashtag.
        val deepLinkRoute = DeepLinksUtil.cleanAndGetDeepLinkRoute(Uri.parse(url))
        when {
            // Routes starting with s/, u/ or create/ open through goToUrlSimple, and anything else
            // goes to goToHashtag. appPackageName is set only for links DeepLinksUtil recognises as web
            // links and stays null otherwise.
            deepLinkRoute.startsWith(prefix = "s/")
                    || deepLinkRoute.startsWith(prefix = "u/")
                    || deepLinkRoute.startsWith(prefix = "create/") -> getActivityNavigator()?.goToUrlSimple(this,
                    url = url,
                    packageName = appPackageName)
            else -> getActivityNavigator()?.goToHashtag(this, url)
        }
    }

    open fun goBack() {
        // Goes through the back dispatcher, so any registered back callbacks run before the
        // default finish.
        onBackPressedDispatcher.onBackPressed()
    }

    open fun popBackStack() {
        when {
            // The pop is attempted only when the back stack has entries; with an empty stack
            // nothing happens.
            supportFragmentManager.backStackEntryCount > 0 -> {
                try {
                    // The pop runs at once, and any exception is logged and swallowed instead of
                    // crashing the activity.
                    supportFragmentManager.popBackStackImmediate()
                } catch (e: Exception) {
                    com.solnovan.util.Log.e(tag = "javaClass",
                            msg = "A problem occurred while trying to pop backstack",
                            throwable = e)
                }
            }
        }
    }
}

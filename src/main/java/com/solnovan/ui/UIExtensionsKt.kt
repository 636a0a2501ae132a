/*
 * Provides extension and top-level helpers that the app's activities and fragments use for
 * dialogs, fragment transactions, the soft keyboard, toolbars, permission-denied feedback,
 * activity transitions, toasts and view capture. Most fragment variants check isAdded and then
 * call the same private helper as the activity variant, passing childFragmentManager instead of
 * supportFragmentManager. Alert dialogs go from the public show*Dialog functions through
 * showAlertDialog into showDialogSafely, which posts the actual show to the main looper through a
 * new Handler from mainHandler. Fragment changes are built as one transaction each, in
 * switchFragment or showFragmentInAnyFragmentManager. A permission denial either shows a toast at
 * once or queues resumePermissionDialog until the activity's next resume.
 */
@file:JvmName("UIExtensionsKt")

package com.solnovan.ui

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.ChangeImageTransform
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Fade
import com.solnovan.BuildTypes
import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.realm.RealmOutageHelper
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.appbar.CollapsingSearchAppbar
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.lifecycle.QueueActionOnResumeLifecycleObserver
import com.solnovan.util.BitmapUtils
import com.solnovan.util.DisplayUtil
import com.solnovan.util.DoubleTapRerouter
import com.solnovan.util.Log
import com.solnovan.util.MaterialUtil
import com.solnovan.util.MediaUtil
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.permission.PermissionFunctionality
import com.solnovan.util.permission.PermissionsHelper
import io.reactivex.Single
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.Random

/**
 * Looks up the platform "status_bar_height" dimen by name in the android package; getIdentifier
 * returns 0 when there is no such resource, so the result then stays 0.
 */
fun Activity.getStatusBarHeight(): Int {
    var result = 0
    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * Returns the same dialogFragment it was given, or null, whether or not it ends up being shown.
 * The dialog belongs to the activity's supportFragmentManager.
 */
fun BaseActivity.showDialogInActivity(
    dialogFragment: BaseDialogFragment?,
    timeKey: Int,
    isCancelable: Boolean? = null,
    fragmentTag: String = "default"
): BaseDialogFragment? =
    showDialogSafely(
        dialogFragment,
        timeKey,
        isCancelable,
        supportFragmentManager,
        "getSimpleName",
        fragmentTag
    )

/** Returns the height of the status bar. */
fun BaseFragment.getFragmentStatusBarHeight(): Int? = activity?.getStatusBarHeight()

/**
 * Sets up and shows a dialog only when it is non-null and not yet added; otherwise the argument
 * comes back untouched. A null isCancelable keeps the dialog's current cancelable flag. The show
 * is posted to the main looper, so it runs after the current message and not inside this call.
 * Exceptions from the show itself are caught in showDialogOrLog; the catch here covers only the
 * posting.
 */
private fun showDialogSafely(
    dialogFragment: BaseDialogFragment?,
    timeKey: Int,
    isCancelable: Boolean?,
    fragmentManager: FragmentManager,
    logTag: String,
    fragmentTag: String = "default"
): BaseDialogFragment? {
    // `isAdded == false` is false for a null dialog, so null skips all setup.
    if (dialogFragment?.isAdded == false) {
        isCancelable?.let { dialogFragment.isCancelable = it }
        // The timeKey is written into dialogTag before the posted show runs.
        dialogFragment.dialogTag = timeKey
        try {
            mainHandler().post {
                showDialogOrLog(dialogFragment, fragmentManager, fragmentTag, logTag)
            }
        } catch (e: Exception) {
            Log.e(logTag, throwable = e)
        }
    }
    return dialogFragment
}

/**
 * Each call builds a new main-looper Handler; no instance is shared between calls.
 */
fun BaseFragment.getFragmentHandler(): Handler = mainHandler()

/**
 * For a fragment that is not added, the dialog is returned without being set up or shown, because
 * childFragmentManager is only usable while attached.
 */
fun BaseFragment.showDialogInFragment(
    dialogFragment: BaseDialogFragment?,
    timeKey: Int,
    isCancelable: Boolean? = null,
    fragmentTag: String = "default"
): BaseDialogFragment? =
    if (isAdded) {
        showDialogSafely(
            dialogFragment,
            timeKey,
            isCancelable,
            childFragmentManager,
            "getSimpleName",
            fragmentTag
        )
    } else {
        dialogFragment
    }

/**
 * Runs the permission check with this activity as the host.
 */
fun BaseActivity.requestPermissions(
    permissionFunctionality: PermissionFunctionality,
    vararg requestedPermissions: String
) {
    checkAndRequestPermissions(permissionFunctionality, this, *requestedPermissions)
}

/**
 * Splits the requested permissions into permanently denied ones and denied ones through
 * PermissionsHelper. An empty permanently-denied list shows the denied toast at once. Otherwise a
 * BaseActivity queues a permission dialog for its next resume. A null activity, or a
 * non-BaseActivity with permanently denied permissions, does nothing.
 */
private fun checkAndRequestPermissions(
    functionality: PermissionFunctionality,
    activity: Activity?,
    vararg permissions: String
) {
    activity?.let {
        val permissionsPermanentlyDenied =
            PermissionsHelper.filterPermanentlyDenied(
                it,
                *permissions
            )
        val permissionsDenied =
            PermissionsHelper.filterDenied(
                it,
                *permissions
            )
        if (permissionsPermanentlyDenied.isEmpty()) {
            showPermissionDeniedToast(functionality, it)
        } else if (it is BaseActivity) {
            // Both lists are copied into ArrayList because queuePermissionDialogToOnResume takes
            // ArrayList parameters.
            it.queuePermissionDialogToOnResume(functionality,
                ArrayList(permissionsPermanentlyDenied),
                ArrayList(permissionsDenied))
        }
    }
}

/**
 * Makes fragment the only visible fragment of fragmentManager in one transaction. An added
 * fragment is shown; a new one is added to containerId under tag and back-stack name keyPrefix;
 * every other added fragment is hidden. With a null fragment, all added fragments are hidden.
 */
private fun showFragmentInAnyFragmentManager(
    fragment: Fragment?,
    containerId: Int,
    keyPrefix: String?,
    fragmentManager: FragmentManager
) {
    // Null when fragment is null; true when a fragment tagged with fragment's class name is
    // present, which is the tag switchFragment gives when no key is passed.
    val fragmentTagged = fragment?.let { fragmentManager.isFragmentTagged(it) }
    // For a new fragment whose class-name tag is already in use, the fragment under keyPrefix is
    // removed and the back stack popped before the new add.
    if (fragment?.isAdded == false && fragmentTagged == true) {
        fragmentManager.popFragmentByTag(keyPrefix)
    }
    val fragmentTransaction = fragmentManager.beginTransaction()
    if (fragment != null) {
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.add(
                containerId, fragment, keyPrefix
            ).addToBackStack(keyPrefix)
        }
    }
    // The list is read before commit, so a fragment added in this transaction is not in it; the
    // identity check keeps an already added fragment from being both shown and hidden.
    fragmentManager.fragments.forEach { otherFragment ->
        if (otherFragment != fragment && otherFragment.isAdded) {
            fragmentTransaction.hide(otherFragment)
        }
    }
    // Lets the manager reorder and merge the add, show and hide operations of this transaction.
    fragmentTransaction.setReorderingAllowed(true)
    // Plain commit() runs asynchronously, and the fragment library rejects it once the host's
    // state has been saved.
    fragmentTransaction.commit()
}

/**
 * The container defaults to R.id.fragment_container.
 */
fun BaseActivity.showFragmentInActivity(
    fragment: Fragment?,
    containerId: Int = R.id.fragment_container,
    keyPrefix: String? = null
) {
    showFragmentInAnyFragmentManager(fragment, containerId, keyPrefix, supportFragmentManager)
}

/**
 * Walks the view's context chain to a BaseActivity and does nothing if there is none.
 */
fun View.showKeyboardForView() {
    findHostActivity(this)?.showKeyboardInActivity(this)
}

fun BaseActivity.hideKeyboardInActivity(view: View? = null) {
    hideKeyboard(this, view)
}

fun BaseActivity.showKeyboardInActivity(view: View? = null, requireFocusedView: Boolean = false) {
    showKeyboard(this, view, requireFocusedView)
}

/**
 * The activity is reached only while the fragment is added; otherwise the call does nothing.
 */
fun BaseFragment.hideKeyboardInFragment(view: View? = null) {
    if (isAdded) {
        hideKeyboard(activity, view)
    }
}

fun BaseFragment.showKeyboardInFragment(view: View? = null, requireFocusedView: Boolean = false) {
    if (isAdded) {
        showKeyboard(activity, view, requireFocusedView)
    }
}

/**
 * Targets the given view or else the activity's focused view, and does nothing when neither
 * exists. On API 30 and above it hides the IME through the view's WindowInsetsController. Below
 * that it uses InputMethodManager with the view's window token.
 */
fun hideKeyboard(activity: Activity?, view: View? = null) {
    val currentView = view ?: activity?.currentFocus
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        currentView?.let {
            // windowInsetsController is null for a view that is not attached to a window, so
            // nothing is hidden then.
            it.windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
        }
    } else {
        // The safe cast yields null for a null activity, and the keyboard is then left alone.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (currentView != null && imm != null) {
            imm.hideSoftInputFromWindow(currentView.windowToken, 0)
        }
    }
}

/**
 * Same target choice as hideKeyboard. On API 30 and above the IME is shown at once. Below that,
 * the request is posted to the main looper and runs after the current message.
 */
private fun showKeyboard(activity: Activity?, view: View?, requireFocusedView: Boolean) {
    val currentView = view ?: activity?.currentFocus
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        currentView?.let {
            it.windowInsetsController?.show(WindowInsetsCompat.Type.ime())
        }
    } else {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        currentView?.let { mainHandler().post { showSoftInputOn(imm, it, requireFocusedView) } }
    }
}

private fun showSoftInputOn(
    imm: InputMethodManager?,
    view: View,
    requireFocusedView: Boolean
) {
    // requireFocusedView picks SHOW_FORCED; otherwise SHOW_IMPLICIT is used.
    imm?.showSoftInput(view, if (requireFocusedView) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Sets ChangeImageTransform for both shared-element enter and return; createTransitionOptions
 * calls this before building scene-transition options.
 */
fun Activity.setChangeImageTransitions() {
    window?.run {
        sharedElementEnterTransition = ChangeImageTransform()
        sharedElementReturnTransition = ChangeImageTransform()
    }
}

/**
 * Shows an OK_CANCEL dialog with no title and the default theme, and forwards any extra listeners.
 */
fun BaseActivity.showOkCancelDialog(
    timeKey: Int,
    message: String,
    isCancelable: Boolean? = null,
    vararg additionalListeners: AlertDialogListener
): BaseDialogFragment? = showAlertDialogInActivity(
    timeKey,
    WeShopAlertDialogFragment.DialogMode.OK_CANCEL,
    message,
    isCancelable,
    null,
    null,
    *additionalListeners
)

/**
 * Matches on the class-name tag, not on keyPrefix.
 */
private fun FragmentManager.isFragmentTagged(fragment: Fragment): Boolean =
    findFragmentByTag(fragment::class.java.name) != null

/**
 * Returns null, and shows nothing, when the fragment is not added.
 */
fun BaseFragment.showOkCancelDialogInFragment(
    timeKey: Int,
    message: String,
    isCancelable: Boolean?,
    vararg additionalListeners: AlertDialogListener
): BaseDialogFragment? = if (isAdded) {
    showAlertDialogInFragment(
        timeKey,
        WeShopAlertDialogFragment.DialogMode.OK_CANCEL,
        message,
        isCancelable,
        null,
        null,
        *additionalListeners
    )
} else {
    null
}

/**
 * Masks uiMode with UI_MODE_NIGHT_MASK; an undefined night mode or a null context gives null
 * rather than false.
 */
private fun isDarkMode(context: Context?): Boolean? =
    when (context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> null
    }

fun BaseActivity.isActivityInDarkMode(): Boolean? = isDarkMode(this)

// Null when there is no window to ask.
@Suppress("Deprecation")
fun isLightStatusBar(activity: Activity?): Boolean? =
    activity?.window?.decorView?.systemUiVisibility?.let { it and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0 }

/**
 * A null isCancelable leaves the setCancelable(false) from showAlertDialog in place, so this OK
 * dialog can't be dismissed by back press or an outside tap.
 */
fun BaseActivity.showOkDialog(
    timeKey: Int = -1,
    message: String? = null,
    title: String? = null
): BaseDialogFragment? =
    showAlertDialogInActivity(
        timeKey,
        WeShopAlertDialogFragment.DialogMode.OK,
        message,
        title = title
    )

/**
 * Debug builds throw here, and the throw skips the toast, log and finish. Other builds toast the
 * generic error, log the message under the activity's class name and close the activity.
 */
fun BaseActivity.handleIllegalAccess(illegalAccessMessage: String) {
    if (BuildTypes.isDebug()) {
        throw IllegalStateException(illegalAccessMessage)
    }
    showToastResource(R.string.error_unknown_error)
    Log.e(this::class.java.name, illegalAccessMessage)
    finish()
}

/**
 * additionalListeners is passed by name because the optional parameters before it are skipped.
 */
fun BaseFragment.showOkDialogInFragment(
    timeKey: Int = -1,
    message: String? = null,
    title: String? = null,
    vararg additionalListeners: AlertDialogListener
): BaseDialogFragment? = if (isAdded) {
    showAlertDialogInFragment(
        timeKey,
        WeShopAlertDialogFragment.DialogMode.OK,
        message,
        title = title,
        additionalListeners = *additionalListeners
    )
} else {
    null
}

/**
 * Does nothing unless the host activity is a BaseActivity.
 */
fun BaseFragment.handleIllegalAccessInFragment(illegalAccessMessage: String) {
    (activity as? BaseActivity)?.handleIllegalAccess(illegalAccessMessage)
}

/**
 * Only on API 34 exactly is the open transition set through overrideActivityTransition; every
 * other level calls overridePendingTransition, with zero for both enter and exit animations.
 */
fun disableActivityTransition(activity: Activity?) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        activity?.overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_OPEN,
            0,
            0
        )
    } else {
        @Suppress("DEPRECATION")
        activity?.overridePendingTransition(0, 0)
    }
}

/**
 * Forwards the result to every fragment in the manager. The try sits inside the loop, so a
 * ConcurrentModificationException from one fragment's handler is logged under className and the
 * remaining fragments still get the result.
 */
private fun dispatchActivityResult(
    requestCode: Int,
    resultCode: Int,
    intent: Intent?,
    fragmentManager: FragmentManager,
    className: String
) {
    // Propagate activity result to all fragments at the lower level
    fragmentManager.fragments.forEach { fragment ->
        fragment?.let {
            try {
                it.onActivityResult(requestCode, resultCode, intent)
            } catch (ex: ConcurrentModificationException) {
                Log.e(className, "Unable to propagate result to attached fragments", ex)
            }
        }
    }
}

/**
 * Shows a non-cancelable OK dialog with timeKey 2 and the given title and message.
 */
fun BaseActivity.showDialogNavigatingOnDismiss(
    message: String?,
    title: String?
): BaseDialogFragment? = showAlertDialogInActivity(
    2,
    WeShopAlertDialogFragment.DialogMode.OK,
    message,
    false,
    title,
    null,
    object : AlertDialogListener {
        override fun onDialogButtonClicked(
            dialog: BaseDialogFragment,
            position: Int
        ) {
            // Only position 1 dismisses; any other position leaves the dialog open.
            if (position == 1) {
                dialog.dismiss()
            }
        }

        override fun onDialogDismissed(dialog: WeShopAlertDialogFragment) {
            // Every dismissal, whether by button or otherwise, opens the outage screen with 14002, the only
            // request code startActivityWithTransitions lets through during an outage.
            getActivityNavigator()?.goToOutage(this@showDialogNavigatingOnDismiss,
                14002)
        }
    }
)

/**
 * Sends the result to the activity's top-level fragments; child fragments are reached only if
 * those fragments forward it themselves.
 */
fun BaseActivity.dispatchActivityResultToFragments(
    requestCode: Int,
    resultCode: Int,
    intent: Intent?
) = dispatchActivityResult(
    requestCode,
    resultCode,
    intent,
    supportFragmentManager,
    "getName"
)

/**
 * The Int passed as timeKey is used as the string resource for the toast.
 */
fun BaseActivity.logAndShowError(timeKey: Int, error: Throwable?) {
    Log.e(this::class.java.name, throwable = error)
    showToastResource(timeKey)
}

/**
 * Both branches give Unit; a fragment that is not added forwards nothing.
 */
fun BaseFragment.dispatchActivityResultToChildFragments(
    requestCode: Int,
    resultCode: Int,
    intent: Intent?
) = if (isAdded) {
    dispatchActivityResult(
        requestCode,
        resultCode,
        intent,
        childFragmentManager,
        "getName"
    )
} else {
    Unit
}

/**
 * Logs under the fragment's class name, then toasts timeKey as a string resource, but only while
 * the fragment is added.
 */
fun BaseFragment.logFragmentError(timeKey: Int, error: Throwable?) {
    if (isAdded) {
        Log.e(this::class.java.name, throwable = error)
        showToastForFragment(timeKey)
    }
}

/**
 * Each call adds a new QueueActionOnResumeLifecycleObserver that is handed resumePermissionDialog
 * with both lists and this activity.
 */
fun BaseActivity.queuePermissionDialogToOnResume(
    permissionFunctionality: PermissionFunctionality,
    permissionDeniedAndCannotAsk: ArrayList<String>,
    permissionsDenied: ArrayList<String>
) = lifecycle.addObserver(
    QueueActionOnResumeLifecycleObserver(
        {
            resumePermissionDialog(
                permissionFunctionality,
                permissionDeniedAndCannotAsk,
                permissionsDenied
            )
        }, this
    )
)

fun BaseActivity.showPermissionDeniedInActivity(functionality: PermissionFunctionality?) {
    showPermissionDeniedToast(functionality, this)
}

/**
 * Removes the fragment found under keyPrefix in its own committed transaction, then pops the top
 * back-stack entry at once. Nothing happens when no fragment has that tag.
 */
private fun FragmentManager.popFragmentByTag(keyPrefix: String?) {
    findFragmentByTag(keyPrefix)?.let {
        beginTransaction().remove(it).commit()
        popBackStackImmediate()
    }
}

/**
 * Passes null, so the toast names the generic functionality.
 */
fun BaseFragment.showGenericPermissionDeniedInFragment() {
    if (isAdded) {
        showPermissionDeniedInFragment(null)
    }
}

/**
 * The view is captured when this is called, because captureViewBitmap builds the bitmap before
 * returning. The PNG save through MediaUtil runs inside flatMap on the subscribing thread, since
 * no scheduler is set here, and the emitted value is the saved image's uri.
 */
fun View.saveViewAsImage(width: Int?) =
    captureViewBitmap(width).flatMap { bitmap ->
        Single.just(
            MediaUtil.saveImage(
                context,
                bitmap,
                false,
                false,
                null,
                compressFormat = Bitmap.CompressFormat.PNG
            ).uri
        )
    }

/**
 * Uses the host activity as the toast context only while added.
 */
fun BaseFragment.showPermissionDeniedInFragment(functionality: PermissionFunctionality?) {
    if (isAdded) {
        showPermissionDeniedToast(functionality, activity)
    }
}

/**
 * Formats cannot_user_functionality with the functionality's name resource, or
 * functionality_name_generic when functionality or its name is null. With no context passed,
 * showToast falls back to the application context.
 */
private fun showPermissionDeniedToast(
    functionality: PermissionFunctionality?,
    context: Context?
) {
    val contextName = ResourcesUtils.getString(
        context, functionality?.functionalityNameRes
            ?: R.string.functionality_name_generic
    )
    val cannotUserFunctionality = ResourcesUtils.getString(context, R.string.cannot_user_functionality)
    String.format(cannotUserFunctionality, contextName).showToast()
}

/**
 * A null toolbar is a no-op. Otherwise the toolbar title is set and, if present, the TextView
 * child with id gets the same text.
 */
private fun setToolbarTitle(title: CharSequence?, toolbar: Toolbar?, id: Int) {
    toolbar ?: return
    toolbar.title = title
    toolbar.findViewById<TextView?>(id)?.text = title
}

/**
 * Title and message come from the update_dialog resources; a null isCancelable keeps the dialog
 * non-cancelable.
 */
fun BaseActivity.showUpdateDialog(
    timeKey: Int,
    dialogMode: WeShopAlertDialogFragment.DialogMode,
    vararg additionalListeners: AlertDialogListener
): BaseDialogFragment? {
    return showAlertDialogInActivity(
        timeKey,
        dialogMode,
        getString(R.string.update_dialog_message),
        null,
        getString(R.string.update_dialog_title),
        null,
        *additionalListeners
    )
}

/**
 * Uses nothing as the enter animation and bottom_down as the exit animation; the newer API is used
 * on API 34 only.
 */
fun applyBottomDownTransition(activity: Activity?) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        activity?.run { overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.nothing, R.anim.bottom_down) }
    } else {
        activity?.overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }
}

/**
 * During an outage, any request other than 14002 returns silently, without calling
 * actionOnFailure. A null context or intent, or an ActivityNotFoundException, runs
 * actionOnFailure, which by default toasts the unknown-error string. A non-activity context gets
 * FLAG_ACTIVITY_NEW_TASK and must not carry a request code.
 */
fun startActivityWithTransitions(
    intent: Intent?,
    context: Context?,
    actionOnFailure: () -> Unit = {
        ResourcesUtils.getString(context, R.string.error_unknown_error).showToast()
    },
    requestCode: Int? = null,
    vararg transitionViews: View
) {
    // While an outage is active, only the 14002 request may be launched
    if (RealmOutageHelper.isInOutage() && requestCode != 14002) {
        return
    }
    val options = createTransitionOptions(context, *transitionViews)
    if (context != null && intent != null) {
        try {
            if (context !is Activity) {
                // The IllegalStateException is not an ActivityNotFoundException, so it passes
                // through the catch to the caller.
                requestCode?.let { throw IllegalStateException("You're passing a non-activity context with a result request") }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // With requestCode 5 and an Activity context, startActivityForResult runs with code 5;
            // with a null requestCode, startActivity runs.
            if (requestCode != null && context is Activity) {
                context.startActivityForResult(intent, requestCode, options?.toBundle())
            } else {
                context.startActivity(intent, options?.toBundle())
            }
        } catch (e: ActivityNotFoundException) {
            actionOnFailure()
        }
    } else {
        actionOnFailure()
    }
}

/**
 * Returns options only for an Activity context with at least one view, and sets change-image
 * transitions on that activity's window first. Otherwise it returns null, and the start calls get
 * a null bundle.
 */
private fun createTransitionOptions(context: Context?, vararg views: View): ActivityOptions? {
    return if (views.isNotEmpty() && context is Activity) {
        context.setChangeImageTransitions()
        val pairs = MaterialUtil.generateTransitionPairsFromViews(*views)
        ActivityOptions.makeSceneTransitionAnimation(context, *pairs)
    } else {
        null
    }
}

/**
 * Mirror of applyBottomDownTransition: bottom_up enters and nothing exits.
 */
fun applyBottomUpTransition(activity: Activity?) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        activity?.run { overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.bottom_up, R.anim.nothing) }
    } else {
        activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }
}

/**
 * Requires both isAdded and a non-null context before running action.
 */
fun BaseFragment.runIfAttached(action: () -> Unit) {
    if (this.isAdded && this.context != null) {
        action.invoke()
    }
}

/**
 * Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the
 * window to draw statusBarColor.
 */
@Suppress("Deprecation")
fun Activity.setStatusBarColorRes(statusBarColorResId: Int) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ResourcesUtils.getColor(this, statusBarColorResId)
}

/**
 * Builds and commits one transaction for fragment on fragmentManager. action chooses add, replace
 * or remove; key sets the tag, falling back to the class name. Custom animations and framework
 * transitions are mutually exclusive. runNow commits synchronously but drops the back-stack entry.
 * A null fragment does nothing beyond the optional pop.
 */
private fun switchFragment(
    fragment: Fragment?,
    containerId: Int,
    addToBackStack: Boolean = false,
    enterTransition: Any? = Fade(),
    exitTransition: Any? = Fade(),
    customEnterAnimation: Int? = null,
    customExitAnimation: Int? = null,
    customPopEnterAnimation: Int? = null,
    customPopExitAnimation: Int? = null,
    sharedView: View? = null,
    fragmentManager: FragmentManager,
    switchFragmentAction: SwitchFragmentAction = SwitchFragmentAction.REPLACE,
    runtimeOnly: Boolean = false,
    runNow: Boolean = false,
    key: String? = null,
    popBackStackImmediately: Boolean = false
) {
    // Pops back to, and including, the entry named with the fragment's class name, which is the
    // name addToBackStack uses below.
    if (popBackStackImmediately && fragment != null) {
        fragmentManager.popBackStackImmediate(fragment.javaClass.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    // An already added fragment makes the whole switch a no-op, unless it is being removed.
    if (fragment != null && (!fragment.isAdded || switchFragmentAction == SwitchFragmentAction.REMOVE)) {
        // With runtimeOnly, a container that already holds a fragment of the same class stops the
        // call; for example, a new instance of the shown fragment's class is not swapped in.
        val currentFragment = fragmentManager.findFragmentById(containerId)
        if (runtimeOnly && fragment.javaClass == currentFragment?.javaClass) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        // Enter and exit alone use the two-argument form; all four use the four-argument form; any
        // other mix sets no custom animation.
        if (customEnterAnimation != null && customExitAnimation != null && customPopEnterAnimation == null && customPopExitAnimation == null) {
            transaction.setCustomAnimations(customEnterAnimation, customExitAnimation)
        } else if (customEnterAnimation != null && customExitAnimation != null && customPopEnterAnimation != null && customPopExitAnimation != null){
            transaction.setCustomAnimations(customEnterAnimation, customExitAnimation, customPopEnterAnimation, customPopExitAnimation)
        }

        when (switchFragmentAction){
            SwitchFragmentAction.ADD -> {
                // The tag is key or the class name; isFragmentTagged looks up the class-name form.
                transaction.add(containerId, fragment, key ?: fragment.javaClass.name)
            }
            SwitchFragmentAction.REPLACE -> {
                transaction.replace(containerId, fragment, key ?: fragment.javaClass.name)
            }
            SwitchFragmentAction.REMOVE -> {
                // Remove is the only action that proceeds for an already added fragment.
                transaction.remove(fragment)
            }
            else -> {}
        }

        sharedView?.let {
            transaction.addSharedElement(it, it.transitionName)
        }
        if (addToBackStack) {
            // The fragment library does not allow commitNow together with addToBackStack, so
            // runNow skips the back stack and logs instead.
            if (!runNow) {
                transaction.addToBackStack(fragment.javaClass.name)
            } else {
                Log.d("UIExtensions", "Can't commit now and add to backstack. Won't be added to backstack")
            }
        }
        // Framework transitions are applied only when no custom enter or exit animation is set:
        // exitTransition goes on the outgoing fragment and enterTransition on the incoming one,
        // and null leaves each fragment's own value.
        if (currentFragment != null && customEnterAnimation == null && customExitAnimation == null){
            // If there is no current fragment, ignore any transitions
            if (exitTransition != null) {
                currentFragment.exitTransition = exitTransition
            }
            if (enterTransition != null) {
                fragment.enterTransition = enterTransition
            }
        }
        if (runNow) {
            try {
                // A synchronous commit that throws is logged and then retried as an asynchronous
                // commitAllowingStateLoss.
                transaction.commitNowAllowingStateLoss()
            } catch (ex: Exception) {
                Log.e("UIExtensions", "Can't commit now", ex)
                transaction.commitAllowingStateLoss()
            }
        } else {
            transaction.commitAllowingStateLoss()
        }
    }
}

/**
 * Returns the pair only when both values are present and positive; otherwise both sides get the
 * fallback. For example, (1400f, 0f) with fallback 1080f gives (1080f, 1080f).
 */
private fun Pair<Float?, Float?>?.getSafeFloatPair(fallBackValue: Float): Pair<Float, Float> = when {
    this == null -> Pair(fallBackValue, fallBackValue)
    first == null || second == null -> Pair(fallBackValue, fallBackValue)
    first!! <= 0.0 || second!! <= 0.0 -> Pair(fallBackValue, fallBackValue)
    else -> Pair(first!!, second!!)
}

/**
 * Returns early when not added, because getString needs an attached fragment.
 */
fun BaseFragment.setFragmentToolbarTitle(
    @StringRes titleId: Int, toolbar: Toolbar? = getToolbar(),
    @IdRes textId: Int = R.id.toolbarText
) {
    if (!isAdded) {
        return
    }
    setToolbarTitle(getString(titleId), toolbar, textId)
}

@JvmOverloads
fun BaseActivity.switchFragmentInActivity(
    fragment: Fragment?,
    containerId: Int = R.id.fragment_container,
    addToBackStack: Boolean = false,
    enterTransition: Any? = Fade(),
    exitTransition: Any? = Fade(),
    enterAnimation: Int? = null,
    exitAnimation: Int? = null,
    popEnterAnimation: Int? = null,
    popExitAnimation: Int? = null,
    sharedView: View? = null,
    switchAction: SwitchFragmentAction = SwitchFragmentAction.REPLACE,
    runtimeOnly: Boolean = false,
    runNow: Boolean = false,
    key: String? = null,
    popBackStackImmediately: Boolean = false
) {
    switchFragment(
        fragment,
        containerId,
        addToBackStack,
        enterTransition,
        exitTransition,
        enterAnimation,
        exitAnimation,
        popEnterAnimation,
        popExitAnimation,
        sharedView,
        supportFragmentManager,
        switchAction,
        runtimeOnly,
        runNow,
        key,
        popBackStackImmediately
    )
}

// Replaces the content of the activity's fragment container, tagging the fragment with tag.
fun BaseActivity.replaceFragment(fragment: Fragment?, tag: String? = null) =
    switchFragmentInActivity(fragment, getFragmentContainerId(), key = tag)

/**
 * Clears focus from whichever view the activity has focused, which may not be this view, and then
 * hides the keyboard using this view's window token.
 */
fun View.clearFocusAndHideKeyboard() {
    findHostActivity(this)?.currentFocus?.clearFocus()
    findHostActivity(this)?.hideKeyboardInActivity(this)
}

/**
 * Same as setFragmentToolbarTitle, but takes ready text and skips the resource lookup.
 */
fun BaseFragment.setFragmentToolbarTitleText(
    text: CharSequence?, toolbar: Toolbar? = getToolbar(),
    @IdRes textId: Int = R.id.toolbarText
) {
    if (!isAdded) {
        return
    }
    setToolbarTitle(text, toolbar, textId)
}

/**
 * key and popBackStackImmediately are not forwarded, so the tag is the class name and nothing is
 * popped first.
 */
fun BaseFragment.switchChildFragment(
    fragment: Fragment?,
    containerId: Int = R.id.fragment_child_container,
    addToBackStack: Boolean = false,
    enterTransition: Any? = Fade(),
    exitTransition: Any? = Fade(),
    enterAnimation: Int? = null,
    exitAnimation: Int? = null,
    popEnterAnimation: Int? = null,
    popExitAnimation: Int? = null,
    sharedView: View? = null,
    switchAction: SwitchFragmentAction = SwitchFragmentAction.REPLACE,
    runtimeOnly: Boolean = false,
    runNow: Boolean = false
) {
    switchFragment(
        fragment,
        containerId,
        addToBackStack,
        enterTransition,
        exitTransition,
        enterAnimation,
        exitAnimation,
        popEnterAnimation,
        popExitAnimation,
        sharedView,
        childFragmentManager,
        switchAction,
        runtimeOnly,
        runNow
    )
}

/**
 * The receiver must be a non-null BaseActivity; the cast throws otherwise, and after it this is
 * smart-cast for the next call.
 */
fun Context?.navigateWithContext(
    requestCode: Int, extras: Bundle?
) {
    this as BaseActivity
    this.showCompleteRegistration(requestCode, extras)
}

/**
 * Does nothing when getActivityNavigator returns null.
 */
fun BaseActivity.showCompleteRegistration(requestCode: Int, extras: Bundle?) {
    getActivityNavigator()?.goToRegisterWithResult(this, requestCode, extras, true)
}

/**
 * Finds every Toolbar among this appbar's descendants, searched recursively, and attaches the
 * double-tap reroute click listener to each.
 */
fun CollapsingSearchAppbar.enableNetworkLogging(activity: BaseActivity) {
    ViewUtil.getViewGroupChildrenRecursive(this).filterIsInstance<Toolbar>().forEach {
        attachDoubleTapReroute(activity, it)
    }
}

/**
 * Uses the fragment's context, which is null when the fragment is detached.
 */
fun BaseFragment.navigateFromFragment(requestCode: Int, extras: Bundle?) {
    getFragmentNavigator()?.goToRegisterWithResult(context, requestCode, extras, true)
}

/**
 * Sets the four slide animations and clears both framework transitions, so only the custom
 * animations play.
 */
fun BaseActivity.switchFragmentWithSlideAnimation(
    fragment: Fragment?,
    containerId: Int,
    addToBackStack: Boolean
) {
    switchFragmentInActivity(
        fragment,
        containerId,
        addToBackStack = addToBackStack,
        enterTransition = null,
        exitTransition = null,
        enterAnimation = R.anim.enter_from_right,
        exitAnimation = R.anim.exit_to_left,
        popEnterAnimation = R.anim.enter_from_left,
        popExitAnimation = R.anim.exit_to_right
    )
}

/**
 * Looks up resId and toasts it with this activity as the context.
 */
fun BaseActivity.showToastResource(resId: Int, duration: Int = Toast.LENGTH_LONG) {
    getString(resId).showToast(duration, this)
}

/**
 * Returns early for a null toolbar, a null activity, or a missing support action bar. Internal
 * builds of a BaseActivity get the double-tap reroute listener. The logo is made visible.
 * toolbarText is hidden when setCustomTitle is set and shown otherwise, for BaseActivity only. The
 * back indicator is set only when useBack is set.
 */
private fun setupToolbar(
    activity: AppCompatActivity?,
    useBack: Boolean,
    toolbar: Toolbar?,
    setCustomTitle: Boolean,
    imageRes: Int
) {
    toolbar ?: return
    activity ?: return
    if (BuildTypes.isInternalBuild() && activity is BaseActivity) {
        attachDoubleTapReroute(activity, toolbar)
    }
    val imageView = activity.findViewById<ImageView?>(R.id.toolbarLogo)
    val textView = activity.findViewById<TextView?>(R.id.toolbarText)
    imageView?.visibility = View.VISIBLE
    // Must come before reading supportActionBar, which is where this toolbar becomes the action
    // bar.
    activity.setSupportActionBar(toolbar)
    val actionBar = activity.supportActionBar ?: return
    actionBar.setDisplayShowTitleEnabled(false)
    if (activity is BaseActivity) {
        textView?.visibility = if (setCustomTitle) View.GONE else View.VISIBLE
    }
    actionBar.setHomeButtonEnabled(useBack)
    actionBar.setDisplayHomeAsUpEnabled(useBack)
    if (useBack) {
        actionBar.setHomeAsUpIndicator(imageRes)
    }
    if (setCustomTitle) {
        // Blanks the action-bar title so that only the custom title text stays.
        actionBar.title = ""
    }
}

fun BaseActivity.showToastMessage(message: CharSequence, duration: Int = Toast.LENGTH_LONG) {
    message.showToast(duration, this)
}

/**
 * The toolbar defaults to getDefaultToolbar and the back icon to ic_back_toolbar.
 */
fun BaseActivity.setupActivityToolbar(
    useBack: Boolean,
    toolbar: Toolbar? = getDefaultToolbar(),
    setCustomTitle: Boolean = false,
    imageRes: Int = R.drawable.ic_back_toolbar
) {
    setupToolbar(this, useBack, toolbar, setCustomTitle, imageRes)
}

/**
 * Re-lays the view out at its current bounds, picks a size, and draws the view into a new
 * ARGB_8888 bitmap. A positive width gives a square: width 500 yields 500 x 500. Otherwise the
 * size comes from positive layout params, then the current size, then a measure pass. That size is
 * passed to BitmapUtils with a 1400 MAX threshold, and the display width is used for both sides if
 * the result is missing or not positive.
 */
fun View.captureViewBitmap(width: Int?): Single<Bitmap> {
    this.layout(left, top, right, bottom)
    val (newWidth, newHeight) = if (width != null && width > 0) {
        width to width
    } else {
        var viewWidth = layoutParams.width.takeIf { it > 0 } ?: this.width
        var viewHeight = layoutParams.height.takeIf { it > 0 } ?: this.height
        if (viewWidth <= 0 || viewHeight <= 0) {
            // Zero is an UNSPECIFIED measure spec, so the view reports its natural size.
            this.measure(0, 0)
            viewHeight = measuredHeight
            viewWidth = measuredWidth
        }
        val defaultSize = DisplayUtil.getDisplayWidthPx(context).toFloat()
        val (resizedWidth, resizedHeight) = BitmapUtils.getResizeDimensionIfOverThreshold(
            viewWidth, viewHeight, 1400f, BitmapUtils.ResizeThresholdType.MAX
        ).getSafeFloatPair(defaultSize)
        // The float sizes are truncated toward zero when converted to Int.
        resizedWidth.toInt() to resizedHeight.toInt()
    }
    val bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    // The bitmap already exists when this returns; Single.just only wraps it.
    return Single.just(bitmap)
}

/**
 * Uses the host activity as the context, and only while the fragment is added.
 */
fun BaseFragment.showToastForFragment(resId: Int, duration: Int = Toast.LENGTH_LONG) {
    if (isAdded) {
        getString(resId).showToast(duration, activity)
    }
}

/**
 * A host that is not an AppCompatActivity turns into null, and setupToolbar then returns without
 * changes.
 */
fun BaseFragment.setupFragmentToolbar(
    useBack: Boolean,
    toolbar: Toolbar? = getToolbar(),
    setCustomTitle: Boolean = false,
    imageRes: Int = R.drawable.ic_back_toolbar
) {
    setupToolbar(activity as? AppCompatActivity, useBack, toolbar, setCustomTitle, imageRes)
}

/**
 * Null text becomes an empty string, and a null context falls back to CommonsApplication.context.
 */
fun CharSequence?.showToast(duration: Int = Toast.LENGTH_LONG, context: Context? = null) =
    Toast.makeText(
        context ?: CommonsApplication.context,
        this ?: "", duration
    ).show()

/**
 * Replaces any click listener already on the toolbar; each click builds a new DoubleTapRerouter
 * and calls reroute with the activity.
 */
private fun attachDoubleTapReroute(activity: BaseActivity, toolbar: Toolbar?) {
    toolbar?.setOnClickListener {
        DoubleTapRerouter().reroute(activity)
    }
}

/**
 * The default ImageView is looked up by R.id.toolbarLogo, and the !! throws if the layout lacks
 * it.
 */
fun BaseActivity.setToolbarLogo(toolbarLogoImageView: ImageView = findViewById<ImageView>(R.id.toolbarLogo)!!,
                                @DrawableRes drawableRes: Int) {
    toolbarLogoImageView.visibility = View.VISIBLE
    toolbarLogoImageView.setImageResource(drawableRes)
}

/**
 * Hands method to the presenter's executeMethodAsync.
 */
fun BaseContentFragment<*>.runWithPresenter(method: () -> Unit) {
    getPresenter().executeMethodAsync(method)
}

/**
 * Unwraps baseContext links until it finds a BaseActivity. A view inflated with a theme wrapper
 * around the activity still resolves; a chain that ends in a non-wrapper gives null.
 */
fun findHostActivity(view: View): BaseActivity? {
    var context: Context? = view.context
    while (context is ContextWrapper) {
        if (context is BaseActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Shows the alert on the activity's supportFragmentManager.
 */
fun BaseActivity.showAlertDialogInActivity(
    timeKey: Int,
    mode: WeShopAlertDialogFragment.DialogMode,
    messageText: String?,
    isCancelable: Boolean? = null,
    title: String? = null,
    themeResId: Int? = null,
    vararg additionalListeners: AlertDialogListener
): BaseDialogFragment? = showAlertDialog(
    timeKey,
    mode,
    messageText,
    supportFragmentManager,
    isCancelable,
    title,
    themeResId,
    *additionalListeners
)

/**
 * Builds the alert with an empty message for null, makes it non-cancelable, and registers the
 * listeners in order. showDialogSafely then overrides cancelability only when isCancelable is
 * non-null, so true makes the dialog cancelable. The dialog is tagged "default" in the manager.
 */
private fun showAlertDialog(
    timeKey: Int,
    mode: WeShopAlertDialogFragment.DialogMode,
    message: String?,
    fragmentManager: FragmentManager,
    isCancelable: Boolean?,
    title: String?,
    themeResId: Int?,
    vararg listener: AlertDialogListener
): BaseDialogFragment? {
    val dialog =
        WeShopAlertDialogFragment.newInstance(
            message ?: "",
            mode,
            title,
            themeResId
        ).apply {
            setCancelable(false)
            listener.forEach {
                addListener(it)
            }
        }
    return showDialogSafely(dialog, timeKey, isCancelable, fragmentManager, "javaClass")
}

fun BaseFragment.findChildFragment(@IdRes containerId: Int): Fragment? {
    return childFragmentManager.findFragmentById(containerId)
}

/**
 * The default timeKey comes from a new Random each call, in the range 0 to 9999.
 */
fun BaseFragment.showAlertDialogInFragment(
    timeKey: Int = Random().nextInt(10000),
    dialogMode: WeShopAlertDialogFragment.DialogMode,
    message: String?,
    isCancelable: Boolean? = null,
    title: String? = null,
    themeResId: Int? = null,
    vararg additionalListeners: AlertDialogListener
): BaseDialogFragment? {
    return if (isAdded) {
        showAlertDialog(
            timeKey,
            dialogMode,
            message,
            childFragmentManager,
            isCancelable,
            title,
            themeResId,
            *additionalListeners
        )
    } else {
        null
    }
}

fun BaseActivity.findFragmentInActivity(@IdRes containerId: Int): Fragment? {
    return supportFragmentManager.findFragmentById(containerId)
}

/**
 * The container defaults to getFragmentContainerId.
 */
fun BaseActivity.findActivityFragment(@IdRes containerId: Int = getFragmentContainerId()): Fragment? {
    return findFragmentInActivity(containerId)
}

/**
 * Every call returns a new Handler bound to the main looper.
 */
fun mainHandler(): Handler = Handler(Looper.getMainLooper())

/**
 * Shows the settings dialog through the fragment in the activity's container when it is a
 * BaseFragment, passing both lists. Otherwise it shows the denied toast for the functionality.
 */
fun BaseActivity.resumePermissionDialog(
    permissionFunctionality: PermissionFunctionality,
    permissionDeniedAndCannotAsk: ArrayList<String>,
    permissionsDenied: ArrayList<String>
) {
    val fragment = findActivityFragment()
    if (fragment is BaseFragment) {
        fragment.showPermissionSettingsDialog(
            permissionDeniedAndCannotAsk,
            permissionsDenied
        )
    } else {
        showPermissionDeniedInActivity(permissionFunctionality)
    }
}

/**
 * Any exception from show, such as one raised after the host's state is saved, is logged under
 * logTag rather than crashing the posted runnable.
 */
private fun showDialogOrLog(
    dialogFragment: BaseDialogFragment,
    fragmentManager: FragmentManager,
    fragmentTag: String,
    logTag: String
) {
    try {
        dialogFragment.show(fragmentManager, fragmentTag)
    } catch (e: Exception) {
        Log.e(logTag, throwable = e)
    }
}

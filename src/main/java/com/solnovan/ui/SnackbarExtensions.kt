/*
 * Shows a WeShopSnackBar from an activity or a fragment. The fragment path forwards to its hosting
 * BaseActivity, which logs any attached error, resolves the message and action label text, and
 * then builds a long Snackbar on the activity's content child view, colored by the bar's type. A
 * snackbar that is already shown is dismissed first, and when there is no content view the message
 * is shown as a toast.
 */
package com.solnovan.ui

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import com.google.android.material.snackbar.Snackbar
import com.solnovan.R
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.Log
import com.solnovan.util.ResourcesUtils

fun WeShopSnackBar.showOnActivity(activity: BaseActivity?) = activity?.run { showBarInActivity(this@showOnActivity) }

fun WeShopSnackBar.showOnFragment(fragment: BaseFragment?) = fragment?.run { showBarInFragment(this@showOnFragment) }

private fun BaseActivity.showBarInActivity(bar: WeShopSnackBar?) {
    bar ?: return
    // A bar with neither a message resource nor message text shows nothing and logs nothing.
    if (bar.messageRes == null && bar.message == null) {
        return
    }

    bar.error?.let { error -> Log.e(javaClass.name, throwable = error) }

    val messageRes = bar.messageRes ?: R.string.error_unknown_error
    // The activity is stored on the bar only when it has an action label.
    val actionLabel = bar.actionLabelRes?.run {
        bar.setActivity(this@showBarInActivity)
        getString(this)
    }
    val message = bar.message ?: getString(messageRes)
    // With a null type nothing is displayed, although the error above has already been logged.
    bar.type?.let { type ->
        displaySnackbar(
            message,
            type.colorRes,
            this,
            actionLabel,
            bar.listener,
        )
    }
}

private fun BaseFragment.showBarInFragment(bar: WeShopSnackBar?) {
    // A fragment that is not attached has no activity to show the bar in, so the call does
    // nothing.
    if (isAdded) {
        (activity as? BaseActivity)?.showBarInActivity(bar)
    }
}

private fun displaySnackbar(
    message: String?,
    @ColorRes colorRes: Int,
    activity: Activity,
    actionLabel: String?,
    listener: View.OnClickListener?,
) {
    // Any other kind of Activity shows nothing, because the content view and the snackbar slot
    // come from BaseActivity.
    if (activity is BaseActivity) {
        if (activity.getContentChildView() == null) {
            message.showToast()
            return
        }

        hideKeyboard(activity)

        activity.getSnackbar()?.run {
            if (isShown) {
                dismiss()
            }
        }

        val bar = activity.setSnackbar(
            Snackbar.make(
                activity.getContentChildView()!!,
                message.orEmpty(),
                Snackbar.LENGTH_LONG,
            ),
        )

        bar.setActionTextColor(ResourcesUtils.getColor(activity, android.R.color.white))
        bar.view.setBackgroundColor(ResourcesUtils.getColor(activity, colorRes))
        // The action button is added only when there is both a non-empty label and a listener.
        if (!actionLabel.isNullOrEmpty() && listener != null) {
            bar.setAction(actionLabel, listener)
        }
        bar.show()
    }
}

/*
 * Base dialog fragment: inflates a subclass layout with no window title, routes back presses to an
 * overridable handler, and logs instead of throwing when dismiss fails with IllegalStateException.
 * dialogTag survives recreation through @State.
 */
package com.solnovan.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.evernote.android.state.State
import com.solnovan.util.Log

abstract class BaseDialogFragment : DialogFragment() {

    @State
    var dialogTag: Int = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // Back presses skip the default cancel and go to handleBackPressed, which by
                // default dismisses only when cancelable.
                handleBackPressed()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutResId(), container, false)
        // Requested here because window features must be set before the dialog's content view is
        // attached.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    protected fun setFullWidth() {
        // MATCH_PARENT in both dimensions, so the window fills height as well as width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    protected fun applyDimSettings() {
        val params = dialog?.window?.attributes
        if (params != null) {
            // With dimAmount 0 the dim flag is set but nothing behind is visibly darkened.
            params.dimAmount = 0f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            dialog?.window?.attributes = params
        }
    }

    protected open fun handleBackPressed() {
        if (isCancelable) {
            dismiss()
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: IllegalStateException) {
            Log.e(javaClass.name, throwable = e)
        }
    }
}

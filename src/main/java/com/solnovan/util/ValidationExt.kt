/*
 * Extension functions that send input-field state updates to ValidationUtils.onUpdateInputField on
 * the UI thread. The Fragment version forwards to its hosting Activity, which posts the update
 * with runOnUiThread. Callers on background threads, such as timer tasks, can therefore use it.
 */
package com.solnovan.util

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solnovan.util.ValidationUtils.State

object ValidationExt {

    fun Fragment.updateInputField(editText: EditText?,
                         state: State,
                         ticker: ImageView? = null,
                         errorText: TextView? = null,
                         errorMessage: CharSequence? = null,
                         enableFieldState: Boolean = false) {
        // A fragment with no activity drops the update without any notice.
        activity?.let { it.updateInputField(editText, state, ticker, errorText, errorMessage, enableFieldState) }
    }

    fun Activity.updateInputField(editText: EditText?,
                         state: State,
                         ticker: ImageView? = null,
                         errorText: TextView? = null,
                         errorMessage: CharSequence? = null,
                         enableFieldState: Boolean = false) {
        runOnUiThread { ValidationUtils.onUpdateInputField(editText, state, ticker, errorText, errorMessage, enableFieldState) }
    }

}

/*
 * Shows a plain loading dialog the user cannot cancel. The layout comes from getLayoutResId, and
 * the dialog window is made transparent so only the layout content shows.
 */
package com.solnovan.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solnovan.R

class LoadingDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = LoadingDialogFragment()
    }

    override fun getLayoutResId(): Int = R.layout.dialog_loading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Loading)
        isCancelable = false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The window background is cleared before the base inflates the view. The null-safe calls
        // skip this when there is no dialog or window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and clears progressFrame only if the view is still reachable.
        view?.findViewById<LinearLayout>(R.id.progressFrame)?.removeAllViews()
    }
}

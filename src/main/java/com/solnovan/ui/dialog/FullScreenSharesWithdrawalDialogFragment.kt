/*
 * Shows a full-screen loading dialog with a title that the user cannot cancel. newInstance puts
 * the title in the arguments, onCreate reads it into a field, and onViewCreated writes it into the
 * view bound by the delegate.
 */
package com.solnovan.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.solnovan.R
import com.solnovan.base.databinding.FullScreenDialogLoadingBinding
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class FullScreenSharesWithdrawalDialogFragment : BaseDialogFragment() {

    companion object {
        private const val TITLE_KEY = "title"
        fun newInstance(title: String) = FullScreenSharesWithdrawalDialogFragment().also { frag ->
            frag.arguments = Bundle().also { bundle ->
                bundle.putString(TITLE_KEY, title)
            }
        }
    }

    /**
     * The delegate binds the inflated layout, and the property below reads the binding through it.
     */
    private val fullScreenLoadingBindingDelegate = FragmentBinderViewBindingDelegate(FullScreenDialogLoadingBinding::bind, this)

    private val fullScreenLoadingBinding: FullScreenDialogLoadingBinding by fullScreenLoadingBindingDelegate

    private var title: String = ""

    override fun getLayoutResId(): Int = R.layout.full_screen_dialog_loading

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title is read before super.onCreate, so it is set before any view work starts. If
        // the key is missing, the title is empty.
        title = arguments?.getString(TITLE_KEY) ?: ""
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme)
        isCancelable = false
    }


    /**
     * Clears the children of progressFrame while the view still exists, before super tears the
     * view down.
     */
    override fun onDestroyView() {
        // the root is a ConstraintLayout, which DialogLoadingBinding (a RelativeLayout root) cannot bind
        view?.findViewById<LinearLayout>(R.id.progressFrame)?.removeAllViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view from getLayoutResId must already be inflated here, so the binding can reach
        // titleTv.
        fullScreenLoadingBinding.titleTv.text = title
        super.onViewCreated(view, savedInstanceState)
    }
}

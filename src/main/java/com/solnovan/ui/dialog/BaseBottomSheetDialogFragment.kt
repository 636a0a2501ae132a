/*
 * Base for bottom-sheet dialogs that own a view binding: the binding is built in onCreate,
 * returned as the content view in onCreateView, and after onViewCreated a show listener opens the
 * sheet at its full height. Subclasses can pin or release the sheet's height with expand and
 * collapse, and an optional callback runs on every dismissal.
 */
package com.solnovan.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solnovan.R

abstract class BaseBottomSheetDialogFragment<viewBinding : ViewBinding>(
        private val dismissCallback: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    protected lateinit var binding: viewBinding

    // Once shown, sets the peek height to the sheet's full height
    private fun setupShowListener() {
        dialog?.setOnShowListener { di ->
            val dialog = di as BottomSheetDialog
            val bottomSheet: View? = dialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = dialog.behavior
                // Height is only known once shown; using it as the peek height makes the sheet
                // open fully rather than partly.
                behavior.peekHeight = bottomSheet.height
                val parentView = bottomSheet.parent.parent
                parentView.requestLayout()
            }
        }
    }

    private fun setExpanded(expanded: Boolean) {
        dialog?.apply {
            findViewById<View?>(R.id.design_bottom_sheet)
                    ?.let {
                        val layoutParams = it.layoutParams
                        // Expanding fixes the height at the sheet's current measured pixel height;
                        // collapsing returns it to WRAP_CONTENT so it follows its content again.
                        layoutParams.height = if (expanded) it.height else ViewGroup.LayoutParams.WRAP_CONTENT
                        it.layoutParams = layoutParams
                    }
        }
    }

    protected abstract fun createBinding(): viewBinding

    protected fun expand() = setExpanded(true)

    protected fun collapse() = setExpanded(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here, before onCreateView, so createBinding must not rely on the fragment's view.
        binding = createBinding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupShowListener()
    }
}

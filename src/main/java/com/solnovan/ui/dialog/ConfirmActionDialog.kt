/*
 * Alert dialog with its own layout that adds a close button and fills a top title and a message
 * from getDefaultTitle and getDefaultMessage. Subclasses change the text by overriding those
 * methods, as ClosePostEditorDialogFragment does. newInstance builds a plain instance from a
 * message and a button mode, YES_NO by default.
 */
package com.solnovan.ui.dialog

import android.os.Bundle
import android.view.View
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.DialogConfirmActionBinding
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

open class ConfirmActionDialog : WeShopAlertDialogFragment() {

    private val binding by FragmentBinderViewBindingDelegate(DialogConfirmActionBinding::bind, this)

    @State
    var actionIconId: Int? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_confirm_action
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The top title keeps its layout visibility unless a non-empty title is given. An empty
        // message leaves the layout's own message text in place.
        if (!getDefaultTitle().isNullOrEmpty()) {
            binding.titleTopText.visibility = View.VISIBLE
            binding.titleTopText.text = getDefaultTitle()
        }
        if (!getDefaultMessage().isNullOrEmpty()) {
            binding.messageText.text = getDefaultMessage()
        }
    }

    companion object {
        fun newInstance(
            message: String,
            alertDialogMode: WeShopAlertDialogFragment.DialogMode = WeShopAlertDialogFragment.DialogMode.YES_NO,
        ): ConfirmActionDialog {
            val dialog = ConfirmActionDialog()
            // The message and mode travel in the arguments bundle.
            dialog.arguments = WeShopAlertDialogFragment.putArguments(Bundle(), message, alertDialogMode)
            return dialog
        }
    }
}

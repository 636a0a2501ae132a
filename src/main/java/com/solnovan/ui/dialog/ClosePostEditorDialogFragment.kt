/*
 * Confirmation dialog whose message is the post editor's go-back warning string; newInstance
 * creates it in GO_BACK_CANCEL mode.
 */
package com.solnovan.ui.dialog

import com.solnovan.R

class ClosePostEditorDialogFragment : ConfirmActionDialog() {

    override fun getDefaultMessage(): CharSequence {
         return getString(R.string.post_editor_tag_products_description_go_back_warning)
    }

    companion object{
        fun newInstance(): ClosePostEditorDialogFragment {
            val dialog = ClosePostEditorDialogFragment()
            dialog.setMode(WeShopAlertDialogFragment.DialogMode.GO_BACK_CANCEL)
            return dialog
        }
    }
}

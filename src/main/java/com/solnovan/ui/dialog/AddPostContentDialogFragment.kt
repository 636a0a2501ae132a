/*
 * Confirmation dialog that supplies the please-add-content title and message as its defaults;
 * getString needs the fragment attached when these run.
 */
package com.solnovan.ui.dialog

import com.solnovan.R

class AddPostContentDialogFragment : ConfirmActionDialog() {

    companion object {
        fun newInstance() = AddPostContentDialogFragment()
    }

    override fun getDefaultMessage(): CharSequence = getString(R.string.post_editor_tag_please_add_content_message)

    override fun getDefaultTitle(): CharSequence = getString(R.string.post_editor_tag_please_add_content_title)
}

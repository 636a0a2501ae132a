/*
 * Copies the three @State fields of CommentsFragment into a Bundle on save, and back onto the
 * fragment on restore, through the Android-State library's InjectionHelper.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

open class `CommentsFragment$$StateSaver`<T : CommentsFragment?> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper(
            "com.solnovan.ui.fragment.CommentsFragment\$\$StateSaver",
            BUNDLERS
        )
    }

    /**
     * Reads the same keys that save writes. Renaming a key on only one side would leave that field
     * at whatever the helper returns for a missing key.
     */
    override fun restore(target: T, state: Bundle) {
        // use cached helper
        target!!.commentIsSending = HELPER.getBoolean(state, "CommentIsSending")
        target.focusedCommentId = HELPER.getString(state, "FocusedCommentId")
        target.parentInfo = HELPER.getSerializable(state, "ParentInfo") as CommentsFragment.ParentInfo?
    }

    override fun save(target: T, state: Bundle) {
        // use cached helper
        HELPER.putBoolean(state, "CommentIsSending", target!!.commentIsSending)
        HELPER.putString(state, "FocusedCommentId", target.focusedCommentId)
        HELPER.putSerializable(state, "ParentInfo", target.parentInfo)
    }
}

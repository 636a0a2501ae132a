/*
 * Saves and restores PostDetailActivity's openedCommentPostId under a single string key through
 * the state library's InjectionHelper.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `PostDetailActivity$$StateSaver`<T : PostDetailActivity> : Injector.Object<T?>() {

    override fun save(target: T?, state: Bundle?) {
        // save and restore both assert a non-null target, so calling either with null throws
        // NullPointerException.
        HELPER.putString(state, "OpenedCommentPostId", target!!.openedCommentPostId)
    }

    override fun restore(target: T?, state: Bundle?) {
        target!!.openedCommentPostId = HELPER.getString(state, "OpenedCommentPostId")
    }

    companion object {
        private val BUNDLERS =
            hashMapOf<String, Bundler<*>>()
        /**
         * The class-name string prefixes the key, keeping it apart from other savers' entries in
         * the same Bundle.
         */
        private val HELPER = InjectionHelper(
            "com.solnovan.ui.activity.PostDetailActivity\$\$StateSaver",
            BUNDLERS
        )
    }
}

/*
 * Saves PostEditorToolbarFragment.args into a Bundle under the key "Arguments" and restores it
 * from there. An InjectionHelper with an empty bundler map does the work.
 */
package com.solnovan.ui.fragment.toolbar

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class PostEditorToolbarFragmentStateSaver<T : PostEditorToolbarFragment> : Injector.Object<T>() {

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper("com.solnovan.ui.fragment.toolbar.PostEditorToolbarFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        // The state must be non-null and must hold an Arguments entry, otherwise the !! or the
        // non-null cast throws.
        target.args = HELPER.getParcelable(state!!, "Arguments") as PostEditorToolbarFragment.Arguments
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "Arguments", target.args)
    }
}

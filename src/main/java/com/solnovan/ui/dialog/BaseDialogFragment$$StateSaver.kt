/*
 * Copies dialogTag of a BaseDialogFragment into a Bundle under the key DialogTag on save and reads
 * it back on restore, through the android-state injector API.
 */
package com.solnovan.ui.dialog

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `BaseDialogFragment$$StateSaver`<T : BaseDialogFragment> : Injector.Object<T>() {

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = java.util.HashMap<String, Bundler<*>>()
        /**
         * The helper holds an empty bundler map; the single Int field needs none.
         */
        private val HELPER: InjectionHelper = InjectionHelper("com.solnovan.ui.dialog.BaseDialogFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle) {
        target.dialogTag =
                HELPER.getInt(state, "DialogTag")
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putInt(state, "DialogTag", target.dialogTag)
    }
}

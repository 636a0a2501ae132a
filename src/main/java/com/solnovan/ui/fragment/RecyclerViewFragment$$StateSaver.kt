/*
 * Copies the target fragment's layoutState into a Bundle on save and back on restore, through one
 * InjectionHelper keyed by this class's name.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

/**
 * Saves and restores layoutState under the key "LayoutState".
 */
open class `RecyclerViewFragment$$StateSaver`<T : RecyclerViewFragment<*>> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * BUNDLERS is private and never filled here, so the helper has no custom bundlers for this
         * class.
         */
        private val HELPER = InjectionHelper("com.solnovan.ui.fragment.RecyclerViewFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle) {
        // Reads the same key that save writes, so renaming one key without the other loses the
        // state.
        target.layoutState = HELPER.getParcelable(state, "LayoutState")
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "LayoutState", target.layoutState)
    }
}

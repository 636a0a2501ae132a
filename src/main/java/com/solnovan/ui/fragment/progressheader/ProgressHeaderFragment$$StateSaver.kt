/*
 * Copies ProgressHeaderFragment's ordinal into and out of a Bundle under the key "Ordinal" through
 * the state library's InjectionHelper, so the current step survives recreation.
 */
package com.solnovan.ui.fragment.progressheader

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `ProgressHeaderFragment$$StateSaver`<T : ProgressHeaderFragment> : Injector.Object<T>() {
    override fun restore(target: T, bundle: Bundle) {
        target.ordinal = HELPER.getInt(bundle, "Ordinal")
    }

    override fun save(target: T, bundle: Bundle) {
        HELPER.putInt(bundle, "Ordinal", target.ordinal)
    }

    companion object {
        private val BUNDLERS = java.util.HashMap<String, Bundler<*>>()
        /**
         * The helper is keyed by the fragment's canonical name plus the suffix, with no custom
         * bundlers.
         */
        private val HELPER = InjectionHelper(ProgressHeaderFragment::class.java.canonicalName + "\$\$StateSaver", BUNDLERS)
    }
}

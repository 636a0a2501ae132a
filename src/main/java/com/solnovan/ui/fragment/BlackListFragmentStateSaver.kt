/*
 * Saves canLoadNextPage into a Bundle under the key "CanLoadNextPage" and reads it back on
 * restore. Both directions go through one shared InjectionHelper built with the saver's class
 * name.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `BlackListFragment$$StateSaver`<T : BlackListFragment> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.putBoolean(state, "CanLoadNextPage", target.canLoadNextPage)
    }

    override fun restore(target: T, state: Bundle) {
        target.canLoadNextPage = HELPER.getBoolean(state, "CanLoadNextPage")
    }


    /**
     * BUNDLERS is left empty because a plain boolean needs no custom Bundler.
     */
    private companion object {

        /**
         * Supported [Bundler]s.
         */
        val BUNDLERS = HashMap<String, Bundler<*>>()

        /**
         * Helper that reads and writes the saved state.
         */
        private val HELPER = InjectionHelper("com.solnovan.ui.fragment.BlackListFragment\$\$StateSaver", BUNDLERS)

    }
}

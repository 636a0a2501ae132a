/*
 * Saves the fragment's title, description and button resource into a Bundle and restores them,
 * under the keys "Title", "Description" and "ButtonRes". The button value goes through the
 * boxed-int helpers, so a null stored here is read back as null.
 */
package com.solnovan.ui.fragment.dashboard

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `DashboardOverviewEmptyStateFragment$$StateSaver`<T : DashboardOverviewEmptyStateFragment> :
    Injector.Object<T>() {

    companion object {
        /**
         * Nothing is added to this map, so no custom bundlers are registered.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper(
            "com.solnovan.ui.fragment.dashboard.DashboardOverviewEmptyStateFragment\$\$StateSaver",
            BUNDLERS
        )
    }

    override fun restore(target: T, source: Bundle?) {
        target.buttonRes = HELPER.getBoxedInt(source, "ButtonRes")
        target.description = HELPER.getString(source, "Description")
        target.title = HELPER.getString(source, "Title")
    }

    override fun save(target: T, outState: Bundle) {
        HELPER.putBoxedInt(outState, "ButtonRes", target.buttonRes)
        HELPER.putString(outState, "Description", target.description)
        HELPER.putString(outState, "Title", target.title)
    }
}

/*
 * Copies the four @State URL fields of a BaseWebViewFragment into a Bundle and back through
 * InjectionHelper. Each field has a fixed string key.
 */
package com.solnovan.ui.fragment

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `BaseWebViewFragment$$StateSaver`<T : BaseWebViewFragment> : Injector.Object<T>() {

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * BUNDLERS stays empty because every field is a plain String.
         */
        private val HELPER: InjectionHelper =
            InjectionHelper("com.solnovan.ui.fragment.BaseWebViewFragment\$\$StateSaver", BUNDLERS)

    }


    /**
     * Keys must match those in save. A key missing from the Bundle is read through the helper's
     * getString.
     */
    override fun restore(target: T, state: Bundle) {
        target.lastErroredUrl = HELPER.getString(state, "LastErroredUrl")
        target.lastExplicitlyRequestedUrl = HELPER.getString(state, "LastExplicitlyRequestedUrl")
        target.lastMainRequestLoadedUrl = HELPER.getString(state, "LastMainRequestLoadedUrl")
        target.urlBeforeResourceLoad = HELPER.getString(state, "UrlBeforeResourceLoad")
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putString(state, "LastErroredUrl", target.lastErroredUrl)
        HELPER.putString(state, "LastExplicitlyRequestedUrl", target.lastExplicitlyRequestedUrl)
        HELPER.putString(state, "LastMainRequestLoadedUrl", target.lastMainRequestLoadedUrl)
        HELPER.putString(state, "UrlBeforeResourceLoad", target.urlBeforeResourceLoad)
    }

}

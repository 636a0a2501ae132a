/*
 * Stores BaseViewPagerFragment.restorePage in a Bundle as an Int under "RestorePage" through
 * Android-State's InjectionHelper. save writes the value and restore assigns it back, so a page
 * captured in onFragmentStop survives recreation and is applied again in onResumed. The class is
 * open, so savers for subclasses can extend it.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `BaseViewPagerFragment$$StateSaver`<T : BaseViewPagerFragment<*>> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS =
            HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper(
            "com.solnovan.ui.fragment.BaseViewPagerFragment\$\$StateSaver",
            BUNDLERS
        )
    }

    override fun restore(`object`: T, bundle: Bundle) {
        `object`.restorePage = HELPER.getInt(
            bundle,"RestorePage")
    }

    override fun save(`object`: T, bundle: Bundle) {
        HELPER.putInt(
            bundle,
            "RestorePage",
            `object`.restorePage
        )
    }
}

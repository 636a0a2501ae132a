/*
 * Writes BaseProductDetailFragment.lastExecuteRequestAction into a Bundle as a Serializable under
 * the key "LastExecuteRequestAction", and reads it back through Android-State's InjectionHelper.
 * save stores the enum, and restore reads the value back and casts it to ExecutableRequestAction
 * before assigning it.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.io.Serializable

class `BaseProductDetailFragment$$StateSaver`<T : BaseProductDetailFragment<*>> : Injector.Object<T>() {
    companion object {
        /**
         * No custom bundlers are registered, because the enum goes through the helper's
         * Serializable handling.
         */
        private val BUNDLERS =
            HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper(
            "com.solnovan.ui.fragment.BaseProductDetailFragment\$\$StateSaver",
            BUNDLERS
        )

    }

    override fun restore(`object`: T, bundle: Bundle) {
        val lastExecuteRequestAction: Serializable? =
            HELPER.getSerializable(
                bundle,
                "LastExecuteRequestAction"
            )
        `object`.lastExecuteRequestAction =
            lastExecuteRequestAction as BaseProductDetailFragment.ExecutableRequestAction
    }

    override fun save(`object`: T, bundle: Bundle) {
        HELPER.putSerializable(
            bundle,
            "LastExecuteRequestAction",
            `object`.lastExecuteRequestAction
        )
    }

}

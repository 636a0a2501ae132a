/*
 * Copies productId, productIsSavedToRecent and source from ProductDetailFragment into a Bundle and
 * back under fixed keys, so these three values survive when the fragment is recreated.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `ProductDetailFragment$$StateSaver`<T : ProductDetailFragment> : Injector.Object<T>() {

    override fun restore(target: T, bundle: Bundle) {
        // restore and save must use identical keys, or the restored values come back empty.
        target.productId = HELPER.getString(bundle, "ProductId")
        target.productIsSavedToRecent = HELPER.getBoolean(bundle, "ProductIsSavedToRecent")
        target.source = HELPER.getString(bundle, "Source")
    }

    override fun save(target: T, bundle: Bundle) {
        HELPER.putString(bundle, "ProductId", target.productId)
        HELPER.putBoolean(bundle, "ProductIsSavedToRecent", target.productIsSavedToRecent)
        HELPER.putString(bundle, "Source", target.source)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("com.solnovan.ui.fragment.ProductDetailFragment\$\$StateSaver", BUNDLERS)
    }
}

/*
 * Copies the fragment's recentPurchasesCursor into a Bundle on save and back onto the fragment on
 * restore, so pagination of recent purchases can continue from the stored cursor.
 */
package com.solnovan.ui.fragment.stepcontent

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `ProductsStepContentFragment$$StateSaver`<T : ProductsStepContentFragment> : Injector.Object<T>() {
    override fun restore(_target: T, _state: Bundle) {
        // The key must match the one written in save, or the cursor is not restored.
        _target.recentPurchasesCursor = HELPER.getString(_state, "RecentPurchasesCursor")
    }
    override fun save(_target: T, _state: Bundle) {
        HELPER.putString(_state, "RecentPurchasesCursor", _target.recentPurchasesCursor)
    }
    private companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER = InjectionHelper("com.solnovan.ui.fragment.stepcontent.ProductsStepContentFragment\$\$StateSaver", BUNDLERS)
    }
}

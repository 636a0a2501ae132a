/*
 * Saves and restores the activity's current merchant through the state library's Bundle hooks.
 * Save stores getMerchant() as a Serializable under one key, and restore hands that value back to
 * showMerchant.
 */
package com.solnovan.ui.activity.detail

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.solnovan.model.response.Merchant
import java.util.HashMap

open class `RetailerDetailActivity$$StateSaver`<T : RetailerDetailActivity> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.putSerializable(state, "CurrentRetailer", target.getMerchant())
    }

    override fun restore(target: T, state: Bundle) {
        // The nullable cast lets a null value reach showMerchant rather than throwing.
        target.showMerchant(HELPER.getSerializable(state, "CurrentRetailer") as Merchant?)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper(
            "com.solnovan.ui.activity.detail.RetailerDetailActivity\$\$StateSaver",
            BUNDLERS
        )
    }
}

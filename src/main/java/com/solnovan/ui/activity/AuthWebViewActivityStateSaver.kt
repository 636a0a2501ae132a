/*
 * Saves and restores AuthWebViewActivity's authType through a Bundle under the key "AuthType". The
 * enum is written as a Serializable and cast back to AuthType on restore, using the state
 * library's helper with an empty bundler map.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `AuthWebViewActivity$$StateSaver`<T : AuthWebViewActivity> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper(
            AuthWebViewActivity::class.java.name + "\$\$" + "StateSaver",
            BUNDLERS
        )
    }

    override fun restore(target: T, state: Bundle) {
        target.authType = HELPER.getSerializable(
            state,
            "AuthType"
        ) as com.solnovan.ui.activity.AuthType
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putSerializable(state, "AuthType", target.authType)
    }
}

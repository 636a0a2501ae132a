/*
 * Holds cleanup actions for app termination; runAll calls execute on each enum constant in
 * declaration order, and the only constant closes the Realm instances.
 */
package com.solnovan

import android.app.Application
import com.solnovan.realm.utils.RealmUtils

enum class OnTerminateAppAction {
    CLOSE_REALM {
        override fun execute(applicationContext: Application) {
            RealmUtils.closeRealms()
        }
    };

    abstract fun execute(applicationContext: Application)

    companion object {
        fun runAll(applicationContext: Application) {
            for (action in entries) action.execute(applicationContext)
        }
    }
}

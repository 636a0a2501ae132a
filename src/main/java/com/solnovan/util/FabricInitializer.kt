/*
 * Sets up logging at startup by passing the debug-build flag and a new CrashlyticsErrorReporter to
 * Log.init.
 */
package com.solnovan.util

import android.content.Context
import com.solnovan.BuildTypes
import com.solnovan.CrashlyticsErrorReporter

class FabricInitializer : LeafInitializer {

    @Suppress("SameReturnValue")
    override fun create(context: Context): Unit {
        val isDebug = BuildTypes.isDebug()
        Log.init(isDebug, CrashlyticsErrorReporter())
    }
}

/*
 * Initializes the Facebook SDK with the given context and turns on automatic app-event logging.
 * Internal builds also enable SDK debug mode and app-event logging output.
 */
package com.solnovan.util

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.solnovan.BuildTypes

class FacebookInitializer : LeafInitializer {

    @Suppress("SameReturnValue")
    override fun create(context: Context): Unit {
        FacebookSdk.sdkInitialize(context)
        FacebookSdk.setAutoLogAppEventsEnabled(true)

        // Facebook Events
        if (BuildTypes.isInternalBuild()) {
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }
    }
}

package com.solnovan.util

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.solnovan.BuildTypes

class FacebookInitializer : LeafInitializer {

    @Suppress("SameReturnValue")
    override fun create(context: Context): Unit {
        // Both calls always run; the calls below run only for internal builds.
        FacebookSdk.Q(context)
        FacebookSdk.Z(true)

        // Facebook Events
        if (BuildTypes.isInternalBuild()) {
            FacebookSdk.a0(true)
            FacebookSdk.j(LoggingBehavior.APP_EVENTS)
        }
    }
}

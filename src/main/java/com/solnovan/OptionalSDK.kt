package com.solnovan

import android.app.Application

/**
 * Starts the optional third-party SDKs. This build bundles none of them, so there is nothing to start.
 */
object OptionalSDK {
    fun initialize(application: Application) {
    }
}

// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), an install-attribution (ad) service that is not
// rebuilt here: the real SDK's background start fails under Robolectric and ends the app's process. It has the
// members the app calls and reports nothing.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {

    fun init(devKey: String, conversionDataListener: Any?, context: Context): AppsFlyerLib = this

    fun start(context: Context) {}

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}

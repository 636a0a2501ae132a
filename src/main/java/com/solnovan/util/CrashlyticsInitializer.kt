/*
 * Runs as an app startup initializer. It tags Crashlytics reports with an sss.time key holding the
 * initialization time, formatted with a fixed UK locale and a timezone offset, and sets the
 * Crashlytics user id to the stored logged-in user id.
 */
package com.solnovan.util

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CrashlyticsInitializer : LeafInitializer {

    override fun create(context: Context) {
        initConstants()
    }

    private fun initConstants() {
        val crashlyticsInstance = FirebaseCrashlytics.getInstance()

        //SSS CUSTOM KEYS -- start
        val date = Date(System.currentTimeMillis())
        crashlyticsInstance.setCustomKey(
            "sss.time", SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                Locale.UK
            ).format(date)
        )
        //SSS CUSTOM KEYS -- end

        crashlyticsInstance.setUserId(CommonsSharedPrefsManager.loggedInUserId)
    }
}

/*
 * Sends every log level's message to the Crashlytics custom log, dropping the tag and level, and
 * records non-null throwables as non-fatal exceptions.
 */
package com.solnovan

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solnovan.util.Log

class CrashlyticsErrorReporter : Log.ErrorReporter {

    /**
     * Fetched from FirebaseCrashlytics.getInstance on each access rather than stored.
     */
    val crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()

    override fun logD(tag: String, msg: String) {
        crashlytics.log(msg)
    }

    override fun logW(tag: String, msg: String) {
        crashlytics.log(msg)
    }

    override fun logE(tag: String, msg: String) {
        crashlytics.log(msg)
    }

    override fun logI(tag: String, msg: String) {
        crashlytics.log(msg)
    }

    override fun logWtf(tag: String, msg: String) {
        crashlytics.log(msg)
    }

    override fun logException(e: Throwable?) {
        e?.let {
            crashlytics.recordException(it)
        }
    }
}

/*
 * Sends each log call to an optional reporter and, unless printing is turned off, to
 * android.util.Log. Both settings live in shared object state that init sets and can replace on a
 * later call. Before init runs, nothing is reported and printing stays on. Each method returns the
 * android.util.Log result, or -1 when printing is off.
 */
package com.solnovan.util

/**
 * Wrapper around android.util.Log that can also forward logs to an ErrorReporter.
 */
object Log {

    /**
     * Returned in place of the android.util.Log result when shouldPrintToScreen is false, so
     * callers still get an Int.
     */
    private const val MUTED = -1

    private var shouldPrintToScreen = true

    private var reporter: ErrorReporter? = null

    /**
     * Each call replaces both the reporter and the flag, so the last init wins.
     */
    fun init(shouldPrintToScreen: Boolean, errorReporter: ErrorReporter) {
        reporter = errorReporter
        this.shouldPrintToScreen = shouldPrintToScreen
    }

    fun d(tag: String, msg: String): Int {
        reporter?.logD(tag, msg)
        return if (shouldPrintToScreen) android.util.Log.d(tag, msg, null) else MUTED
    }

    fun wtf(tag: String, msg: String): Int {
        reporter?.logWtf(tag, msg)
        return if (shouldPrintToScreen) android.util.Log.wtf(tag, msg) else MUTED
    }

    /**
     * The reporter gets the tag and message through logE, then the throwable separately through
     * reportThrowable, before anything is printed.
     */
    fun e(tag: String, msg: String = "", throwable: Throwable? = null): Int {
        reporter?.logE(tag, msg)
        // logException is called even when throwable is null.
        reportThrowable(throwable)
        return if (shouldPrintToScreen) android.util.Log.e(tag, msg, throwable) else MUTED
    }

    /**
     * w does not call the reporter; it only prints, subject to the screen flag.
     */
    fun w(tag: String, e: Throwable? = null, msg: String = ""): Int {
        return if (shouldPrintToScreen) android.util.Log.w(tag, msg, e) else MUTED
    }

    fun i(tag: String, e: Throwable? = null, msg: String): Int {
        reporter?.logI(tag, msg)
        return if (shouldPrintToScreen) android.util.Log.i(tag, msg, e) else MUTED
    }

    private fun reportThrowable(e: Throwable?) {
        reporter?.logException(e)
    }

    interface ErrorReporter {
        fun logWtf(tag: String, msg: String)
        fun logD(tag: String, msg: String)
        fun logW(tag: String, msg: String)
        fun logI(tag: String, msg: String)
        fun logE(tag: String, msg: String)
        fun logException(throwable: Throwable?)
    }
}

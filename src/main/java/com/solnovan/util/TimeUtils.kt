/*
 * Holds millisecond unit constants and helpers that compare or format times against the current
 * system clock.
 */
package com.solnovan.util

import android.annotation.SuppressLint
import java.time.Instant
import java.time.ZoneId
import java.util.Date

object TimeUtils {

    const val DEFAULT_DELAY = 1000L

    const val TIMEZONE_UTC = "UTC"

    const val ONE_SECOND_MS: Long = 1000
    const val ONE_MINUTE_MS = 60000L
    const val ONE_HOUR_MS = 3600000L
    const val ONE_DAY_MS = 86400000L
    const val ONE_WEEK_MS = 86400000L * 7L
    /**
     * A year here is 364 days.
     */
    const val ONE_YEAR_MS = 364L * 86400000L

    private fun durationToReadableString(
        durationMs: Long,
        plural: Boolean,
        ago: Boolean,
        hideSeconds: Boolean = false,
        nowText: String? = null
    ): String {
        // Each count is a truncating division of the same total. For 5,400,000 ms, hours is 1 and
        // minutes is 90.
        val years = durationMs / ONE_YEAR_MS
        val weeks = durationMs / ONE_WEEK_MS
        val days = durationMs / ONE_DAY_MS
        val hours = durationMs / ONE_HOUR_MS
        val minutes = durationMs / ONE_MINUTE_MS
        val seconds = durationMs / ONE_SECOND_MS
        // The largest unit whose count is non-zero wins, so 5,400,000 ms gives "1 h", or "1 hour"
        // when plural is set. A negative duration, such as a date in the future, makes every count
        // non-positive, so the result is nowText or "Now".
        val (value, unit) = when {
            years > 0L -> years to (if (plural) (if (years == 1L) "year" else "years") else "y")
            weeks > 0L -> weeks to (if (plural) (if (weeks == 1L) "week" else "weeks") else "w")
            days > 0L -> days to (if (plural) (if (days == 1L) "day" else "days") else "d")
            hours > 0L -> hours to (if (plural) (if (hours == 1L) "hour" else "hours") else "h")
            minutes > 0L -> minutes to (if (plural) (if (minutes == 1L) "minute" else "minutes") else "m")
            // With hideSeconds set, anything under a minute falls to the "now" text.
            seconds > 0L && !hideSeconds -> seconds to (if (plural) (if (seconds == 1L) "second" else "seconds") else "s")
            else -> return nowText ?: "Now"
        }
        return "$value $unit ${if (ago) "ago" else ""}"
    }

    /**
     * @return A human readable string for the time passed since [date]
     * Examples:
     *
     *  1. 3 h
     *
     *  2. 3 hours ago
     */
    fun getLapseString(
        date: Date?,
        plural: Boolean = false,
        ago: Boolean = false,
        hideSeconds: Boolean = false,
        nowText: String? = null
    ): String {
        if (date == null) return ""
        val now = Date(System.currentTimeMillis())
        // Positive when date is in the past.
        val durationMs = now.time - date.time
        return durationToReadableString(durationMs, plural, ago, hideSeconds, nowText)
    }

    fun timeIsMoreInFutureThan(time: Long?, durationMs: Long): Boolean {
        if (time == null) return false
        val currentTime = System.currentTimeMillis()
        val difference = time - currentTime
        // A difference exactly equal to durationMs counts as true here. timeIsOlderThan below
        // needs it to be strictly greater.
        return difference >= durationMs
    }

    fun timeIsOlderThan(time: Long?, durationMs: Long): Boolean {
        if (time == null) return false
        val currentTime = System.currentTimeMillis()
        val difference = currentTime - time
        return difference > durationMs
    }

    fun getCurrentDate(): Date = Date(System.currentTimeMillis())

    /**
     * The latest instant a Date can hold, at Long.MAX_VALUE ms.
     */
    fun getMaxDate(): Date = Date(Long.MAX_VALUE)

    fun getCurrentDateUTC(): Date {
        return getCurrentDateForTimezone(TIMEZONE_UTC)
    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentDateForTimezone(timezoneString: String): Date {
        val timeZone = ZoneId.of(timezoneString)
        val nowInTimeZone = Instant.now().atZone(timeZone)
        val instant = nowInTimeZone.toInstant()
        return Date.from(instant)
    }
}

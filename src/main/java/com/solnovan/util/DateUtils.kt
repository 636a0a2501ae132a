/*
 * Converts Dates to and from the server and display patterns, and provides calendar arithmetic.
 * The server formatter and the UK parser use Locale.UK. By default they shift times by the
 * device's raw zone offset in whole hours through getDateWithOffset and getTimeOffset. The server
 * parsers return null on bad input, while the date-of-birth parser lets ParseException escape.
 * Most arithmetic goes through getCalendar, which zeroes milliseconds.
 */
package com.solnovan.util

import com.solnovan.CommonsApplication
import com.solnovan.commons.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.OffsetDateTime

object DateUtils {

  const val DOB_DATE_PATTERN = "yyyy-MM-dd"
  const val CLAIM_CLICK_MISSING_DATE_FORMAT = "HH:mm dd MMM yyyy"
  const val CLAIM_CLICK_MISSING_NOT_NULL_DATE_FORMAT = "dd MMMM yyyy"
  const val CLAIM_DUPLICATE_DATE_FORMAT = "dd MMM yyyy"
  const val DEFAULT_TIME_FORMAT = "HH:mm"
  const val DEFAULT_DATE_FORMAT = "HH:mm, dd.MM.yy"
  const val DEFAULT_SIMPLE_DATE_FORMAT = "dd MMM yyyy"
  const val SERVER_DATE_FORMAT_PATTERN = "yyyy-MM-dd"
  const val ISO_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
  const val FEED_FORMAT_PATTERN = "HH:mm, dd/MM/yy"
  const val TRANSACTION_DATE_FORMAT = "dd.MM.yyyy"
  const val FEED_HEADER_DATE_FORMAT = "MMM yyyy"
  const val TRANSACTION_HEADER_DATE_FORMAT = "MMMM yyyy"

  private const val ISO_FORMAT_WITHOUT_TIMEZONE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

  @Throws(ParseException::class)
  fun fromDefaultDOBFormatStringToDate(date: String?): Date? {
    // A null input becomes an empty string, which cannot match the pattern, so it throws
    // ParseException instead of returning null.
    return SimpleDateFormat(SERVER_DATE_FORMAT_PATTERN, Locale.UK).parse(date ?: "")
  }

  /**
   * A null date gives an empty string. The ISO pattern writes a literal Z, not the real zone
   * offset.
   */
  fun fromDateToServerString(date: Date?, isoFormat: Boolean = false, withOffset: Boolean = true) =
    if (date == null) "" else SimpleDateFormat(getDateFormatPattern(isoFormat), Locale.UK)
    .format(if (withOffset) getDateWithOffset(date) else date)

  fun fromServerStringToDateUKLocale(
    dateStr: String?, isoFormat: Boolean = false,
    withOffset: Boolean = true
  ): Date? {
    if (dateStr == null || dateStr.isEmpty()) return null
    var date: Date? = null
    // A string that fails to parse leaves the date null
    MethodUtils.trySilent {
      date = if (isoFormat) fromIsoStringToDate(dateStr) else SimpleDateFormat(getDateFormatPattern(
        false
      ), Locale.UK).parse(dateStr)
    }
    // A null date stays null. Otherwise, for the non-ISO format, the device offset hours are
    // added, as in fromDateToServerString.
    return if (withOffset && !isoFormat) getDateWithOffset(date) else date
  }

  fun fromIsoStringToDate(date: String?): Date? {
    // The text must carry an offset. The instant it denotes is kept.
    return  DateTimeUtils.toDate(OffsetDateTime.parse(date).toInstant())
  }

  fun fromServerStringToDateDefaultLocale(dateStr: String?, isoFormat: Boolean = false): Date? {
    if (dateStr == null || dateStr.isEmpty()) return null
    var date: Date? = null
    // A string that fails to parse leaves the date null
    MethodUtils.trySilent {
      date = if (isoFormat) fromIsoStringToDate(dateStr)
      else SimpleDateFormat(getDateFormatPattern(false), Locale.getDefault()).parse(dateStr)
    }
    return date
  }


  /**
   * Month is zero-based as in Calendar, so getDate(y, 0, 1) is January 1. The current time of day,
   * milliseconds included, is kept.
   */
  fun getDate(year: Int, month: Int, day: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, day)
    return calendar.time
  }

  fun plusDays(date: Date, days: Int): Date {
    val calendar = getCalendar(date)
    calendar.add(Calendar.DAY_OF_YEAR, days)
    return calendar.time
  }

  /**
   * Calendar.add clamps an impossible day, so February 29 minus one year becomes February 28.
   */
  fun minusYears(date: Date, years: Int): Date {
    val calendar = getCalendar(date)
    calendar.add(Calendar.YEAR, -years)
    return calendar.time
  }

  /**
   * Hours 4 to 11 give the morning text and 12 to 17 the afternoon text. All other hours,
   * including 0 to 3, give the evening text.
   */
  fun getDayPeriod(): String {
    val context = CommonsApplication.context
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    return when (hour) {
      in 4..11 -> context.getString(R.string.good_morning)
      in 12..17 -> context.getString(R.string.good_afternoon)
      else -> context.getString(R.string.good_evening)
    }
  }

  /**
   * The result is positive when startDate is later: a start 30 minutes after the end gives 30.
   * Leftover seconds are truncated toward zero.
   */
  fun getDateMinutesDifference(startDate: Date, endDate: Date): Long {
    val startD = clearMillisInDate(startDate)
    val endD = clearMillisInDate(endDate)
    val duration = startD.time - endD.time
    return TimeUnit.MILLISECONDS.toMinutes(duration)
  }

  fun getDateFields(date: Date): Triple<Int, String, Int> {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return Triple(
      calendar.get(Calendar.YEAR),
      calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.UK),
      calendar.get(Calendar.DAY_OF_MONTH)
    )
  }

  fun getCurrentDateTime(): Date {
    val calendar = Calendar.getInstance()
    return calendar.time
  }

  /**
   * Counts calendar years, then subtracts one when last's month and day come before first's. For
   * example, 15 June to 14 June twenty years later gives 20 - 1 = 19.
   */
  fun getDifferenceYears(first: Date, last: Date): Int {
    val a = getCalendar(first)
    val b = getCalendar(last)
    var diff: Int = b.get(Calendar.YEAR) - a.get(Calendar.YEAR)
    if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
      a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE)
    ) {
      diff--
    }
    return diff
  }

  private fun clearMillisInDate(date: Date): Date {
    return getCalendar(date).time
  }

  private fun getCalendar(date: Date?) = Calendar.getInstance().apply {
    time = date
    set(Calendar.MILLISECOND, 0)
  }

  /**
   * Both ends are inclusive.
   */
  fun isWithinRange(date: Date, startDate: Date, endDate: Date) =
    !date.before(startDate) && !date.after(endDate)

  private fun getDateWithOffset(date: Date?, offSet: Int = -1): Date? {
    if (date == null) return null
    val calendar = Calendar.getInstance()
    calendar.apply {
      time = date
      // The value -1 selects the device's raw offset, and any other value is added as hours.
      add(Calendar.HOUR_OF_DAY, if (offSet == -1) getTimeOffset() else offSet)
    }
    return calendar.time
  }

  private fun getTimeOffset(): Int {
    // rawOffset is in milliseconds and leaves out daylight saving. Integer division truncates, so
    // a +5:30 zone gives 5.
    return (Calendar.getInstance().timeZone.rawOffset / 3600000)
  }

  internal fun getDateFormatPattern(isoFormat: Boolean) =
    if (isoFormat) ISO_FORMAT_WITHOUT_TIMEZONE_PATTERN else SERVER_DATE_FORMAT_PATTERN

  /**
   * Returns midnight of the same day in the default time zone.
   */
  fun resetTime(date: Date): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.time
  }

}

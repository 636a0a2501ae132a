/*
 * Maps a currency code to a NumberFormat and uses it to format and parse amounts, falling back to
 * a plain decimal format for unknown codes.
 */
package com.solnovan.util

import java.text.NumberFormat
import java.util.Locale

/**
 * Each currency entry uses a fixed locale, so the locale argument does not change its output.
 */
enum class ValueFormat(val matchString: String) {
    GBP("GBP") {
        override fun getNumberFormat(locale: Locale): NumberFormat {
            return NumberUtils.getCurrencyNumberFormat(Locale.UK)
        }
    },
    EUR("EUR") {
        override fun getNumberFormat(locale: Locale): NumberFormat {
            return NumberUtils.getCurrencyNumberFormat(Locale.GERMANY)
        }
    },
    USD("USD") {
        override fun getNumberFormat(locale: Locale): NumberFormat {
            return NumberUtils.getCurrencyNumberFormat(Locale.US)
        }
    },
    FLOAT("unknown") {
        override fun getNumberFormat(locale: Locale): NumberFormat {
            return NumberUtils.getDefaultDecimalFormat()
        }
    };

    internal abstract fun getNumberFormat(locale: Locale): NumberFormat

    fun format(locale: Locale, number: Float?): String {
        // A null number is formatted as 0.
        return getNumberFormat(locale)?.format(number ?: 0) ?: number.toString()
    }

    fun format(locale: Locale, number: Double?): String {
        return getNumberFormat(locale)?.format(number ?: 0) ?: number.toString()
    }

    fun parse(locale: Locale, toParse: String?): Number? {
        // Computed up front so that, if the format's parse throws, the plain Double reading is
        // returned instead; it is null when the text is not a decimal either, and null input gives
        // null.
        val fallback: Number? = try {
            toParse?.toDouble()
        } catch (e: NumberFormatException) {
            null
        }

        return try {
            toParse?.let { getNumberFormat(locale)?.parse(toParse) }
        } catch (e: Exception) {
            fallback
        }
    }

    companion object {
        fun getByFormatString(matchString: String?): ValueFormat {
            // Compares case-insensitively, so "usd" gives USD; null or an unmatched code gives
            // FLOAT.
            return entries.firstOrNull {
                it.matchString.equals(matchString, ignoreCase = true)
            } ?: FLOAT
        }
    }
}

package com.solnovan.util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

object NumberUtils {

    private const val DEFAULT_GROUPING_SIZE = 3

    private const val THOUSANDS_PRECISION = "#,###.##"

    private const val DEFAULT_DECIMAL_PRECISION = "0.00"

    private const val COUNT_DECIMAL_PRECISION = "0.0"

    private const val WITHDRAWAL_SHARES_DECIMAL_PRECISION = "0.##"


    fun formatCount(count: Int?): String {
        if (count == null) return "0"
        // abs(Int.MIN_VALUE) stays negative and would recurse forever, so -Int.MAX_VALUE is
        // formatted instead.
        if (count == Int.MIN_VALUE) {
            return formatCount(-Int.MAX_VALUE)
        }
        if (count < 0) return "-${formatCount(abs(count))}"
        if (count < 1000) {
            // no need to format because it already below thousand.
            return count.toString()
        }

        // Keys must not exceed count, so exactly 1000 uses "k" and exactly 1,000,000 uses "m".
        val entries = suffixes
            .filter { it.key <= count }
            .entries.sortedBy { it.key }

        if (entries.isNotEmpty()) {
            val lastEntry = entries[entries.size - 1]
            val divideBy = lastEntry.key
            val suffix = lastEntry.value
            // For 12,345: 12345 / 100 = 123.45, then / 10 = 12.345, printed as "12.3k".
            val truncated = count.toFloat() / (divideBy / 10) // the number part of the output times 10
            return "${getDecimalFormat(COUNT_DECIMAL_PRECISION).format(truncated / 10f)}$suffix"
        }

        return count.toString()
    }

    private val suffixes: Map<Int, String> = mapOf(
        1_000 to "k",
        1_000_000 to "m",
    )

    const val DEFAULT_COUNT_STR = "0"

    private fun getDecimalFormat(pattern: String): NumberFormat {
        return enableGrouping(DecimalFormat(pattern))
    }

    /**
     * Grouping is forced on every formatter; groupingSize is set only when the instance is a
     * DecimalFormat.
     */
    private fun enableGrouping(format: NumberFormat): NumberFormat {
        return format.apply {
            isGroupingUsed = true
            if (this is DecimalFormat) {
                groupingSize = DEFAULT_GROUPING_SIZE
            }
        }
    }

    /**
     * Returns a formatter with two fraction or decimal input.
     */
    fun getDefaultDecimalFormat(): NumberFormat {
        return getDecimalFormat(DEFAULT_DECIMAL_PRECISION)
    }

    /**
     * Returns a currency formatter that is not constrained to two fraction or decimal input.
     */
    fun getCurrencyNumberFormat(locale: Locale): NumberFormat {
        return enableGrouping(NumberFormat.getCurrencyInstance(locale))
    }

    /**
     * Returns a formatter for thousands grouping.
     */
    fun getThousandsFormat(): NumberFormat {
        return getDecimalFormat(THOUSANDS_PRECISION)
    }

    fun getWithdrawalSharesFormat(): NumberFormat {
        return getDecimalFormat(WITHDRAWAL_SHARES_DECIMAL_PRECISION)
    }
}

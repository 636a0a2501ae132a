/*
 * Formats prices and WeShare margin figures as display strings and picks a theme colour attribute
 * from the margin's sign. getCurrencyCharSequence uses the application locale, getValidPrice uses
 * the device default locale, and the WeShare helpers use GBP with Locale.UK. makeWeShareMargin
 * combines the signed percentage from makeWeShareMarginPercentage with the absolute interest
 * value, which it formats through makeWeSharePrice.
 */
package com.solnovan.util

import androidx.annotation.AttrRes
import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.model.abstracted.FeedProductModel
import java.util.Currency
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sign

object PriceUtils {

    const val DEFAULT_BASE_AMOUNT = 0.00

    fun getCurrencyCharSequence(
        value: Double?,
        currency: String?
    ): String {
        // The formatter is chosen from the currency string, and a null value is formatted as 0.0.
        return ValueFormat.getByFormatString(currency).format(
            CommonsApplication.locale,
            value ?: 0.0
        )
    }

    /**
     * This is the symbol of the application locale's currency, not of any product's currency.
     */
    val currencySymbol: String
        get() = Currency.getInstance(
            CommonsApplication.locale
        ).symbol

    private fun makeWeShareMarginInterestValue(marginInterestValue: Double?): Double? =
        when (marginInterestValue) {
            null -> null
            else -> abs(marginInterestValue)
        }

    private fun makeWeShareMarginPercentage(marginPercentage: Double?): String? {
        // A zero percentage shows the placeholder "-.--" instead of digits.
        val formattedPercentage =
            if (marginPercentage != 0.0) NumberUtils.getDefaultDecimalFormat().format(marginPercentage) else "-.--"
        // Negative values keep the formatter's own minus sign, positive values get a "+" prefix,
        // and zero gives "-.--%".
        return when {
            marginPercentage == null -> null

            marginPercentage < 0 -> formattedPercentage + "%"
            marginPercentage > 0 -> "+" + formattedPercentage + "%"

            marginPercentage == 0.0 -> formattedPercentage + "%"
            else -> error("unreachable")
        }
    }

    fun getValidPrice(
        value: Double?,
        currency: ValueFormat = ValueFormat.GBP
    ): String {
        // This reads the device default locale, unlike the WeShare helpers, which fix Locale.UK.
        val locale = Locale.getDefault()
        return currency.format(locale, value)
    }


    @AttrRes
    fun getWeShareMarginSignColorAttr(weShareMarginSign: Int?): Int? = when {
        weShareMarginSign == null -> null
        weShareMarginSign > 0 -> R.attr.colorPositiveShares
        weShareMarginSign < 0 -> R.attr.colorSecondaryVariant
        else -> R.attr.colorNeutralShares
    }

    fun makePriceString(productModel: FeedProductModel?): CharSequence =
        if (productModel == null) "" else {
            getCurrencyCharSequence(productModel.priceValue, productModel.priceCurrency)
        }

    fun makeWeShareCapitalization(weShareCapitalization: Double?): String? =
        weShareCapitalization?.let {
            ValueFormat.GBP.format(Locale.UK, it)
        }

    fun makeWeShareMargin(
        weShareMarginPercentage: Double?,
        weShareMarginInterestValue: Double?
    ): String? {
        // Both inputs are required. The interest is shown as an absolute value in brackets with
        // the pound sign, so a percentage of 2 and an interest of -5 give "+", the formatted 2,
        // "%", then the pound-formatted 5 in brackets.
        if (weShareMarginPercentage == null || weShareMarginInterestValue == null) return null
        val formattedPercentage = makeWeShareMarginPercentage(weShareMarginPercentage) ?: return null
        val interestValue = makeWeShareMarginInterestValue(weShareMarginInterestValue) ?: return null
        return "$formattedPercentage " +
                "(${makeWeSharePrice(price = interestValue, includeMinusSign = false)})"
    }

    fun makeWeShareMarginSign(weShareMarginPercentage: Double?): Int? = weShareMarginPercentage?.let {
        sign(it).toInt()
    }

    fun makeWeSharePrice(
        price: Double?,
        dash: Boolean = false,
        includeMinusSign: Boolean = false
    ): String {

        // Setting includeMinusSign drops the pound prefix from the placeholder.
        val pound = if (includeMinusSign) "" else Currency.getInstance(Locale.UK).symbol

        /**
         * A missing or non-positive [price] shows a placeholder
         */
        val minusPlaceholderDash = if (price == null || price <= 0.0) "${pound}${
            if (dash) "---.--" else "-.--"
        }" else {
            // A positive price with includeMinusSign uses the thousands format without a currency
            // symbol; other positive prices use UK GBP formatting. A null price with both flags
            // off gives "£-.--".
            if (includeMinusSign && price > 0.0) {
                NumberUtils.getThousandsFormat().format(price)
            } else ValueFormat.GBP.format(Locale.UK, price)
        }

        return minusPlaceholderDash
    }

    fun makeWeShareWidgetMarginPercent(marginPercent: Double): String {
        // The input is a fraction, so -0.0125 becomes 1.25 and is shown with a "-" prefix; zero
        // gets an "=" prefix.
        val absMarginPercent = abs(100 * marginPercent)

        val formattedPercentage = NumberUtils.getDefaultDecimalFormat().format(absMarginPercent)

        if (marginPercent < 0) {
            return "-" + formattedPercentage + "%"
        } else if (marginPercent > 0) {
            return "+" + formattedPercentage + "%"

        } else {
            return "=" + formattedPercentage + "%"
        }
    }

}

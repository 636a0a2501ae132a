/*
 * Fills one claim-transaction row and sends taps on the row to the listener. bind parses the
 * item's numeric strings, maps displayStatus to a text and colour pair, and looks up the product
 * matching productId. It then writes merchant, title, price, shares, status and sale time through
 * setTextOrDefault, so any null value shows the generic undefined text. The image's selected state
 * comes from comparing clickId with the listener's current transaction on every bind.
 */
package com.solnovan.ui.adapter.claim.third_step

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.solnovan.R
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.DisplayStatus
import com.solnovan.model.response.ClaimTransaction
import com.solnovan.settings.databinding.ItemClaimClickTransactionBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.DateUtils
import com.solnovan.util.NumberUtils
import com.solnovan.util.PriceUtils
import com.solnovan.util.ResourcesUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.LazyThreadSafetyMode

@SuppressLint("SetTextI18n")
class ClaimTransactionsClickViewHolder(itemView: View, private val listener: IClaimClickListener) :
    WeBaseViewHolder<ClaimTransaction>(itemView) {

    /**
     * Loaded on first use and reused by every later bind of this holder.
     */
    private val defaultText by lazy { getString(R.string.error_generic_undefined) }
    private val sharesLabel by lazy { getString(R.string.transaction_weshares_text) }
    private val binding: ItemClaimClickTransactionBinding by lazy(LazyThreadSafetyMode.NONE) { ItemClaimClickTransactionBinding.bind(itemView) }


    private val dateFormatPattern = "HH:mm, dd.MM.yy"
    /**
     * One formatter per holder, giving hour:minute followed by day.month and a two-digit year.
     */
    private val dateFormat = SimpleDateFormat(dateFormatPattern, Locale.getDefault())

    override fun bind(item: ClaimTransaction?) {
        // A null item returns before any view is touched, so a recycled row keeps its previous
        // contents.
        item ?: return
        binding.apply {

            // A missing or non-numeric weshares becomes null, and formatShares then returns the
            // undefined text.
            val shares = item.weshares?.toDoubleOrNull()
            val sharesText = formatShares(shares)

            val isDenied = item.displayStatus == DisplayStatus.denied.name

            // Starts as the spotted text and colour. The spotted branch keeps it, and so does
            // available_in when its params are missing or its period is neither "days" nor
            // "months".
            var status = Pair(
                appContext.getString(R.string.transaction_status_spotted),
                getColor(R.color.status_available_in_color)
            )
            // A null status, or a string that isn't a DisplayStatus name, falls back to spotted.
            val displayStatus = DisplayStatus.values().firstOrNull { it.name == item.displayStatus } ?: DisplayStatus.spotted
            when (displayStatus) {
                DisplayStatus.spotted -> {

                }
                DisplayStatus.available_in -> {
                    // A missing period becomes "default", which availableInStatus maps to null. A
                    // missing value becomes 0, which selects the zero-quantity plural.
                    if (item.displayStatusParams != null) {
                        availableInStatus(
                            item.displayStatusParams?.period ?: "default",
                            item.displayStatusParams?.value ?: 0
                        )?.let { result -> status = result }
                    }
                }
                DisplayStatus.available -> {
                    status = Pair(
                        appContext.getString(R.string.transaction_status_available),
                        getColor(R.color.status_available_in_color)
                    )
                }
                DisplayStatus.retailer_review -> {
                    status = Pair(
                        appContext.getString(R.string.transaction_status_retailer_review),
                        getColor(R.color.status_available_in_color)
                    )
                }
                DisplayStatus.denied -> {
                    // A non-empty decline reason replaces the generic denied text; either way the
                    // denied colour is used.
                    status = Pair(
                        item.weshopDeclineReason?.takeIf { it.isNotEmpty() }
                            ?: appContext.getString(R.string.transaction_status_denied),
                        getColor(R.color.status_denied_color)
                    )
                }
            }


            val product = item.products?.firstOrNull { p -> p?.productId == item.productId }

            // The merchant falls back to the retailer of the product whose productId matches the
            // item's.
            val merchantName = item.merchantName
                ?: product?.retailerName

            firstText.setTextOrDefault(merchantName)

            secondText.setTextOrDefault(resolveTitle(item))

            val priceByCurrency = formatPrice(item.saleValue?.toDoubleOrNull())
            thirdText.setTextOrDefault(priceByCurrency)

            if (!isDenied) {
                // For example, weshares "4" and wesharePrice "2.5" give 10.0; a missing price or
                // unparsable weshares gives 0.0.
                val weshareTotal = item.wesharePrice?.toDouble()?.let { price ->
                    item.weshares?.toDoubleOrNull()?.times(price)
                } ?: 0.0
                fourthText.setTextOrDefault(composeSharesText(sharesText, weshareTotal))
            }
            // Visibility is set on every bind, so a recycled row that was denied shows the shares
            // again.
            fourthText.visibility = if (!isDenied) View.VISIBLE else View.GONE

            fifthText.setTextOrDefault(status.first)
            fifthText.setTextColor(status.second)

            image.setImageDrawable(ResourceUtils.getDrawableResource(appContext, R.drawable.ic_claim_transaction))
            image.isSelected = listener.getTransaction()?.clickId == item.clickId

            // When saleAt cannot be parsed the date is null and the undefined text is shown.
            sixthText.setTextOrDefault(
                DateUtils.fromServerStringToDateDefaultLocale(item.saleAt, true)?.let { date -> dateFormat.format(date) }
            )

            // The listener is re-set on each bind so it reports the item currently shown.
            root.setOnClickListener { listener.onTransactionClicked(item) }
        }
    }

    private fun TextView?.setTextOrDefault(value: String?) {
        this ?: return
        (value ?: defaultText).let { text ->
            this.text = text
        }
    }

    private fun formatShares(shares: Double?) =
        shares?.let { NumberUtils.getDefaultDecimalFormat().format(shares) } ?: defaultText


    /**
     * value is passed both to select the plural form and as its format argument, so 3 with "days"
     * picks the form for 3 and inserts 3.
     */
    private fun availableInStatus(period: String, value: Int): Pair<String, Int>? {

        return when (period) {
            "days" -> Pair(
                appContext.resources.getQuantityString(R.plurals.transaction_status_available_in_days, value, value),
                getColor(R.color.status_available_in_color)
            )
            "months" -> Pair(
                appContext.resources.getQuantityString(R.plurals.transaction_status_available_in_months, value, value),
                getColor(R.color.status_available_in_color)
            )
            else -> null
        }
    }

    /**
     * sharesText is never null here, so the result is always "shares label (price)", with the
     * price formatted from the computed total.
     */
    private fun composeSharesText(shares: String?, totalShareValue: Double?) =
        shares?.let {
            "$shares $sharesLabel (${formatPrice(totalShareValue)})"
        }

    private fun formatPrice(value: Double?) = value?.let { PriceUtils.getValidPrice(value) }


    /**
     * The first non-blank customTitle wins; next the gift title when type equals the gift API
     * string; then the direct-purchase title when no product matches; otherwise the product name,
     * which may be null and so show the undefined text.
     */
    private fun resolveTitle(item: ClaimTransaction): String? {
        val product = item.products?.firstOrNull { p -> p?.productId == item.productId }
        val isGift = item.type == appContext.getString(R.string.dashboard_api_type_gift)
        return item.customTitle?.takeUnless { it.isBlank() } ?: when {
            isGift -> ResourcesUtils.getString(appContext, R.string.dashboard_wegift_title)
            product == null -> ResourcesUtils.getString(appContext, R.string.dashboard_direct_purchase_title)
            else -> product.name
        }
    }
}

/*
 * Binds one row of the dashboard transactions list, which is either a date-group header or a
 * single transaction. bind sends a transaction to bindItem and a date pair to bindDateGroup, and
 * each of them switches which layout is visible. bindItem fills the title, description, price,
 * shares, status, icon and date, with rules that differ for purchase or influenced, referral and
 * withdrawal sections. It then reads the rendered texts back to build the detail dialog data,
 * which the listener receives on a long press. Strings and colors are lazy, so each holder
 * resolves them once and reuses them across rebinds.
 */
package com.solnovan.ui.adapter.holder.dashboard.transactions

import android.content.Context
import android.view.View
import android.widget.TextView
import com.solnovan.R
import com.solnovan.base.databinding.ItemDashboardTransactionBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.DashboardSectionType
import com.solnovan.model.DashboardTransactionItem
import com.solnovan.model.DashboardTransactionMetaData
import com.solnovan.model.DisplayStatus
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.model.response.User
import com.solnovan.transformer.DashboardTransactionTransformer
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionAdapterItem
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionsListener
import com.solnovan.ui.dialog.transaction.detail.TransactionsDetailDialogData
import com.solnovan.util.ColorUtils
import com.solnovan.util.DateUtils
import com.solnovan.util.NumberUtils
import com.solnovan.util.PercentUtils
import com.solnovan.util.PriceUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ValueFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.math.absoluteValue

open class DashboardTransactionViewHolder(
    itemView: View,
    private val listener: DashboardTransactionsListener
) : LazyLoadingViewHolder<DashboardTransactionAdapterItem>(itemView) {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding is meant to be read only from the
     * thread that binds views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemDashboardTransactionBinding.bind(itemView) }

    private val undefinedErrorText by lazy { getString(R.string.error_generic_undefined) }
    private val zeroPurchaseTitle by lazy { getString(R.string.transaction_user_zero_purchase_title) }
    private val zeroPurchaseSubTitle by lazy { getString(R.string.transaction_user_zero_purchase_subtitle) }
    private val nonZeroPurchaseTitle by lazy { getString(R.string.transaction_user_non_zero_purchase_title) }
    /**
     * Holds a resource id rather than a string, because the referral branch uses it as a format
     * pattern and fills in the reward percentage.
     */
    private val nonZeroPurchaseSubTitleRes by lazy { R.string.transaction_user_non_zero_purchase_title_no_date }
    private val missedPurchaseSubTitle by lazy { getString(R.string.transaction_user_missed_purchase_subtitle) }
    private val dateFormatPattern = "dd.MM.yyyy"
    /**
     * SimpleDateFormat keeps mutable state, so each holder owns its own instance. Both the row
     * date and the withdrawal "requested" text use it.
     */
    private val dateFormat = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
    private val weSharesText by lazy { getString(R.string.transaction_weshares_text) }

    private val defaultContentColor by lazy { getColor(R.attr.colorSurface, ColorUtils.Type.ATTRIBUTE) }
    private val deniedContentColor by lazy { getColor(R.color.red_light_20) }
    private val primaryTextColor by lazy { getColor(R.attr.colorPrimary, ColorUtils.Type.ATTRIBUTE) }
    private val defaultTextColor by lazy { getColor(R.attr.colorSecondary, ColorUtils.Type.ATTRIBUTE) }
    private val deniedColor by lazy { getColor(R.color.status_denied_color) }

    /**
     * A null view is skipped, and null text shows the generic undefined-error string instead of an
     * empty field.
     */
    private fun setTextOrDefault(textView: TextView?, text: String?) {
        textView?.text = text ?: undefinedErrorText
    }

    /**
     * Picks a dialog Mode from the section type, filled with ids from meta, and wraps the texts
     * already shown in the row as Content.
     */
    private fun buildDetailDialogData(
        sectionType: DashboardSectionType,
        meta: DashboardTransactionMetaData?,
        imageUrl: LoadableImageModel?,
        iconRes: Int?,
        title: String?,
        description: String?,
        date: String?,
        priceText: String?,
        secondaryText: String?,
        status: String?,
        isDenied: Boolean?
    ): TransactionsDetailDialogData {
        // Any other section type falls back to a Purchase mode with no arguments.
        val mode = when (sectionType) {
            DashboardSectionType.PURCHASE -> TransactionsDetailDialogData.Mode.Purchase(
                meta?.purchase?.productId,
                meta?.isPurchaseGift ?: false
            )
            DashboardSectionType.INFLUENCED -> TransactionsDetailDialogData.Mode.Influence(
                meta?.purchase?.productId,
                meta?.purchase?.postId,
                meta?.purchase?.commentId,
            )
            // Suspended users are not linked from the detail dialog
            DashboardSectionType.REFERRALS -> TransactionsDetailDialogData.Mode.Referral(
                meta?.user?.takeIf { it.suspended != true }?.id
            )
            DashboardSectionType.WITHDRAWALS -> TransactionsDetailDialogData.Mode.Withdrawal()
            else -> TransactionsDetailDialogData.Mode.Purchase()
        }

        // For withdrawals the row date is replaced by "requested (date)" text built from the
        // withdrawal meta, which is empty when that date is null.
        val displayDate = if (sectionType == DashboardSectionType.WITHDRAWALS) {
            buildWithdrawalRequestedText(meta?.withdrawal?.withdrawalRequestedDate)
        } else {
            date
        }

        val content = TransactionsDetailDialogData.Content(
            imageUrl,
            iconRes,
            title,
            description,
            displayDate,
            priceText,
            secondaryText,
            status,
            isDenied
        )

        return TransactionsDetailDialogData(mode, content)
    }

    /**
     * A null share count becomes the undefined-error string, so this never returns null.
     */
    private fun formatWeShares(weShares: Double?): String {
        return weShares?.let {
            NumberUtils.getDefaultDecimalFormat().format(it)
        } ?: undefinedErrorText
    }

    private fun buildShareValueText(_shares: String?, value: Double?): String? {
        _shares ?: return null
        return "$_shares $weSharesText (${formatPrice(value)})"
    }

    private fun formatPrice(price: Double?): String? {
        return price?.let { PriceUtils.getValidPrice(it) }
    }

    /**
     * Only the units "days" and "months" are recognised; any other unit returns null, and the
     * caller then keeps its default spotted status. The value is passed twice, once to pick the
     * plural form and once as the format argument, so 3 selects the plural wording and prints 3.
     */
    private fun buildAvailableInStatus(unit: String?, value: Int): Pair<String, Int>? {
        return when (unit) {
            "days" -> Pair(
                appContext.resources.getQuantityString(
                    R.plurals.transaction_status_available_in_days,
                    value,
                    value
                ),
                getColor(R.color.status_available_in_color)
            )
            "months" -> Pair(
                appContext.resources.getQuantityString(
                    R.plurals.transaction_status_available_in_months,
                    value,
                    value
                ),
                getColor(R.color.status_available_in_color)
            )
            else -> null
        }
    }

    /**
     * Starts from the spotted text and color and overwrites them according to the item's display
     * status.
     */
    private fun resolveStatusPair(item: DashboardTransactionItem): Pair<String?, Int> {
        var statusTextPair: Pair<String?, Int> = Pair(
            appContext.getString(R.string.transaction_status_spotted),
            getColor(R.color.status_available_in_color)
        )
        // A null status, or a string that matches no DisplayStatus constant, falls back to spotted.
        when (DisplayStatus.values().firstOrNull { it.name == item.displayStatus } ?: DisplayStatus.spotted) {
            DisplayStatus.spotted -> Unit
            DisplayStatus.available_in -> {
                // With null params the spotted pair stays. A missing period becomes "default",
                // which buildAvailableInStatus rejects, so spotted also stays, and a missing value
                // becomes 0.
                if (item.displayStatusParams != null) {
                    buildAvailableInStatus(
                        item.displayStatusParams?.period ?: "default",
                        item.displayStatusParams?.value ?: 0
                    )?.let {
                        statusTextPair = it
                    }
                }
            }
            DisplayStatus.available -> {
                statusTextPair = Pair(
                    appContext.getString(R.string.transaction_status_available),
                    getColor(R.color.status_available_in_color)
                )
            }
            DisplayStatus.retailer_review -> {
                statusTextPair = Pair(
                    appContext.getString(R.string.transaction_status_retailer_review),
                    getColor(R.color.status_available_in_color)
                )
            }
            // A non-empty server decline reason replaces the generic denied text, and the denied
            // color is used either way.
            DisplayStatus.denied -> {
                statusTextPair = Pair(
                    if (item.weshopDeclineReason.isNullOrEmpty()) {
                        appContext.getString(R.string.transaction_status_denied)
                    } else item.weshopDeclineReason,
                    getColor(R.color.status_denied_color)
                )
            }
        }
        return statusTextPair
    }

    /**
     * A null date yields an empty string, which the dialog then shows as its date.
     */
    private fun buildWithdrawalRequestedText(date: String?): String {
        if (date == null) return ""
        val statusDesc = getString(R.string.dashboard_transactions_withdrawal_status_requested)
        val parsed = DateUtils.fromServerStringToDateUKLocale(date)
        return "$statusDesc (${parsed?.let { dateFormat.format(it) }})"
    }

    /**
     * The absolute value is negated, so the amount always reads as outgoing: both 25.0 and -25.0
     * format as -25 GBP, and null is treated as 0.
     */
    private fun formatWithdrawalAmount(value: Double?): String {
        val amount = (value ?: 0.0).absoluteValue * -1
        return ValueFormat.GBP.format(Locale.UK, amount)
    }

    private fun formatSharePrice(context: Context, price: String?): String {
        return context.getString(
            R.string.dashboard_transactions_withdrawal_share_price,
            ValueFormat.GBP.format(Locale.UK, price?.toDouble())
        )
    }

    /**
     * A null count is shown as 0 in the withdrawal shares format.
     */
    private fun formatSharesCount(context: Context, count: Double?): String {
        return context.getString(
            R.string.dashboard_transactions_withdrawal_shares_count,
            NumberUtils.getWithdrawalSharesFormat().format(count ?: 0.0)
        )
    }

    /**
     * The first element of the pair is the header title and the second is its info line. The
     * transaction content and the divider are hidden.
     */
    private fun bindDateGroup(data: Pair<String, String>) = with(binding) {
        dashboardTransactionsGroupDateLayout.visibility = View.VISIBLE
        dashboardTransactionContent.visibility = View.GONE
        divider.visibility = View.GONE
        groupDateTitle.text = data.first
        groupInfo.text = data.second
    }


    /**
     * A missing or unparsable rate counts as zero, so a rate of "abc" returns true.
     */
    private fun hasZeroRewardRate(user: User?): Boolean {
        return (user?.registrationSource?.rewardRate?.toDoubleOrNull() ?: 0.0) == 0.0
    }

    /**
     * A user with no ledger or no gross sale value counts as having no sales.
     */
    private fun hasGrossSales(user: User?): Boolean {
        return (user?.userLedger?.grossSaleValue ?: 0.0) > 0.0
    }


    /**
     * Every visibility and the description color are reset first, because recycled views can still
     * carry an earlier row's INVISIBLE status or red error description.
     */
    private fun bindItem(item: DashboardTransactionItem) = with(binding) {
        dashboardTransactionContent.visibility = View.VISIBLE
        dashboardTransactionsGroupDateLayout.visibility = View.GONE
        divider.visibility = View.VISIBLE
        dashboardTransactionShares.visibility = View.VISIBLE
        dashboardTransactionStatus.visibility = View.VISIBLE
        description.setTextColor(defaultTextColor)

        val shares = formatWeShares(item.weShares)
        val (status, statusColor) = resolveStatusPair(item)
        // Compares the raw status string with the enum name, so it agrees with the denied branch
        // in resolveStatusPair.
        val isDenied = item.displayStatus == DisplayStatus.denied.name

        var contentColor = if (isDenied) deniedContentColor else defaultContentColor
        var priceTextColor = if (isDenied) deniedColor else primaryTextColor
        val subTextColor = if (isDenied) deniedColor else defaultTextColor
        // Checked only by the influenced branch, where a match keeps the raw title unwrapped.
        val isWithdrawal = item.subTypeString == getString(DashboardTransactionTransformer.purchaseTypeRes)

        when (item.type) {
            DashboardSectionType.PURCHASE, DashboardSectionType.INFLUENCED -> {
                // Purchase titles are shown as they are. Influenced titles are wrapped in the
                // "influenced purchase at" format unless isWithdrawal is true.
                val title = if (item.type == DashboardSectionType.PURCHASE) item.title else {
                    if (isWithdrawal) item.title else appContext.getString(
                        R.string.transaction_influenced_purchase_at,
                        item.title
                    )
                }
                setTextOrDefault(binding.title, title)
                setTextOrDefault(description, item.subTitle)
                setTextOrDefault(price, formatPrice(item.price))
                setTextOrDefault(dashboardTransactionShares, buildShareValueText(shares, item.transactionValue))
                // INVISIBLE keeps the space the shares text takes, so denied rows keep the same
                // layout.
                dashboardTransactionShares.visibility = if (isDenied) View.INVISIBLE else View.VISIBLE
                setTextOrDefault(dashboardTransactionStatus, status)
                dashboardTransactionStatus.setTextColor(statusColor)
            }

            DashboardSectionType.REFERRALS -> {
                val user = item.meta?.user
                val rewardRate = user?.registrationSource?.rewardRate

                // The order matters. A zero reward rate is tested first, and only when a user
                // exists, since a null user would otherwise count as zero. Gross sales come next.
                // For example, rate "0.05" with gross sales of 12.0 gives the non-zero title and a
                // subtitle carrying the percentage. Everything else, including a null user, falls
                // to the last case, which also makes the background transparent.
                val (priceText, shareText, textColor) = when {
                    user != null && hasZeroRewardRate(user) -> {
                        Triple(
                            zeroPurchaseTitle,
                            missedPurchaseSubTitle,
                            defaultTextColor
                        )
                    }
                    hasGrossSales(user) -> {
                        Triple(
                            nonZeroPurchaseTitle,
                            String.format(
                                getString(nonZeroPurchaseSubTitleRes),
                                PercentUtils.asStringPercent(rewardRate?.toDoubleOrNull()),
                            ),
                            priceTextColor
                        )
                    }
                    else -> {
                        // Transparent background
                        contentColor = 0
                        Triple(
                            zeroPurchaseTitle,
                            zeroPurchaseSubTitle,
                            defaultTextColor
                        )
                    }
                }
                // Replaces the denied-based price color, so referral rows use the color chosen in
                // their case.
                priceTextColor = textColor

                setTextOrDefault(title, item.title)
                setTextOrDefault(description, "@${item.subTitle}")
                setTextOrDefault(price, priceText)
                setTextOrDefault(dashboardTransactionShares, shareText
                )
                // Referrals show no status, but the space it takes is kept.
                dashboardTransactionStatus.visibility = View.INVISIBLE
            }

            DashboardSectionType.WITHDRAWALS -> {
                setTextOrDefault(title, item.title)
                // The "error" subtype turns the description red and appends the contact-support
                // text after the subtitle.
                if (item.subTypeString == "error") {
                    description.setTextColor(deniedColor)
                    val errorText =
                        getString(R.string.generic_contact_support)
                    setTextOrDefault(description, "${item.subTitle}: $errorText")
                } else {
                    description.setTextColor(defaultTextColor)
                    setTextOrDefault(description, item.subTitle)
                }
                setTextOrDefault(price, formatWithdrawalAmount(item.price))
                setTextOrDefault(
                    dashboardTransactionShares,
                    formatSharesCount(appContext, item.weShares)
                )
                // In withdrawals the status view shows the share price taken from item.status
                // rather than a status label.
                setTextOrDefault(
                    dashboardTransactionStatus,
                    formatSharePrice(appContext, item.status)
                )
            }

            else -> Unit
        }

        // Colors are applied after the when, so the branch overrides for referrals take effect.
        // The shares color still follows only the denial flag.
        dashboardTransactionContent.setBackgroundColor(contentColor)
        price.setTextColor(priceTextColor)
        dashboardTransactionShares.setTextColor(subTextColor)

        // Withdrawals store a fixed local icon on the item so the detail dialog receives it too.
        // Suspended users get a placeholder, and all other rows load the remote icon with an error
        // placeholder.
        if (item.type == DashboardSectionType.WITHDRAWALS) {
            item.localIcon = R.drawable.ic_weshop
            WeImageLoader.loadDrawable(
                ResourcesUtils.getDrawable(appContext, item.localIcon),
                icon
            )
        } else if (item.meta?.user?.suspended == true) {
            WeImageLoader.loadDrawable(
                ResourcesUtils.getDrawable(
                    appContext,
                    R.drawable.suspend_weshop_placeholder
                ),
                icon
            )
        } else {
            WeImageLoader.loadModel(
                item.icon,
                icon,
                null,
                WeImageOption.errorPlaceholder(R.drawable.error_weshop_placeholder),
                WeImageOption.fitCenter()
            )
        }

        // A null or unparsable date leaves the date text empty.
        val subTitleDate = DateUtils.fromServerStringToDateUKLocale(item.date)
        date.text = subTitleDate?.let { dateFormat.format(it) } ?: ""

        // Built from the views' current text, so it must run after every setText above. The dialog
        // then mirrors exactly what the row shows, including fallback texts.
        val detailData = buildDetailDialogData(
            sectionType = item.type,
            meta = item.meta,
            imageUrl = item.icon,
            iconRes = item.localIcon,
            title = title.text.toString(),
            description = description.text.toString(),
            date = date.text.toString(),
            priceText = price.text.toString(),
            secondaryText = dashboardTransactionShares.text.toString(),
            status = dashboardTransactionStatus.text.toString(),
            isDenied = isDenied
        )

        // A plain click passes only the meta. A long press opens the detail dialog and returns
        // true to consume the event.
        root.setOnClickListener { listener.onTransactionItemClicked(item.meta) }
        root.setOnLongClickListener {
            listener.onTransactionDetailRequested(detailData)
            true
        }
    }

    /**
     * A null item is ignored. When both fields are set the transaction wins, and when neither is
     * set the views keep their previous content.
     */
    override fun bind(item: DashboardTransactionAdapterItem?) {
        if (item == null) return
        val dashboardItem = item.item
        val group = item.date

        when {
            dashboardItem != null -> bindItem(dashboardItem)
            group != null -> bindDateGroup(group)
        }
    }

}

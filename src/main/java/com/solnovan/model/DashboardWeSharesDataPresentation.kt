/*
 * Turns API responses into parcelable view data for three dashboard carousel cards: available
 * shares, JISA and your balance. Each factory in the companion fills only the fields its card
 * shows, formats amounts through PriceUtils, and tags the result with a DashboardCarouselItem
 * constant. writeToParcel and CREATOR must handle fields in exactly the same order. A nullable
 * value is written as a 0/1 presence int followed by the value, and a list as a presence int, then
 * its size, then each element. The nested PortfolioItem, SharesSummary and DashboardFaqCard types
 * follow the same scheme, so the outer parcel calls can delegate to them.
 */
package com.solnovan.model

import android.os.Parcel
import android.os.Parcelable
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.CoinsSummary
import com.solnovan.model.response.DashboardFaqCards
import com.solnovan.model.response.JISARequest
import com.solnovan.ui.adapter.dashboard.overview.DashboardOverviewItem
import com.solnovan.util.DateUtils
import com.solnovan.util.PriceUtils
import com.solnovan.util.ValueFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Only dashboardCarouselItem is required, and every other field defaults to null. Which fields are
 * filled depends on the factory: makeYourBalance sets nearly all of them, while
 * makeAvailableShares and makeJISA leave margin, portfolio and the balance strings null.
 */
data class DashboardWeSharesDataPresentation(val capitalization: String? = null,
                                             val margin: String? = null,
                                             val marginTintColorAttr: Int? = null,
                                             val sharePrice: String? = null,
                                             val shareCount: String? = null,
                                             val portfolio: List<PortfolioItem>? = null,
                                             val summary: SharesSummary? = null,
                                             val sharePriceValue: Double? = null,
                                             val purchasesBalance: String? = null,
                                             val influencedBalance: String? = null,
                                             val referralsBalance: String? = null,
                                             val dashboardFaqCard: List<DashboardFaqCard>? = null,
                                             val dashboardCarouselItem: DashboardCarouselItem,
                                             val dashboardOverviewItems: List<DashboardOverviewItem>? = null): Parcelable {

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<DashboardWeSharesDataPresentation> {

            override fun createFromParcel(input: Parcel): DashboardWeSharesDataPresentation {
                // Kotlin evaluates arguments left to right, so the reads below follow the write
                // order in writeToParcel. In an expression such as "readInt() == 0 ? null :
                // readInt()", the first read is the presence flag and the second is the value
                // itself.
                return DashboardWeSharesDataPresentation(
                                                input.readString(), // capitalization
                                                input.readString(), // margin
                                                if (input.readInt() == 0) null else input.readInt(), // marginTintColorAttr
                                                input.readString(), // sharePrice
                                                input.readString(), // shareCount
                        /*portfolio*/           if (input.readInt() == 0) null else Array(input.readInt()) {
                                                    // The element count has already been read by
                                                    // Array(...). Each PortfolioItem then consumes its
                                                    // own presence flag, total and serialized date.
                                                    PortfolioItem.CREATOR.createFromParcel(input)
                                                }.toList(),
                        /*summary*/             if (input.readInt() == 0) null else SharesSummary.CREATOR.createFromParcel(input),
                                                if (input.readInt() == 0) null else input.readDouble(), // sharePriceValue
                                                input.readString(), // purchasesBalance
                                                input.readString(), // influencedBalance
                                                input.readString(), // referralsBalance
                        /*dashboardFaqCard*/    if (input.readInt() == 0) null else Array(input.readInt()) {
                                                    // Each card consumes exactly three strings, which
                                                    // matches DashboardFaqCard.writeToParcel.
                                                    DashboardFaqCard.CREATOR.createFromParcel(input)
                                                }.toList(),
                        /*dashboardCarouselItem*/    DashboardCarouselItem.valueOf(input.readString()!!),
                        /*dashboardOverviewItems*/    if (input.readInt() == 0) null else Array(input.readInt()) {
                                                    // These rows are the last thing in the parcel, so an
                                                    // item that reads the wrong amount here only breaks
                                                    // its own unparcelling.
                                                    DashboardOverviewItem.CREATOR.createFromParcel(input)
                                                }.toList())
            }

            // The array is left as nulls, which is the standard contract for a Parcelable.Creator.
            override fun newArray(size: Int): Array<DashboardWeSharesDataPresentation?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * This placeholder, the currency symbol followed by dashes, replaces a formatted amount
         * whenever a balance is zero or missing.
         */
        private val EMPTY_BALANCE = "${PriceUtils.currencySymbol}---.--"

        /**
         * A null input stays null, so the UI can tell an absent value apart from an empty one. A
         * positive value is formatted as GBP in the UK locale after conversion to Float, and zero
         * or a negative value returns the placeholder. For example, 0.0 gives EMPTY_BALANCE and
         * 12.5 gives a formatted GBP string.
         */
        private fun formatEmpty(value: Double?): String? {
            value ?: return null

            return if (value > 0.0) ValueFormat.GBP.format(Locale.UK, value.toFloat()) else EMPTY_BALANCE
        }


        /**
         * A null balance, or one of 0.0 or less, shows the placeholder. The share count feeds both
         * the formatted shareCount string and the raw SharesSummary total.
         */
        fun makeAvailableShares(response: ApiResponse): DashboardWeSharesDataPresentation {
            val balance = response.entities?.wesharesAvailable?.availableAmount
            val balanceShares = response.entities?.wesharesAvailable?.availableAmountShares
            val capitalization = if (balance == null || balance <= 0.0) EMPTY_BALANCE else PriceUtils.makeWeShareCapitalization(balance)
            val sharePrice = PriceUtils.makeWeSharePrice(response.entities?.weshareCurrent?.weshare?.price)
            val shareCount = PriceUtils.makeWeSharePrice(balanceShares, true, true)
            return DashboardWeSharesDataPresentation(
                    capitalization = capitalization,
                    sharePrice = sharePrice,
                    shareCount = shareCount,
                    summary = SharesSummary(balanceShares),
                    dashboardCarouselItem = DashboardCarouselItem.AVAILABLE_BALANCE)
        }

        /**
         * cardResponse supplies the card figures, and response supplies the request list that
         * becomes the overview rows. jisaItemCheck only decides whether the overlay is shown.
         */
        fun makeJISA(
                cardResponse: ApiResponse,
                response: ApiResponse,
                jisaItemCheck: ArrayList<JISARequest>? = null): DashboardWeSharesDataPresentation {

            val jisaRequests = response.jisaRequests
            val dashboardOverviewItems = ArrayList<DashboardOverviewItem>()
            // Each request becomes one JISA-type overview row holding its forename, status and
            // formatted value. With no requests, the list is empty rather than null.
            jisaRequests?.forEach {
                dashboardOverviewItems.add(DashboardOverviewItem(it.forename, null, it.status, PriceUtils.makeWeShareCapitalization(it.value),
                null, DashboardOverviewItem.DashboardOverviewItemType.JISA))
            }

            val valueJisa = cardResponse.entities?.jisaRequests?.weshareValue
            // Only an exact 0.0 gives the placeholder. A null value is still passed to
            // makeWeShareCapitalization.
            val capitalization = if (valueJisa == 0.0) EMPTY_BALANCE else PriceUtils.makeWeShareCapitalization(valueJisa)
            val shareCount = PriceUtils.makeWeSharePrice(cardResponse.entities?.jisaRequests?.weshares, true, true)
            val sharePrice = PriceUtils.makeWeSharePrice(cardResponse.entities?.weshareCurrent?.weshare?.price)
            val dashboardCarouselItem = DashboardCarouselItem.JISA
            var isListEmpty = true
            // the overlay shows only when a request list is given and it holds no requests
            if (jisaItemCheck != null) {
                // distinctBy keeps one request per createdAt value. A non-empty list therefore
                // stays non-empty, so the flag depends only on whether any request was given.
                val unique = jisaItemCheck.distinctBy { it.createdAt }
                isListEmpty = unique.isEmpty()
            } else {
                isListEmpty = false
            }
            // The flag is stored on the shared enum constant rather than on this object. It is
            // visible to every holder of JISA until the next makeJISA call, and it is not written
            // to the parcel.
            dashboardCarouselItem.showOverlay = isListEmpty

            return DashboardWeSharesDataPresentation(
                    capitalization = capitalization,
                    sharePrice = sharePrice,
                    shareCount = shareCount,
                    dashboardCarouselItem = dashboardCarouselItem,
                    dashboardOverviewItems = dashboardOverviewItems)
        }

        /**
         * This is the fullest card: balance, margin with sign colour, share price and count,
         * portfolio history, the three balance breakdowns and FAQ cards.
         */
        fun makeYourBalance(response: ApiResponse): DashboardWeSharesDataPresentation {
            // The share count is the coin summary total, and it is kept both raw in summary and
            // formatted in shareCount.
            val summary = SharesSummary.from(response.entities?.coinsSummary)
            val sharePrice = response.entities?.weshareCurrent?.weshare?.price
            val shareCount = summary.total
           

            val balance = response.entities?.weshareCurrent?.totalBalance

            val change = response.entities?.weshareCurrent?.balanceChange
            val changePercent = response.entities?.weshareCurrent?.balanceChangePercentage

            // Just as in makeJISA, only an exact 0.0 shows the placeholder.
            val capitalization = if (balance == 0.0) EMPTY_BALANCE else PriceUtils.makeWeShareCapitalization(balance)
            val margin = PriceUtils.makeWeShareMargin(changePercent, change)
            // The sign is taken from the percentage alone and then mapped to a theme colour
            // attribute for tinting the margin text.
            val signColor = PriceUtils.getWeShareMarginSignColorAttr(PriceUtils.makeWeShareMarginSign(changePercent))
            val shareSharePriceString = PriceUtils.makeWeSharePrice(sharePrice)
            val shareCountString = PriceUtils.makeWeSharePrice(shareCount, true, true)


            val format = SimpleDateFormat("HH:mm, dd.MM.yy", Locale.UK)
            format.timeZone = TimeZone.getTimeZone("UTC")
           
            // Missing purchase and influenced balances default to 0.0 and so show the placeholder.
            // A missing referrals balance stays null, and formatEmpty returns null for it.
            val purchase = response.entities?.weshareCurrent?.purchasesBalance ?: 0.0
            val influenced = response.entities?.weshareCurrent?.influencedBalance ?: 0.0
            val referrals = response.entities?.weshareCurrent?.referralsBalance

            // A missing portfolio becomes an empty list, so it is parcelled as present with size 0
            // rather than as absent.
            val portfolio = response.entities?.portfolio?.map {
                PortfolioItem.from(it)
            } ?: emptyList()

            val purchasesBalance = formatEmpty(purchase)
            val influencedBalance = formatEmpty(influenced)
            val referralsBalance = formatEmpty(referrals)
            val dashboardFaqCard = response.entities?.dashboardFaqCards?.map {
                DashboardFaqCard.from(it)
            } ?: emptyList()
            val dashboardCarouselItem = DashboardCarouselItem.YOUR_BALANCE
            return DashboardWeSharesDataPresentation(
                    capitalization = capitalization,
                    margin = margin,
                    marginTintColorAttr = signColor,
                    sharePrice = shareSharePriceString,
                    shareCount = shareCountString,
                    portfolio = portfolio,
                    summary = summary,
                    sharePriceValue = sharePrice,
                    purchasesBalance = purchasesBalance,
                    influencedBalance = influencedBalance,
                    referralsBalance = referralsBalance,
                    dashboardFaqCard = dashboardFaqCard,
                    dashboardCarouselItem = dashboardCarouselItem

            )
        }
    }

    /**
     * No file descriptors are written, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order below is the contract that CREATOR.createFromParcel reads back, so adding or
     * moving a field needs the same change on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(capitalization)
        dest.writeString(margin)
        // A presence flag of 0 means null. A flag of 1 is followed by the value.
        if (marginTintColorAttr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marginTintColorAttr)
        }
        dest.writeString(sharePrice)
        dest.writeString(shareCount)
        if (portfolio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the reader can allocate the array and
            // know how many items to read.
            dest.writeInt(portfolio.size)
            portfolio.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (summary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            summary.writeToParcel(dest, flags)
        }
        if (sharePriceValue == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeDouble(sharePriceValue)
        }
        dest.writeString(purchasesBalance)
        dest.writeString(influencedBalance)
        dest.writeString(referralsBalance)

        if (dashboardFaqCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dashboardFaqCard.size)
            dashboardFaqCard.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        // Only the enum name is stored, and valueOf restores the constant. Per-constant state such
        // as showOverlay is not carried by the parcel.
        dest.writeString(dashboardCarouselItem.name)


        // This is written last, and it mirrors the final read in createFromParcel.
        if (dashboardOverviewItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dashboardOverviewItems.size)
            dashboardOverviewItems.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Holds one portfolio history point: a total and its date. The date is parcelled through Java
     * serialization.
     */
    class PortfolioItem(val total: Float?,
                        val date: Date?): Parcelable {

        companion object {

            @JvmField val CREATOR = object : Parcelable.Creator<PortfolioItem> {

                override fun createFromParcel(input: Parcel): PortfolioItem {
                    return PortfolioItem(
                                        if (input.readInt() == 0) null else input.readFloat(),
                                        input.readSerializable() as Date?)
                }

                override fun newArray(size: Int): Array<PortfolioItem?> {
                    return arrayOfNulls(size)
                }

            }

            /**
             * A null source item gives a PortfolioItem whose total and date are both null. The
             * date string is parsed by DateUtils.
             */
            fun from(item: com.solnovan.model.response.PortfolioItem?): PortfolioItem {
                return PortfolioItem(
                        total = item?.total,
                        date = DateUtils.fromServerStringToDateUKLocale(item?.date))
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (total == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(total)
            }
            // writeSerializable accepts null, so the date needs no presence flag.
            dest.writeSerializable(date)
        }
    }

    /**
     * Wraps the nullable total share count using the same presence-flag parcel scheme as the outer
     * class.
     */
    class SharesSummary(val total: Double? = null): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (total == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(total)
            }
        }

        companion object {

            @JvmField val CREATOR = object : Parcelable.Creator<SharesSummary> {

                override fun createFromParcel(input: Parcel): SharesSummary {
                    return SharesSummary(if (input.readInt() == 0) null else input.readDouble())
                }

                override fun newArray(size: Int): Array<SharesSummary?> {
                    return arrayOfNulls(size)
                }

            }

            /**
             * A null summary gives a SharesSummary with a null total, never a null object.
             */
            fun from(summary: CoinsSummary?): SharesSummary {
                return SharesSummary(total = summary?.total)
            }
        }

    }

    /**
     * A FAQ card made of three nullable strings, parcelled in the order image, title, destination.
     */
    class DashboardFaqCard(
                            val imageUrl: String?,
                            val titleText: String?,
                            val destinationUrl: String?): Parcelable{

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imageUrl)
            dest.writeString(titleText)
            dest.writeString(destinationUrl)
        }

        companion object {

            @JvmField val CREATOR = object : Parcelable.Creator<DashboardFaqCard> {

                override fun createFromParcel(input: Parcel): DashboardFaqCard {
                    return DashboardFaqCard(input.readString(), input.readString(), input.readString())
                }

                override fun newArray(size: Int): Array<DashboardFaqCard?> {
                    return arrayOfNulls(size)
                }

            }


            /**
             * Copies the response card field by field. The source item must not be null here.
             */
            fun from(item: DashboardFaqCards): DashboardFaqCard {
                return DashboardFaqCard(imageUrl = item.imageUrl, titleText = item.titleText, destinationUrl= item.destinationUrl)
            }

        }
    }
}

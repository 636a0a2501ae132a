/*
 * Converts API purchase, referral and withdrawal records into DashboardTransactionItem rows for a
 * dashboard list. Influenced and purchase records share buildTransactionItem, which looks up the
 * purchase's product and merchant in the same ApiResponse. It derives the title, subtitle, icon
 * and weshare value, and records the section type. Referral and withdrawal items are filled
 * directly from their single record, with localized strings read through ResourcesUtils.
 */
package com.solnovan.transformer

import android.content.Context
import com.solnovan.data.R
import com.solnovan.model.DashboardSectionType
import com.solnovan.model.DashboardTransactionItem
import com.solnovan.model.DashboardTransactionMetaData
import com.solnovan.model.WithdrawalStatus
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.Purchase
import com.solnovan.model.response.User
import com.solnovan.model.response.Withdrawal
import com.solnovan.realm.utils.ApiResponseExt.resolveMerchants
import com.solnovan.util.BaseUrlLoadableImageModel
import com.solnovan.util.ResourcesUtils

object DashboardTransactionTransformer {

    /**
     * Localized text that marks a purchase of unknown type; a purchase whose type equals it gets
     * the generic title and is flagged as a gift in its metadata.
     */
    val purchaseTypeRes = R.string.purchase_type_unknown

    private val fallbackTitleRes = R.string.unknown_product_title
    private val typeTitleRes = R.string.unknown_purchase_title
    private val withdrawalTitleRes = R.string.withdrawal_title

    private fun buildTransactionItem(
            purchase: Purchase,
            response: ApiResponse,
            type: DashboardSectionType,
            context: Context
    ): DashboardTransactionItem {
        val item = DashboardTransactionItem()

        val products = response.entities?.products
        val merchants = response.resolveMerchants()
        val product = products?.firstOrNull { it.productId == purchase.productId }
        val merchant = merchants?.firstOrNull { it.merchantId == purchase.merchantId }
        val isUnknownProduct = product == null
        val isUnknownType = purchase.type == ResourcesUtils.getString(context, purchaseTypeRes)

        // Merchant name wins over the product's retailer name; both may be null.
        val customProductName = merchant?.name ?: product?.retailerName



        // Without a matching product the merchant image is used; otherwise the product's first
        // feed image is used, or null when it has none.
        val icon = if(isUnknownProduct) BaseUrlLoadableImageModel(merchant?.merchantImageSrc) else product?.feedImages?.firstOrNull()

        item.icon = icon
        // Precedence is a non-blank custom title, then the unknown-type title, then the
        // unknown-product title, then the section: INFLUENCED shows the merchant name and other
        // sections show the product name.
        item.title = when {
            !purchase.customTitle.isNullOrBlank() -> purchase.customTitle
            isUnknownType -> ResourcesUtils.getString(context, typeTitleRes)
            isUnknownProduct -> ResourcesUtils.getString(context, fallbackTitleRes)
            else -> when (type) {
                DashboardSectionType.INFLUENCED -> customProductName
                else -> product?.name
            }
        }

        // For a known product and type, INFLUENCED puts the product name here and other sections
        // put the merchant name, so title and subtitle swap between sections.
        if (isUnknownProduct || isUnknownType) {
            item.subTitle = customProductName
        } else {
            when (type) {
                DashboardSectionType.INFLUENCED -> {
                    item.subTitle = product?.name
                }
                else -> {
                    item.subTitle = customProductName
                }
            }
        }

        item.date = purchase.saleAt
        item.price = purchase.saleValue

        val wesharePrice = response.currentUserData?.wesharePrice?.toFloat()
        // Example: 10 weshares at a price of 1.5 give 15.0; a missing price or missing weshares
        // gives 0.0.
        val valueOfWeshares = if (wesharePrice != null) purchase.weshares?.times(wesharePrice) ?: 0.0 else 0.0

        item.transactionValue = valueOfWeshares
        item.weShares = purchase.weshares
        item.status = purchase.status
        item.displayStatus = purchase.displayStatus
        item.displayStatusParams = purchase.displayStatusParams
        item.meta = DashboardTransactionMetaData(purchase = purchase, isPurchaseGift = isUnknownType)

        item.type = type
        item.weshopDeclineReason = purchase.weshopDeclineReason
        item.subTypeString = purchase.type

        return item
    }


    fun transformInfluenced(apiObject: Purchase, response: ApiResponse, context: Context): DashboardTransactionItem {
        return buildTransactionItem(apiObject, response, DashboardSectionType.INFLUENCED, context)
    }

    fun transformPurchase(apiObject: Purchase, response: ApiResponse, context: Context): DashboardTransactionItem {
        return buildTransactionItem(apiObject, response, DashboardSectionType.PURCHASE, context)
    }

    /**
     * Referral rows carry no price or transaction value; the referred user is kept in meta.
     */
    fun transformReferral(apiObject: User): DashboardTransactionItem {
        val item = DashboardTransactionItem()

        item.icon = apiObject.userAvatar
        item.title = apiObject.fullName
        item.subTitle = apiObject.username
        item.date = apiObject.createdAt
        item.weShares = apiObject.weshares
        item.meta = DashboardTransactionMetaData(user = apiObject)
        item.type = DashboardSectionType.REFERRALS

        return item
    }

    fun transformWithdrawal(apiObject: Withdrawal, context: Context): DashboardTransactionItem {
        val item = DashboardTransactionItem()

        item.date = apiObject.withdrawalRequestedDate
        item.type = DashboardSectionType.WITHDRAWALS
        item.title = ResourcesUtils.getString(context, withdrawalTitleRes)
        // WithdrawalStatus.byName maps the status name to a string resource for the subtitle,
        // while the raw name is kept in subTypeString.
        item.subTitle = ResourcesUtils.getString(context, WithdrawalStatus.byName(apiObject.withdrawalStatus))
        item.subTypeString = apiObject.withdrawalStatus
        item.price = apiObject.withdrawnAmount
        item.weShares = apiObject.withdrawnAmountShares
        // The status field holds the withdrawal share price as text rather than a state.
        item.status = "${apiObject.withdrawalSharePrice}"
        item.meta = DashboardTransactionMetaData(withdrawal = apiObject)

        return item
    }

}

/*
 * Describes one transaction entry shown on the dashboard; every field is mutable and nullable, so
 * callers fill in only what a given entry needs.
 */
package com.solnovan.model

import androidx.annotation.DrawableRes
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.model.response.DisplayStatusParams
import java.io.Serializable

/**
 * type falls back to DashboardSectionType.PURCHASE when not given; Java serialization of an
 * instance needs each non-null nested object, such as meta, to be serializable too.
 */
data class DashboardTransactionItem(
    var icon: LoadableImageModel? = null,
    @DrawableRes
    var localIcon: Int? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var date: String? = null,
    var price: Double? = null,
    var transactionValue: Double? = null,
    var weShares: Double? = null,
    var status: String? = null,
    var displayStatus: String? = null,
    var displayStatusParams: DisplayStatusParams? = null,
    var meta: DashboardTransactionMetaData? = null,
    var type: DashboardSectionType = DashboardSectionType.PURCHASE,
    var weshopDeclineReason: String? = null,
    var subTypeString: String? = null
) : Serializable

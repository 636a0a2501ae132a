/*
 * Carries the user, purchase or withdrawal record behind a dashboard entry, plus a nullable gift
 * flag; any field may be left null.
 */
package com.solnovan.model

import com.solnovan.model.response.Purchase
import com.solnovan.model.response.User
import com.solnovan.model.response.Withdrawal
import java.io.Serializable

data class DashboardTransactionMetaData(
    var user: User? = null,
    var purchase: Purchase? = null,
    var withdrawal: Withdrawal? = null,
    var isPurchaseGift: Boolean? = null
) : Serializable

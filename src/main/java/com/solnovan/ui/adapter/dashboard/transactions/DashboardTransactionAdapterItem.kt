/*
 * Pairs an optional transaction with an optional pair of date strings for one list row.
 */
package com.solnovan.ui.adapter.dashboard.transactions

import com.solnovan.model.DashboardTransactionItem

data class DashboardTransactionAdapterItem(
    val item: DashboardTransactionItem?,
    val date: Pair<String, String>?
)

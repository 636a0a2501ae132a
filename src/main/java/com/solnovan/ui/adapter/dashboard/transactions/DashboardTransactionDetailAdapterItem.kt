/*
 * Enumerates the actions in the transaction detail list, each with a label string.
 */
package com.solnovan.ui.adapter.dashboard.transactions

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.solnovan.R

/**
 * Enabled state, colour (cyan by default) and navigation callback are mutable on shared enum
 * constants, so a value set for one screen persists until something resets it.
 */
enum class DashboardTransactionDetailAdapterItem(@StringRes val textRes: Int, var isEnabled: Boolean = true, @ColorRes var textColorRes: Int = R.color.cyan, var navigateAction: (() -> Unit)? = null) {
    BUY_IT_AGAIN(R.string.transactions_detail_dialog_buy_it_again),
    VIEW_PROFILE(R.string.transactions_detail_dialog_view_profile),
    VIEW_POST(R.string.transactions_detail_dialog_view_post),
    VIEW_COMMENT(R.string.transactions_detail_dialog_view_comment),
    RECOMMEND_PRODUCT(R.string.transactions_detail_dialog_recommend_product),
    READ_FAQ(R.string.transactions_detail_dialog_read_faq),
    CONTACT_SUPPORT(R.string.transactions_detail_dialog_contact_support);
}

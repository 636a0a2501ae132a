/*
 * Enumerates claim kinds, each with title and subtitle resources, an optional request string and a
 * selectable flag.
 */
package com.solnovan.model.claim

import androidx.annotation.StringRes
import com.solnovan.R.string as can_insta

enum class ClaimType(@StringRes val titleRes: Int, @StringRes val subTitleRes: Int, val requestString: String? = null, val isSelectable: Boolean = true) {
    MISSING_PURCHASE(can_insta.missing_purchase_title, can_insta.tap_to_view, "missing"),
    WRONG_AMOUNT(can_insta.wrong_amount_title, can_insta.wrong_amount_message, "incorrect_amount"),
    DECLINED_TRANSACTION(can_insta.declined_transaction_title, can_insta.declined_transaction_message, "declined"),
    /**
     * This is the only entry without a requestString, so it stays null, and the only one with
     * isSelectable false.
     */
    SOMETHING_ELSE(can_insta.something_else_title, can_insta.something_else_message, isSelectable = false);

}

/*
 * Maps each confirmation to the string resource shown as its text; SHARES carries -1 in place of a
 * resource ID.
 */
package com.solnovan.ui.fragment.withdrawal.request

import androidx.annotation.StringRes
import com.solnovan.shares.R

enum class WithdrawalTabConfirmation(@StringRes val confirmationText: Int) {
    INFO(R.string.withdrawal_request_confirmation_info),
    PAYMENT(R.string.withdrawal_request_confirmation_payment),
    SHARES(-1),
    REVIEW(R.string.withdrawal_request_confirmation_review);

    companion object
}

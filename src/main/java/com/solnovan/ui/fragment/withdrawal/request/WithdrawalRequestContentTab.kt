/*
 * Defines the four pages of the withdrawal request pager in tab order. Each page has a title
 * string, an optional confirmation whose text the host fragment shows above a checkbox, and a
 * factory that builds a fresh page fragment. The host maps pager positions back to tabs through
 * fromIndex.
 */
package com.solnovan.ui.fragment.withdrawal.request

import androidx.fragment.app.Fragment
import com.solnovan.shares.R
import com.solnovan.ui.fragment.withdrawal.request.info.WithdrawalRequestInfoFragment
import com.solnovan.ui.fragment.withdrawal.request.payment.WithdrawalRequestPaymentFragment
import com.solnovan.ui.fragment.withdrawal.request.review.WithdrawalRequestReviewFragment
import com.solnovan.ui.fragment.withdrawal.request.shares.WithdrawalRequestSharesFragment

enum class WithdrawalRequestContentTab(
    val titleRes: Int,
    val confirmation: WithdrawalTabConfirmation? = null
) {
    INFO(R.string.withdrawal_request_section_info, WithdrawalTabConfirmation.INFO) {
        override fun getNewInstance() = WithdrawalRequestInfoFragment.newInstance()
    },
    PAYMENT(R.string.withdrawal_request_section_payment, WithdrawalTabConfirmation.PAYMENT) {
        override fun getNewInstance() = WithdrawalRequestPaymentFragment.newInstance()
    },
    /**
     * SHARES has no confirmation, so the host hides the confirmation block while this page is
     * shown.
     */
    SHARES(R.string.withdrawal_request_section_shares) {
        override fun getNewInstance() = WithdrawalRequestSharesFragment.newInstance()
    },
    REVIEW(R.string.withdrawal_request_section_review, WithdrawalTabConfirmation.REVIEW) {
        override fun getNewInstance() = WithdrawalRequestReviewFragment.newInstance()
    };

    abstract fun getNewInstance(): Fragment

    companion object {
        /**
         * An out-of-range position, such as -1 or 4, falls back to INFO instead of throwing.
         */
        fun fromIndex(index: Int) = entries.getOrNull(index) ?: INFO
    }

}

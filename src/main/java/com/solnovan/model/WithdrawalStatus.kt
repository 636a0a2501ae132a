package com.solnovan.model

import androidx.annotation.StringRes

import com.solnovan.data.R

/**
 * Localized description of withdrawal statuses.
 */
enum class WithdrawalStatus(@StringRes val res: Int) {
    /**
     * byName matches these constant names exactly, so renaming one changes which status string
     * resolves.
     */
    requested(R.string.withdrawal_status_requested),
    payment_sent(R.string.withdrawal_status_payment_sent),
    error(R.string.withdrawal_status_error),
    started(R.string.withdrawal_status_started);

    /**
     * byName is case-sensitive and returns null for a null or unknown name, where valueOf would
     * throw.
     */
    companion object {

        /**
         * retrieves the localized status description associated to the provided status name.
         */
        fun byName(name: String?) = values().firstOrNull { it.name == name }?.res
    }
}

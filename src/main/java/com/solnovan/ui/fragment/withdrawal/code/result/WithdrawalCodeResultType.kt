/*
 * Lists each outcome of the withdrawal code step, with the icon, texts and buttons that
 * WithdrawalCodeResultFragment draws for it. WithdrawalCodeFragment picks CONFIRMATION after a
 * successful submission and ERROR after a failed one.
 */
package com.solnovan.ui.fragment.withdrawal.code.result

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solnovan.shares.R

enum class WithdrawalCodeResultType(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    val button: WithdrawalCodeResultButtonType,
    val secondaryButton: WithdrawalCodeResultButtonType? = null
) {
    /**
     * WithdrawalCodeResultFragment formats this titleRes with the host's formatted amount.
     */
    CONFIRMATION(
        iconRes = R.drawable.ic_processing,
        titleRes = R.string.withdrawal_conf_title,
        subtitleRes = R.string.withdrawal_conf_subtitle,
        button = WithdrawalCodeResultButtonType.CONTINUE
    ),
    /**
     * The only type with a secondary button, so its screen offers two choices.
     */
    ERROR(
        iconRes = R.drawable.ic_withdrawal_error,
        titleRes = R.string.internal_error,
        subtitleRes = R.string.withdrawal_error_subtitle,
        button = WithdrawalCodeResultButtonType.CONTACT_SUPPORT,
        secondaryButton = WithdrawalCodeResultButtonType.DISCARD_REQUEST
    )
}

/*
 * Pairs a withdrawal tab with its open state and its progress, starting closed with nothing
 * filled.
 */
package com.solnovan.model

import com.solnovan.ui.fragment.withdrawal.request.WithdrawalRequestContentTab

data class WithdrawalRequestStep(
    val tab: WithdrawalRequestContentTab,
    val isOpened: Boolean = false,
    val progress: WithdrawalRequestStepProgress = WithdrawalRequestStepProgress()
)

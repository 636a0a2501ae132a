/*
 * A step is complete only when its fields are filled and its confirmation is checked.
 */
package com.solnovan.model

data class WithdrawalRequestStepProgress(
    val isFieldsFilled: Boolean = false,
    val isConfirmationChecked: Boolean = false
) {
    fun isProgressCompleted():Boolean = isFieldsFilled && isConfirmationChecked
}

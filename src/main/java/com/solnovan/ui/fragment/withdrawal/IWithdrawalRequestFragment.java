/*
 * Lets child content switch the withdrawal request actions on or off.
 */
package com.solnovan.ui.fragment.withdrawal;

public interface IWithdrawalRequestFragment {

    void setActionsEnabled(boolean enabled);
}

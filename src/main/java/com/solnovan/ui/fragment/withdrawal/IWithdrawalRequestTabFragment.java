/*
 * Single callback telling a withdrawal request tab that it was selected.
 */
package com.solnovan.ui.fragment.withdrawal;

public interface IWithdrawalRequestTabFragment {

    void onTabSelected();
}

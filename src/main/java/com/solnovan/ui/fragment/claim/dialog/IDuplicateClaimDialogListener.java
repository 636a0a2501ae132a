/*
 * Reports whether the duplicate-claim dialog was confirmed or dismissed.
 */
package com.solnovan.ui.fragment.claim.dialog;

public interface IDuplicateClaimDialogListener {
    void onDuplicateClaimConfirmed();

    void onDuplicateClaimDismissed();
}

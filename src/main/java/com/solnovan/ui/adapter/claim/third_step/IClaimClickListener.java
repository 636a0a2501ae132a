/*
 * Exposes the claim type plus the currently held transaction and claim, and receives clicks on
 * either one. Everything IDuplicateClaimListener declares is inherited as well.
 */
package com.solnovan.ui.adapter.claim.third_step;

import com.solnovan.model.claim.ClaimType;
import com.solnovan.model.response.ClaimClick;
import com.solnovan.model.response.ClaimTransaction;
import com.solnovan.ui.fragment.claim.IDuplicateClaimListener;

public interface IClaimClickListener extends IDuplicateClaimListener {
    ClaimType getClaimType();
    ClaimTransaction getTransaction();
    ClaimClick getClaim();
    void onTransactionClicked(ClaimTransaction transaction);
    void onClaimClicked(ClaimClick claim);
}

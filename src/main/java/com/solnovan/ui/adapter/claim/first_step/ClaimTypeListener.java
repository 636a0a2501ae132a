/*
 * Lets a claim type picker read the current type and report a newly chosen one.
 */
package com.solnovan.ui.adapter.claim.first_step;

import com.solnovan.model.claim.ClaimType;

public interface ClaimTypeListener {
    ClaimType getClaimType();
    void onClaimTypeSelected(ClaimType claimType);
}

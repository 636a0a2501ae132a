/*
 * Callback handed the duplicate-claim result when duplicates are found.
 */
package com.solnovan.ui.fragment.claim;

import com.solnovan.model.response.ClaimDuplicates;

public interface IDuplicateClaimListener {
    void onDuplicatesFound(ClaimDuplicates claimDuplicates);
}

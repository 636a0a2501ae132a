/*
 * Gives a merchant list the claim type and the currently selected merchant, and receives the
 * merchant the user picks.
 */
package com.solnovan.ui.adapter.claim.second_step;

import com.solnovan.model.claim.ClaimType;
import com.solnovan.model.response.ClaimMerchant;

public interface IClaimMerchantListener {
    ClaimType getClaimType();
    ClaimMerchant getSelectedMerchant();
    void onMerchantSelected(ClaimMerchant merchant);
}

/*
 * Receives taps on an existing claim image or on the add-image control.
 */
package com.solnovan.ui.adapter.claim.fourth_step;

import com.solnovan.model.claim.ClaimImageWrapper;

public interface IClaimImageClickListener {

    void onClaimImageClicked(ClaimImageWrapper imageWrapper);

    void onAddImageClicked();
}

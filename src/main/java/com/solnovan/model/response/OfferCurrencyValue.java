/*
 * Extends CurrencyValue with an earnUpToAmount figure, a boxed Double that stays null when its
 * JSON key is absent.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

public final class OfferCurrencyValue extends CurrencyValue {

    @SerializedName("earnUpToAmount")
    private Double earnUpToAmount;

    public final Double getEarnUpToAmount() {
        return earnUpToAmount;
    }

    public final void setEarnUpToAmount(Double earnUpToAmount) {
        this.earnUpToAmount = earnUpToAmount;
    }

}

/*
 * Reports an available amount in two forms, availableAmount and availableAmountShares, both read
 * by Gson as boxed Doubles.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WeSharesAvailable implements Serializable {
    public final Double getAvailableAmount() {
        return this.availableAmount;
    }

    public final void setAvailableAmount(Double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public final Double getAvailableAmountShares() {
        return this.availableAmountShares;
    }

    public final void setAvailableAmountShares(Double availableAmountShares) {
        this.availableAmountShares = availableAmountShares;
    }

    @SerializedName("availableAmount")
    private Double availableAmount;
    /**
     * The two amounts come from separate keys and no conversion between them happens here, so they
     * agree only as far as the response does.
     */
    @SerializedName("availableAmountShares")
    private Double availableAmountShares;
}

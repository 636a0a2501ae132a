/*
 * Records one withdrawal as Gson parses it: the amount withdrawn as a value and in shares, a share
 * price, a status string and the request date kept as text. Getters and setters only read and
 * assign, so no rule linking amount, shares and price is enforced here.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Withdrawal implements Serializable {
    public final Double getWithdrawnAmount() {
        return this.withdrawnAmount;
    }

    public final void setWithdrawnAmount(Double withdrawnAmount) {
        this.withdrawnAmount = withdrawnAmount;
    }

    public final String getWithdrawalStatus() {
        return this.withdrawalStatus;
    }

    public final void setWithdrawalStatus(String withdrawalStatus) {
        this.withdrawalStatus = withdrawalStatus;
    }

    public final Float getWithdrawalSharePrice() {
        return this.withdrawalSharePrice;
    }

    public final void setWithdrawalSharePrice(Float withdrawalSharePrice) {
        this.withdrawalSharePrice = withdrawalSharePrice;
    }

    public final Double getWithdrawnAmountShares() {
        return this.withdrawnAmountShares;
    }

    public final void setWithdrawnAmountShares(Double withdrawnAmountShares) {
        this.withdrawnAmountShares = withdrawnAmountShares;
    }

    public final String getWithdrawalRequestedDate() {
        return this.withdrawalRequestedDate;
    }

    public final void setWithdrawalRequestedDate(String withdrawalRequestedDate) {
        this.withdrawalRequestedDate = withdrawalRequestedDate;
    }

    @SerializedName("withdrawnAmount")
    private Double withdrawnAmount;
    @SerializedName("withdrawalStatus")
    private String withdrawalStatus;
    /**
     * This price is a Float, which holds about seven significant digits, while the amounts are
     * Double; a price with more digits loses precision when parsed.
     */
    @SerializedName("withdrawalSharePrice")
    private Float withdrawalSharePrice;
    @SerializedName("withdrawnAmountShares")
    private Double withdrawnAmountShares;
    /**
     * The requested date stays a raw string, so callers must parse it themselves.
     */
    @SerializedName("withdrawalRequestedDate")
    private String withdrawalRequestedDate;
}

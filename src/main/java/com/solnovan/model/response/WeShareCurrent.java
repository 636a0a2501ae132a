/*
 * Snapshot of a share balance as Gson parses it: a total, three component balances, a change
 * amount and percentage, and the current share price as a nested WeSharePrice. Nothing is computed
 * here, so totalBalance is whatever the JSON sent and is not checked against purchasesBalance,
 * referralsBalance and influencedBalance. The class is not final but every accessor is, so a
 * subclass can add members but cannot change these.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeShareCurrent implements Serializable {
    public final Double getBalanceChange() {
        return this.balanceChange;
    }

    public final void setBalanceChange(Double balanceChange) {
        this.balanceChange = balanceChange;
    }

    public final Double getPurchasesBalance() {
        return this.purchasesBalance;
    }

    public final void setPurchasesBalance(Double purchasesBalance) {
        this.purchasesBalance = purchasesBalance;
    }

    public final Double getReferralsBalance() {
        return this.referralsBalance;
    }

    public final void setReferralsBalance(Double referralsBalance) {
        this.referralsBalance = referralsBalance;
    }

    public final Double getInfluencedBalance() {
        return this.influencedBalance;
    }

    public final void setInfluencedBalance(Double influencedBalance) {
        this.influencedBalance = influencedBalance;
    }

    public final Double getTotalBalance() {
        return this.totalBalance;
    }

    public final void setTotalBalance(Double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public final Double getBalanceChangePercentage() {
        return this.balanceChangePercentage;
    }

    public final void setBalanceChangePercentage(Double balanceChangePercentage) {
        this.balanceChangePercentage = balanceChangePercentage;
    }

    public final WeSharePrice getWeshare() {
        return this.weshare;
    }

    public final void setWeshare(WeSharePrice weshare) {
        this.weshare = weshare;
    }

    @SerializedName("balanceChange")
    private Double balanceChange;
    @SerializedName("purchasesBalance")
    private Double purchasesBalance;
    @SerializedName("referralsBalance")
    private Double referralsBalance;
    @SerializedName("influencedBalance")
    private Double influencedBalance;
    @SerializedName("totalBalance")
    private Double totalBalance;
    /**
     * Stored as sent; no code here derives it from balanceChange and totalBalance.
     */
    @SerializedName("balanceChangePercentage")
    private Double balanceChangePercentage;
    /**
     * The JSON key is wesharePrice while the field is weshare; the annotation, not the field name,
     * decides the mapping.
     */
    @SerializedName("wesharePrice")
    private WeSharePrice weshare;
}

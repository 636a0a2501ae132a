/*
 * One ledger entry for a user as Gson parses it: the user id, a creation time, a gross sale value,
 * a share amount and a status. Getters and setters only read and assign.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class UserLedger implements java.io.Serializable {
    public final Double getWeshares() {
        return this.weshares;
    }

    public final void setWeshares(Double weshares) {
        this.weshares = weshares;
    }

    public final Double getGrossSaleValue() {
        return this.grossSaleValue;
    }

    public final void setGrossSaleValue(Double grossSaleValue) {
        this.grossSaleValue = grossSaleValue;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("userId")
    private String userId;
    /**
     * Unlike the string timestamps in Purchase and Withdrawal, createdAt is a java.util.Date that
     * Gson parses with its configured date handling; with the default date adapter, a value it
     * cannot parse fails the whole parse.
     */
    @SerializedName("createdAt")
    private Date createdAt;
    @SerializedName("grossSaleValue")
    private Double grossSaleValue;
    @SerializedName("status")
    private String status;
    @SerializedName("weshares")
    private Double weshares;
}

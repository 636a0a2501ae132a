/*
 * Carries one request record, holding creation time, forename, status and value, each bound to its
 * JSON key with plain accessors.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class JISARequest implements Serializable {
    /**
     * createdAt and status stay raw strings; nothing here parses the time or restricts the status
     * values.
     */
    @SerializedName("created_at") private String createdAt;
    @SerializedName("forename") private String forename;
    @SerializedName("status") private String status;
    /**
     * Boxed, so an absent value reads as null rather than 0.0.
     */
    @SerializedName("value") private Double value;

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getForename() {
        return this.forename;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Double getValue() {
        return this.value;
    }

    public final void setCreatedAt(String value) {
        this.createdAt = value;
    }

    public final void setForename(String value) {
        this.forename = value;
    }

    public final void setStatus(String value) {
        this.status = value;
    }

    public final void setValue(Double value) {
        this.value = value;
    }
}

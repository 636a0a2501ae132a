/*
 * The outcome of validating one field: a valid flag, an available flag and a numeric error code,
 * all boxed and null when absent.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ValidationAvailability implements Serializable {
    public final Boolean getValid() {
        return this.valid;
    }

    public final void setValid(Boolean valid) {
        this.valid = valid;
    }

    public final Boolean getAvailable() {
        return this.available;
    }

    public final void setAvailable(Boolean available) {
        this.available = available;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Because valid and available are Boolean, if (getValid()) throws a NullPointerException when
     * the key was missing; Boolean.TRUE.equals(getValid()) treats a missing key as false.
     */
    @SerializedName("valid")
    private Boolean valid;
    @SerializedName("available")
    private Boolean available;
    @SerializedName("errorCode")
    private Integer errorCode;
}

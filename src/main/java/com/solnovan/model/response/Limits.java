/*
 * Holds lower, upper and minorUnit figures as boxed Floats bound to their JSON keys. The class
 * relates none of them: it keeps no ordering between lower and upper, and an absent key leaves its
 * field null, not zero.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Limits implements Serializable {
    @SerializedName("lower") private Float lower;
    @SerializedName("minorUnit") private Float minorUnit;
    @SerializedName("upper") private Float upper;

    public final Float getLower() {
        return this.lower;
    }

    public final Float getMinorUnit() {
        return this.minorUnit;
    }

    public final Float getUpper() {
        return this.upper;
    }

    public final void setLower(Float value) {
        this.lower = value;
    }

    public final void setMinorUnit(Float value) {
        this.minorUnit = value;
    }

    public final void setUpper(Float value) {
        this.upper = value;
    }
}

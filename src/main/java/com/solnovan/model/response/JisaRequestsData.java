/*
 * Pairs two boxed Double figures read from the weshareValue and weshares keys, with plain
 * accessors. An absent key leaves its field null, so unboxing it without a check throws
 * NullPointerException.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JisaRequestsData implements Serializable {

    @SerializedName("weshareValue")
    private Double weshareValue;

    @SerializedName("weshares")
    private Double weshares;

    public final Double getWeshareValue() {
        return weshareValue;
    }

    public final Double getWeshares() {
        return weshares;
    }

    public final void setWeshareValue(Double weshareValue) {
        this.weshareValue = weshareValue;
    }

    public final void setWeshares(Double weshares) {
        this.weshares = weshares;
    }

}

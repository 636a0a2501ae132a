/*
 * Describes allowed values as Gson parses them: a type string, a list of Float denominations and a
 * Limits object, with no checks linking them.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ValueOptions implements Serializable {
    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final List<Float> getDenominations() {
        return this.denominations;
    }

    public final void setDenominations(List<Float> denominations) {
        this.denominations = denominations;
    }

    public final Limits getLimits() {
        return this.limits;
    }

    public final void setLimits(Limits limits) {
        this.limits = limits;
    }

    @SerializedName("type")
    private String type;
    /**
     * Gson builds this list from a JSON array; it is null if the key is missing and empty for [],
     * so callers must handle both.
     */
    @SerializedName("denominations")
    private List<Float> denominations;
    @SerializedName("limits")
    private Limits limits;
}

/*
 * One dated point of a portfolio series, read from JSON by Gson, with the date kept as a raw
 * string.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PortfolioItem implements Serializable {
    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final Float getTotal() {
        return this.total;
    }

    public final void setTotal(Float total) {
        this.total = total;
    }

    @SerializedName("date")
    private String date;
    /**
     * The JSON key is totalValue, not total; renaming the field is harmless, but changing this
     * annotation stops the value from being read.
     */
    @SerializedName("totalValue")
    private Float total;
}

/*
 * A share price record read from JSON, with an id and a boxed Double price that is null when
 * absent.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeSharePrice implements Serializable {
    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    @SerializedName("id")
    private String id;
    /**
     * price is null, not 0.0, when the key is missing.
     */
    @SerializedName("price")
    private Double price;
}

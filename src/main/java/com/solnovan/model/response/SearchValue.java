/*
 * Pairs an offer id with a product id from a search response; Gson fills both as strings and
 * leaves either null if its key is absent.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SearchValue implements Serializable {
    public final String getOfferId() {
        return this.offerId;
    }

    public final void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    @SerializedName("offerId")
    private String offerId;
    @SerializedName("productId")
    private String productId;
}

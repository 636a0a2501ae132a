/*
 * Adds a merchant name and two image references to whatever BaseMerchant carries, with plain
 * getters and setters and no behaviour of its own.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

public final class PopularMerchant extends BaseMerchant {
    public final String getMerchantImageSmall() {
        return this.merchantImageSmall;
    }

    public final void setMerchantImageSmall(String merchantImageSmall) {
        this.merchantImageSmall = merchantImageSmall;
    }

    public final String getMerchantImageSrc() {
        return this.merchantImageSrc;
    }

    public final void setMerchantImageSrc(String merchantImageSrc) {
        this.merchantImageSrc = merchantImageSrc;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Gson writes these fields directly by reflection without calling the setters, and a key
     * missing from the JSON leaves its field null.
     */
    @SerializedName("merchantImageSmall")
    private String merchantImageSmall;
    @SerializedName("merchantImageSrc")
    private String merchantImageSrc;
    @SerializedName("merchantName")
    private String merchantName;
}

/*
 * Adds a single merchantId string, read from its JSON key, to everything FilterResponse already
 * carries.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

public final class MerchantFilterResponse extends FilterResponse {

    @SerializedName("merchantId")
    private String merchantId;

    public final String getMerchantId() {
        return merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

}

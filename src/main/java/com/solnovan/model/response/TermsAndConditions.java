/*
 * Holds a redirect URL and a version string for terms and conditions, both read from JSON by Gson
 * and returned unchanged.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TermsAndConditions implements Serializable {
    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    @SerializedName("redirectUrl")
    private String redirectUrl;
    /**
     * The version is a String, so comparing two versions is textual unless the caller parses it.
     */
    @SerializedName("version")
    private String version;
}

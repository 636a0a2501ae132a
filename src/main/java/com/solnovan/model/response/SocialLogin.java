/*
 * Result of a social sign-in call as Gson parses it: the network's user record, a flag for whether
 * the email exists, and a temporary OAuth token.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SocialLogin implements Serializable {
    public final OauthNetworkUser getOauthNetworkUser() {
        return this.oauthNetworkUser;
    }

    public final void setOauthNetworkUser(OauthNetworkUser oauthNetworkUser) {
        this.oauthNetworkUser = oauthNetworkUser;
    }

    public final Boolean getEmailExists() {
        return this.emailExists;
    }

    public final void setEmailExists(Boolean emailExists) {
        this.emailExists = emailExists;
    }

    public final String getOauthTempToken() {
        return this.oauthTempToken;
    }

    public final void setOauthTempToken(String oauthTempToken) {
        this.oauthTempToken = oauthTempToken;
    }

    /**
     * The JSON key is isEmailExists, while the field and accessors drop the is prefix; the Boolean
     * is null, not false, when the key is missing.
     */
    @SerializedName("isEmailExists")
    private Boolean emailExists;
    @SerializedName("oauthNetworkUser")
    private OauthNetworkUser oauthNetworkUser;
    @SerializedName("oauthTempToken")
    private String oauthTempToken;
}

package de.rensavo.heimdall2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Gson reads and writes these fields under their SerializedName keys. expirationDate is a fixed
 * point in time, while expiresIn is only an interval.
 */
public abstract class OAuth2AccessToken implements Serializable {

    /**
     * The time interval after which the access token expires.
     */
    @SerializedName("expires_in")
    public Integer expiresIn;

    /**
     * The scheme in which you have to use the [accessToken].
     */
    @SerializedName("token_type")
    public String tokenType;

    /**
     * The access token used to authorize API calls.
     */
    @SerializedName("access_token")
    public String accessToken;

    /**
     * The refresh token used to get a new access token.
     */
    @SerializedName("refresh_token")
    public String refreshToken;

    /**
     * The exact point in time in which this access token expires.
     */
    @SerializedName("heimdall_expiration_date")
    public Calendar expirationDate;

    /**
     * Is this access token already expired? Derived from [expirationDate].
     *
     * Returns false if [expirationDate] is not set.
     */
    public boolean isExpired() {
        // Expired only when the current time is strictly after expirationDate.
        if (expirationDate == null) return false;
        else return Calendar.getInstance().after(expirationDate);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OAuth2AccessToken)) return false;

        OAuth2AccessToken otherAccessToken = (OAuth2AccessToken) other;

        // Only accessToken and tokenType are compared, so refreshToken and expiry do not matter.
        // Both fields must be non-null here.
        return accessToken.equals(otherAccessToken.accessToken) &&
                tokenType.equals(otherAccessToken.tokenType);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal tokens hash alike.
        int result = tokenType.hashCode();
        return 31 * result + accessToken.hashCode();
    }
}

package de.rensavo.heimdall2.grants;

import de.rensavo.heimdall2.OAuth2AccessToken;

/**
 * Abstract: subclasses supply grantNewAccessToken() from OAuth2Grant.
 */
public abstract class OAuth2RefreshAccessTokenGrant<TAccessToken extends OAuth2AccessToken> implements OAuth2Grant<TAccessToken> {

    public String refreshToken;
}

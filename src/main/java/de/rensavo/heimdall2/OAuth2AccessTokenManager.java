package de.rensavo.heimdall2;

import java.util.Calendar;

import de.rensavo.heimdall2.grants.OAuth2Grant;
import de.rensavo.heimdall2.grants.OAuth2RefreshAccessTokenGrant;
import io.reactivex.Single;

/**
 * Grants access tokens, keeps them in its storage and refreshes them once they expire.
 */
public class OAuth2AccessTokenManager<TAccessToken extends OAuth2AccessToken> {

    private final OAuth2AccessTokenStorage<TAccessToken> storage;

    public OAuth2AccessTokenManager(OAuth2AccessTokenStorage<TAccessToken> storage) {
        this.storage = storage;
    }

    public OAuth2AccessTokenStorage<TAccessToken> getStorage() {
        return storage;
    }

    /**
     * Runs the grant, sets the expiration date from expiresIn and stores the new token.
     */
    public Single<TAccessToken> grantNewAccessToken(OAuth2Grant<TAccessToken> grant) {
        return grant.grantNewAccessToken().doOnSuccess(accessToken -> {
            if (accessToken.expiresIn != null) {
                Calendar expirationDate = Calendar.getInstance();
                expirationDate.add(Calendar.SECOND, accessToken.expiresIn);
                accessToken.expirationDate = expirationDate;
            }
            storage.storeAccessToken(accessToken);
        });
    }

    /**
     * Answers the stored token while it is valid; an expired one is refreshed with the stored
     * refresh token through the given grant.
     */
    public Single<TAccessToken> getValidAccessToken(OAuth2RefreshAccessTokenGrant<TAccessToken> refreshAccessTokenGrant) {
        return storage.getStoredAccessToken().flatMap(accessToken -> {
            if (accessToken.isExpired()) {
                refreshAccessTokenGrant.refreshToken = accessToken.refreshToken;
                return grantNewAccessToken(refreshAccessTokenGrant);
            }
            return Single.just(accessToken);
        });
    }
}

package de.rensavo.heimdall2;

import io.reactivex.Single;

/**
 * Loading is asynchronous through a Single, while saving and clearing return nothing.
 */
public interface OAuth2AccessTokenStorage<TAccessToken extends OAuth2AccessToken> {
    /**
     * Save a given access token.
     */
    void storeAccessToken(TAccessToken accessToken);

    /**
     * Load the access token.
     */
    Single<TAccessToken> getStoredAccessToken();

    /**
     * Clear the current access token.
     */
    void removeAccessToken();
}

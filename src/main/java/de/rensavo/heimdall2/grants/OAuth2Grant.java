/*
 * Yields a new access token as an RxJava Single, emitting one value or an error.
 */
package de.rensavo.heimdall2.grants;

import de.rensavo.heimdall2.OAuth2AccessToken;

import io.reactivex.Single;

public interface OAuth2Grant<TAccessToken extends OAuth2AccessToken> {
    Single<TAccessToken> grantNewAccessToken();
}

/*
 * Abstract OAuth2Grant holding a public client id and two RxJava subjects; subclasses must supply
 * grantNewAccessToken.
 */
package de.rensavo.heimdall2.grants;

import de.rensavo.heimdall2.OAuth2AccessToken;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public abstract class OAuth2AuthorizationCodeGrant<TAccessToken extends OAuth2AccessToken> implements OAuth2Grant<TAccessToken> {

    public String clientId;

    public final PublishSubject<String> b = PublishSubject.create();

    private final BehaviorSubject<TAccessToken> c = BehaviorSubject.create();

}

package com.solnovan.oauth2;

import com.solnovan.api.CommonV3Api;
import com.solnovan.enums.ApiVersion;
import com.solnovan.enums.EnvironmentConfig;
import com.solnovan.model.request.LoginRequest;
import com.solnovan.testing.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import de.rensavo.heimdall2.OAuth2AccessTokenManager;
import de.rensavo.heimdall2.OAuth2AccessTokenStorage;
import de.rensavo.heimdall2.grants.OAuth2AuthorizationCodeGrant;
import de.rensavo.heimdall2.grants.OAuth2RefreshAccessTokenGrant;
import io.reactivex.Single;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/**
 * Issue 7: OAuth2AccessTokenManager grants a token for alice's authorization code and refreshes it once it
 * has expired, against the stand-in backend, with grants made as WeShopAuthCodeGrant/WeShopRefreshTokenGrant make them.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenGrantRefreshTest {

    private WeShopOauth2AccessToken stored;

    @Test
    public void grantsAndRefreshesAToken() {
        BackendServer.ensureStarted();
        CommonV3Api api = new Retrofit.Builder()
                .baseUrl(EnvironmentConfig.Companion.defaultConfig().getBaseMobileApiUrl(ApiVersion.V3, false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(CommonV3Api.class);
        OAuth2AccessTokenManager<WeShopOauth2AccessToken> manager = new OAuth2AccessTokenManager<>(new OAuth2AccessTokenStorage<WeShopOauth2AccessToken>() {
            public void c(WeShopOauth2AccessToken token) { stored = token; }
            public Single<WeShopOauth2AccessToken> b() { return Single.just(stored); }
            public void a() { stored = null; }
        });
        String code = api.login(new LoginRequest(null, "alice", "Password1", null, "android")).blockingGet()
                .getResults().getAuthorizationCode();

        WeShopOauth2AccessToken granted = manager.grantNewAccessToken(new OAuth2AuthorizationCodeGrant<WeShopOauth2AccessToken>() {
            public Single<WeShopOauth2AccessToken> a() {
                return api.getAuthCodeToken(code, "android", "secret", "authorization_code", null).singleOrError();
            }
        }).blockingGet();
        assertSame(granted, stored);
        assertNotNull(granted.accessToken);
        assertFalse(granted.isExpired());

        OAuth2RefreshAccessTokenGrant<WeShopOauth2AccessToken> refresh = new OAuth2RefreshAccessTokenGrant<WeShopOauth2AccessToken>() {
            public Single<WeShopOauth2AccessToken> a() {
                return api.getRefreshedToken(refreshToken, "android", "secret", "refresh_token", null);
            }
        };
        assertSame(granted, manager.getValidAccessToken(refresh).blockingGet());

        granted.expirationDate = Calendar.getInstance();
        granted.expirationDate.add(Calendar.MINUTE, -1);
        WeShopOauth2AccessToken refreshed = manager.getValidAccessToken(refresh).blockingGet();
        assertEquals(granted.refreshToken, refresh.refreshToken);
        assertNotEquals(granted.accessToken, refreshed.accessToken);
        assertSame(refreshed, stored);
        assertFalse(refreshed.isExpired());
    }
}

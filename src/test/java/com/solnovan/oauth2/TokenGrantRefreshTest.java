/*
 * Checks the token manager against the backend, with the login call supplying the authorization
 * code. The manager and a separate storage object share the stored token, so the test can backdate
 * it through storage and watch refresh react.
 */
package com.solnovan.oauth2;

import com.solnovan.model.request.LoginRequest;
import com.solnovan.presenter.WeShopBasePresenter;
import com.solnovan.testing.BackendServer;
import com.solnovan.testing.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The app's WeShopOauth2AccessTokenManager grants a token for alice's authorization code
 * (WeShopAuthCodeGrant), stores it in the app's prefs, and refreshes it once it has expired
 * (WeShopRefreshTokenGrant), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenGrantRefreshTest {

    @Test
    public void grantsAndRefreshesAToken() {
        // Both setup calls run before any network call below; the backend start returns at once
        // when something already listens.
        BackendServer.ensureStarted();
        ScreenDriver.startProviders();
        WeShopOauth2AccessTokenManager manager = WeShopOauth2AccessTokenManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        WeShopAuthCodeTokenStorageManager storage = new WeShopAuthCodeTokenStorageManager(RuntimeEnvironment.getApplication());
        String code = WeShopBasePresenter.Companion.getCommonV3Api()
                .login(new LoginRequest(null, "alice", "Password1", null, "android")).blockingGet()
                .getResults().getAuthorizationCode();

        WeShopOauth2AccessToken granted = manager.authorizeWithCode(code, null).blockingGet();
        assertNotNull(granted.accessToken);
        // Granting persists the token as a side effect, which the separate storage object reads
        // back.
        assertEquals(granted.accessToken, storage.loadToken().accessToken);
        assertFalse(storage.loadToken().isExpired());
        // An unexpired stored token comes back from refresh with the same access token.
        assertEquals(granted.accessToken, manager.refreshAccessToken(null).blockingGet().accessToken);

        // Setting expiry one minute in the past and storing it makes the stored token expired, so
        // the next refresh must yield a different access token.
        granted.expirationDate = Calendar.getInstance();
        granted.expirationDate.add(Calendar.MINUTE, -1);
        storage.storeAccessToken(granted);
        WeShopOauth2AccessToken refreshed = manager.refreshAccessToken(null).blockingGet();
        assertNotEquals(granted.accessToken, refreshed.accessToken);
        // The new token replaces the stored one, and its expiry lies ahead.
        assertEquals(refreshed.accessToken, storage.loadToken().accessToken);
        assertFalse(storage.loadToken().isExpired());
    }
}

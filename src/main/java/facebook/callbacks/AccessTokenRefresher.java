/*
 * Wraps an AccessTokenManager and a refresh callback as a Runnable, so refreshing the current
 * access token can be handed to an executor or handler and run later.
 */
package facebook.callbacks;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;

public final class AccessTokenRefresher implements Runnable {
    public final AccessTokenManager accessTokenManager;
    public final AccessToken.AccessTokenRefreshCallback accessTokenRefreshCallback;

    public AccessTokenRefresher(AccessTokenManager accessTokenManager, AccessToken.AccessTokenRefreshCallback accessTokenRefreshCallback) {
        this.accessTokenManager = accessTokenManager;
        this.accessTokenRefreshCallback = accessTokenRefreshCallback;
    }

    @Override
    public final void run() {
        accessTokenManager.refreshCurrentAccessToken(accessTokenRefreshCallback);
    }
}
